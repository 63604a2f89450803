/*
 * Success callback for the system/info request. It clears the loading state, restarts the
 * user/info request, and when a result is present copies its CDN header, support email and notice
 * text into shared config, keeps it in MyApp and MMKV, posts it to the view model's systemInfoData
 * and applies any token it carries.
 */
package app.splash;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.SystemInfoBean;
import com.ralsatia.qz.bean.TokenBean;
import com.ralsatia.qz.bean.UserInfoBean;
import com.ralsatia.qz.ui.splash.SplashViewModel;
import com.tencent.mmkv.MMKV;

import app.net.ApiClient;
import app.util.links.AppConstants;
import base.config.CdnConfig;
import base.util.AppMmkv;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class SystemInfoHandler extends Lambda implements Function1 {
    public final SplashViewModel viewModel;

    public SystemInfoHandler(SplashViewModel splashViewModel) {
        super(1);
        this.viewModel = splashViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        SystemInfoBean systemInfoBean = (SystemInfoBean) obj;
        this.viewModel.getLoading().postValue(new LoadingBean(false, null, false, 6, null));
        SplashViewModel splashViewModel = this.viewModel;
        // The previous user/info job is passed to cancelJob before the new one is stored in
        // userInfoJob, so each call replaces the job that the next call will cancel.
        splashViewModel.cancelJob(splashViewModel.userInfoJob);
        ApiClient.Companion apiClient = ApiClient.Companion;
        // The user/info request is sent even when the result is null; its data goes to
        // UserInfoHandler and its errors are dropped.
        splashViewModel.userInfoJob = ApiClient.Companion.request(apiClient, "user/info", UserInfoBean.class, null, UserInfoHandler.INSTANCE, IgnoreErrorHandler.INSTANCE, false, false, null, false, 420);
        if (systemInfoBean != null) {
            CdnConfig cdnConfig = CdnConfig.INSTANCE;
            String str = systemInfoBean.cdn_header;
            CdnConfig.cdnHeader = str;
            String str2 = systemInfoBean.service_email;
            AppConstants.supportEmail = str2;
            String str3 = systemInfoBean.service_link;
            MyApp.systemInfo = systemInfoBean;
            MMKV mmkv = AppMmkv.mmkv;
            mmkv.encode("SYSTEM_INFO", systemInfoBean);
            String str5 = systemInfoBean.account_tips;
            AppConstants.noticeText = str5;
            ((MutableLiveData) this.viewModel.systemInfoData.getValue()).postValue(systemInfoBean);
            TokenBean tokenBean = systemInfoBean.token;
            // setToken is called only when the response actually carries a token.
            if (tokenBean != null) {
                MyApp.setToken(tokenBean);
            }
        }
        return Unit.INSTANCE;
    }
}
