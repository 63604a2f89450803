/*
 * Callback for the base URL lookup, called with a success flag and the URL. It always clears the
 * loading state and posts failure as the inverse of the flag; on success it caches the URL in
 * ApiConfig and MMKV, makes sure a device id is stored, and then requests system/info, whose
 * result goes to SystemInfoHandler and whose error goes to SystemInfoErrorHandler.
 */
package app.splash;

import android.provider.Settings;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.library_base.bean.RequestSystemInfoBody;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.SystemInfoBean;
import com.ralsatia.qz.ui.splash.SplashViewModel;
import com.tencent.mmkv.MMKV;

import app.net.ApiClient;
import app.net.ApiConfig;
import base.util.AppMmkv;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BaseUrlHandler extends Lambda implements Function2 {
    public final SplashViewModel viewModel;

    public BaseUrlHandler(SplashViewModel splashViewModel) {
        super(2);
        this.viewModel = splashViewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the generic arguments and always returns Unit, as the Kotlin function type
        // requires.
        invoke(((Boolean) obj).booleanValue(), (String) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z, String str) {
        this.viewModel.getLoading().postValue(new LoadingBean(false, null, false, 6, null));
        // true ^ z is the same as !z, so a failed lookup posts true and a successful one posts
        // false.
        this.viewModel.getLoadFailed().postValue(Boolean.valueOf(true ^ z));
        // On failure the URL argument is ignored: nothing is cached or requested, and only the
        // flags above are posted.
        if (z) {
            ApiConfig apiConfig = ApiConfig.INSTANCE;
            ApiConfig.cachedBaseUrl = str;
            MMKV mmkv = AppMmkv.mmkv;
            mmkv.encode("SP_BASE_URL", str);
            SplashViewModel splashViewModel = this.viewModel;
            ApiClient.Companion apiClient = ApiClient.Companion;
            MMKV mmkv2 = AppMmkv.mmkv;
            String valueOf = String.valueOf(mmkv2.decodeString("SP_DEVICE_ID", ""));
            // No stored device id yet: use ANDROID_ID and remember it.
            if (valueOf.length() == 0) {
                valueOf = Settings.System.getString(MyApp.getInstance().getContentResolver(), "android_id");
                MMKV mmkv3 = AppMmkv.mmkv;
                mmkv3.encode("SP_DEVICE_ID", valueOf);
            }
            Class<SystemInfoBean> cls = SystemInfoBean.class;
            String e = splashViewModel.getChannel();
            String str6 = splashViewModel.inviteCode;
            String c = splashViewModel.getPlatform();
            // The request body carries the device id resolved above plus the view model's channel,
            // invite code and platform.
            ApiClient.Companion.request(apiClient, "system/info", cls, new RequestSystemInfoBody(valueOf, e, str6, c), new SystemInfoHandler(splashViewModel), new SystemInfoErrorHandler(splashViewModel), false, false, null, false, 416);
        }
    }
}
