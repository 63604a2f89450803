/*
 * One-argument callback that ignores its argument, removes the holder's item from the holder's
 * list, and returns Unit.
 */
package app.userhome;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final public class RemoveFromListAction extends Lambda implements Function1 {
    public final YpListFragment.ListItemHolder holder;

    public RemoveFromListAction(YpListFragment.ListItemHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object obj) {
        // remove matches by equals; if the item is not in the list, the list is left unchanged.
        this.holder.list.remove(this.holder.item);
        return Unit.INSTANCE;
    }
}
