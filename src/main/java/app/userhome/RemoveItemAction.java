package app.userhome;

import o.s.b.l_2;
import o.s.c.k_2;

/** Removes the deleted post's row from the list. */
public final class RemoveItemAction extends k_2 implements l_2 {
    public final YpListFragment.DeleteMenuListener $wrapper;

    public RemoveItemAction(YpListFragment.DeleteMenuListener listener) {
        super(1);
        this.$wrapper = listener;
    }

    @Override
    public Object invoke(Object value) {
        YpListFragment.DeleteMenuListener listener = this.$wrapper;
        // Removes the row at the position captured when the menu opened. The response value is not
        // read.
        listener.adapter.remove(listener.position);
        return o.l_2.a;
    }
}
