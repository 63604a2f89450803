/*
 * Success callback for a redemption. It ignores the returned string, shows a "兑换成功" tip, then
 * reloads the sign-in info through the activity so points and goods reflect the exchange.
 */
package app.handler.signin;

import com.kongzue.dialogx.dialogs.PopTip;

import com.ralsatia.qz.ui.me.sign_in.SignInActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RedeemSuccessHandler extends Lambda implements Function1 {

    public final SignInActivity activity;

    public RedeemSuccessHandler(SignInActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object t) {
        String it = (String) t;
        PopTip.show("兑换成功");
        activity.loadSignInfo();
        return kotlin.Unit.INSTANCE;
    }
}
