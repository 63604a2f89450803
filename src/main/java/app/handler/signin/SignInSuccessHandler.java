/*
 * Sign-in success callback. It ignores the returned string, shows a "签到成功" tip and starts a
 * DelayedRefreshCoroutine built with this handler.
 */
package app.handler.signin;

import com.kongzue.dialogx.dialogs.PopTip;

import com.ralsatia.qz.ui.me.sign_in.SignInActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignInSuccessHandler extends Lambda implements Function1 {

    public final SignInActivity activity;

    public SignInSuccessHandler(SignInActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object t) {
        String it = (String) t;
        PopTip.show("签到成功");
        new DelayedRefreshCoroutine(this).launch();
        return kotlin.Unit.INSTANCE;
    }
}
