package app.handler;

import app.data.cache.AliPayContinuation;
import app.util.links.LinkRouter;
import com.ralsatia.qz.bean.response.PayBean;
import com.ralsatia.qz.ui.me.VipActivity;

/**
 * Handles the VIP purchase response. For "online" and "url", AfterAction runs at once. For
 * "alipay", it is handed to AliPayContinuation to run later.
 */
public final class VipBuyCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public final VipActivity activity;

    public VipBuyCallback(VipActivity vipActivity) {
        super(1);
        this.activity = vipActivity;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        PayBean payBean = (PayBean) obj;
        // The dialog is hidden before the null check, so a null response still clears it.
        this.activity.hideDialog();
        if (payBean != null) {
            VipActivity vipActivity = this.activity;
            AfterAction afterAction = AfterAction.instance;
            o.s.c.j.e(vipActivity, "activity");
            o.s.c.j.e(payBean, "buyResponse");
            o.s.c.j.e(afterAction, "after");
            // Types are matched exactly and case-sensitively. Any other type does nothing beyond
            // hiding the dialog.
            if (payBean.getType().equals("online")) {
                afterAction.invoke();
            } else if (payBean.getType().equals("url")) {
                LinkRouter.Companion companion = LinkRouter.companion;
                String url = payBean.getUrl();
                o.s.c.j.d(url, "buyResponse.url");
                LinkRouter.Companion.openUrl$default(companion, vipActivity, url, null, 4);
                afterAction.invoke();
            } else if (payBean.getType().equals("alipay")) {
                String url2 = payBean.getUrl();
                o.s.c.j.d(url2, "buyResponse.url");
                b.k.a.a.p1.c0.m0(k.a.w0.e, k.a.m0.b, 0, new AliPayContinuation(vipActivity, url2, afterAction, null), 2, null);
            }
        }
        return o.l_2.a;
    }
}
