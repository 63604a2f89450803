/*
 * Applies fetched user info on the ID card screen. A non-null result is stored through MyApp and
 * on the activity, and its account image is then loaded with Glide into the binding's iv view. A
 * null result changes nothing.
 */
package app.handler;

import com.bumptech.glide.RequestManager;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.UserInfoBean;
import com.ralsatia.qz.ui.me.IDcardActivity;

public final class IdCardInfoCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final IDcardActivity activity;

    public IdCardInfoCallback(IDcardActivity iDcardActivity) {
        super(1);
        this.activity = iDcardActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        UserInfoBean userInfoBean = (UserInfoBean) obj;
        if (userInfoBean != null) {
            MyApp.setUserInfo(userInfoBean);
            IDcardActivity iDcardActivity = this.activity;
            iDcardActivity.userInfo = userInfoBean;
            RequestManager requestManager = com.bumptech.glide.Glide.with(iDcardActivity);
            // This reads back the field that was just assigned, so the null check below cannot
            // fail.
            UserInfoBean userInfoBean2 = this.activity.userInfo;
            kotlin.jvm.internal.Intrinsics.checkNotNull(userInfoBean2);
            requestManager.load(userInfoBean2.account_img).into(this.activity.getBinding().iv);
        }
        return kotlin.Unit.INSTANCE;
    }
}
