package app.handler;

import com.ralsatia.qz.ui.me.VipActivity;

/**
 * A failed VIP purchase request only hides the dialog. The exception is dropped.
 */
public final class VipErrorCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public final VipActivity activity;

    public VipErrorCallback(VipActivity vipActivity) {
        super(1);
        this.activity = vipActivity;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        o.s.c.j.e((Exception) obj, "it");
        this.activity.hideDialog();
        return o.l_2.a;
    }
}
