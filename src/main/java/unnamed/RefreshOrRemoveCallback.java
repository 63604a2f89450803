/*
 * Kotlin one-argument function object whose mode picks the action: 0 asks the target holder's
 * owner to refresh, and 1 removes the holder's item from the holder's list. Both branches cast the
 * argument to LoveResponse and return Unit.
 */
package unnamed;

import app.userhome.YpListFragment;

import com.ralsatia.qz.bean.response.LoveResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshOrRemoveCallback extends Lambda implements Function1 {
    /**
     * Fixed at construction; only 0 and 1 have a branch, so any other value ends in an exception
     * from invoke.
     */
    public final int mode;
    public final Object target;

    public RefreshOrRemoveCallback(int mode, Object target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                LoveResponse response = (LoveResponse) value;
                ((YpListFragment.ListItemHolder) this.target).owner.refresh();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                LoveResponse response = (LoveResponse) value;
                YpListFragment.ListItemHolder listener = (YpListFragment.ListItemHolder) this.target;
                listener.list.remove(listener.item);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
