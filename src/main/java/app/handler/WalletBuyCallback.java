package app.handler;

import app.data.cache.AliPayContinuation;
import app.util.links.LinkRouter;
import com.ralsatia.qz.bean.response.PayBean;
import com.ralsatia.qz.ui.me.WalletActivity;

/**
 * Handles the wallet purchase response. For "online" and "url", the payment tip shows at once. For
 * "alipay", the tip is passed to AliPayContinuation.
 */
public final class WalletBuyCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public final WalletActivity activity;

    public WalletBuyCallback(WalletActivity walletActivity) {
        super(1);
        this.activity = walletActivity;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        PayBean payBean = (PayBean) obj;
        // Hidden before the null check, so a null response still clears the dialog.
        this.activity.hideDialog();
        if (payBean != null) {
            WalletActivity walletActivity = this.activity;
            PayTipDialogAction payTipDialogAction = PayTipDialogAction.instance;
            o.s.c.j.e(walletActivity, "activity");
            o.s.c.j.e(payBean, "buyResponse");
            o.s.c.j.e(payTipDialogAction, "after");
            // Types are matched exactly. Any other value does nothing after the dialog is hidden.
            if (payBean.getType().equals("online")) {
                payTipDialogAction.invoke();
            } else if (payBean.getType().equals("url")) {
                LinkRouter.Companion companion = LinkRouter.companion;
                String url = payBean.getUrl();
                o.s.c.j.d(url, "buyResponse.url");
                LinkRouter.Companion.openUrl$default(companion, walletActivity, url, null, 4);
                payTipDialogAction.invoke();
            } else if (payBean.getType().equals("alipay")) {
                String url2 = payBean.getUrl();
                o.s.c.j.d(url2, "buyResponse.url");
                b.k.a.a.p1.c0.m0(k.a.w0.e, k.a.m0.b, 0, new AliPayContinuation(walletActivity, url2, payTipDialogAction, null), 2, null);
            }
        }
        return o.l_2.a;
    }
}
