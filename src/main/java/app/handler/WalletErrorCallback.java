package app.handler;

import com.ralsatia.qz.ui.me.WalletActivity;

/**
 * A failed wallet purchase request only hides the dialog. The exception is dropped.
 */
public final class WalletErrorCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public final WalletActivity activity;

    public WalletErrorCallback(WalletActivity walletActivity) {
        super(1);
        this.activity = walletActivity;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        o.s.c.j.e((Exception) obj, "it");
        this.activity.hideDialog();
        return o.l_2.a;
    }
}
