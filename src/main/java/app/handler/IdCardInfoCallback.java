package app.handler;

import base.image.ImageRequestManager;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.UserInfoBean;
import com.ralsatia.qz.databinding.ActivityIdcardBinding;
import com.ralsatia.qz.ui.me.IDcardActivity;

public final class IdCardInfoCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public final IDcardActivity activity;

    public IdCardInfoCallback(IDcardActivity iDcardActivity) {
        super(1);
        this.activity = iDcardActivity;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        UserInfoBean userInfoBean = (UserInfoBean) obj;
        // A null user leaves both the app-wide info and this screen unchanged.
        if (userInfoBean != null) {
            // The app-wide copy is set first, then the activity field, then the image.
            MyApp.setUserInfo(userInfoBean);
            IDcardActivity iDcardActivity = this.activity;
            iDcardActivity.userInfo = userInfoBean;
            ImageRequestManager requestManager = b.k.a.a.p1.c0.j1(iDcardActivity);
            // This reads back the field assigned two lines above, so it is non-null here.
            UserInfoBean userInfoBean2 = this.activity.userInfo;
            o.s.c.j.c(userInfoBean2);
            requestManager.u(userInfoBean2.account_img).Q(((ActivityIdcardBinding) this.activity.getBinding()).iv);
        }
        return o.l_2.a;
    }
}
