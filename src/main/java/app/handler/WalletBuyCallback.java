/*
 * Turns a wallet purchase response into the next payment step, after hiding the activity's dialog
 * for any response, null included. With "online" the payment tip shows at once. With "url" the
 * link opens through LinkRouter and then the tip shows. With "alipay" the url and the tip action
 * go to AliPayContinuation, which is launched. Any other type does nothing more.
 */
package app.handler;

import app.data.cache.AliPayContinuation;
import app.util.links.LinkRouter;
import com.ralsatia.qz.bean.response.PayBean;
import com.ralsatia.qz.ui.me.WalletActivity;

public final class WalletBuyCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WalletActivity activity;

    public WalletBuyCallback(WalletActivity walletActivity) {
        super(1);
        this.activity = walletActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        PayBean payBean = (PayBean) obj;
        this.activity.hideDialog();
        if (payBean != null) {
            WalletActivity walletActivity = this.activity;
            PayTipDialogAction payTipDialogAction = PayTipDialogAction.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletActivity, "activity");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payBean, "buyResponse");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payTipDialogAction, "after");
            // The match is exact and case-sensitive, and a null type throws here.
            if (payBean.getType().equals("online")) {
                payTipDialogAction.invoke();
            } else if (payBean.getType().equals("url")) {
                LinkRouter.Companion companion = LinkRouter.companion;
                String url = payBean.getUrl();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "buyResponse.url");
                LinkRouter.Companion.openUrl$default(companion, walletActivity, url, null, 4);
                payTipDialogAction.invoke();
            } else if (payBean.getType().equals("alipay")) {
                String url2 = payBean.getUrl();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url2, "buyResponse.url");
                // The tip is not shown here; it is handed over for AliPayContinuation to run.
                new AliPayContinuation(walletActivity, url2, payTipDialogAction).launch();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
