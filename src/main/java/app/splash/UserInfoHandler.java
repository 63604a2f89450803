/*
 * Shared callback for the user/info request that stores a returned user in MyApp; a null result is
 * ignored, so setUserInfo is never called with null.
 */
package app.splash;

import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.UserInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserInfoHandler extends Lambda implements Function1 {
    public static final UserInfoHandler INSTANCE = new UserInfoHandler();

    public UserInfoHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((UserInfoBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            MyApp.setUserInfo(userInfoBean);
        }
    }
}
