/*
 * Turns a VIP purchase response into the next payment step. The activity's dialog is hidden first,
 * so it closes on every response, null included. A type other than the three matched below does
 * nothing more.
 */
package app.handler;

import app.data.cache.AliPayContinuation;
import app.util.links.LinkRouter;
import com.ralsatia.qz.bean.response.PayBean;
import com.ralsatia.qz.ui.me.VipActivity;

/**
 * Handles the VIP purchase response. For "online" and "url", WithdrawTipDialog runs at once. For
 * "alipay", it is handed to AliPayContinuation to run later.
 */
public final class VipBuyCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final VipActivity activity;

    public VipBuyCallback(VipActivity vipActivity) {
        super(1);
        this.activity = vipActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        PayBean payBean = (PayBean) obj;
        this.activity.hideDialog();
        if (payBean != null) {
            VipActivity vipActivity = this.activity;
            WithdrawTipDialog afterAction = WithdrawTipDialog.INSTANCE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vipActivity, "activity");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payBean, "buyResponse");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(afterAction, "after");
            // The match is exact and case-sensitive, and a null type throws here.
            if (payBean.getType().equals("online")) {
                afterAction.invoke();
            } else if (payBean.getType().equals("url")) {
                LinkRouter.Companion companion = LinkRouter.companion;
                String url = payBean.getUrl();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "buyResponse.url");
                // With "url", the link is opened before the after-action runs, and both happen
                // within this one call.
                LinkRouter.Companion.openUrl$default(companion, vipActivity, url, null, 4);
                afterAction.invoke();
            } else if (payBean.getType().equals("alipay")) {
                // A null url throws at the check below, before AliPayContinuation is created or
                // launched.
                String url2 = payBean.getUrl();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url2, "buyResponse.url");
                new AliPayContinuation(vipActivity, url2, afterAction).launch();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
