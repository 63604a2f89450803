/*
 * Passed as the callback of a delete request from DeleteMenuListener. Whatever value invoke
 * receives is ignored, and the adapter row at the position that listener captured is removed.
 */
package app.userhome;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Removes the deleted post's row from the list. */
public final class RemoveItemAction extends Lambda implements Function1 {
    public final YpListFragment.DeleteMenuListener $wrapper;

    public RemoveItemAction(YpListFragment.DeleteMenuListener listener) {
        super(1);
        this.$wrapper = listener;
    }

    @Override
    public Object invoke(Object value) {
        YpListFragment.DeleteMenuListener listener = this.$wrapper;
        listener.adapter.remove(listener.position);
        return kotlin.Unit.INSTANCE;
    }
}
