/*
 * Application entry that keeps the session's token, user info and system info in static fields
 * backed by MMKV, and sets up global libraries at startup. The instance initializer installs
 * SmartRefreshLayout defaults before onCreate runs. onCreate then starts MMKV, logging, city data,
 * lifecycle tracking, the crash handler and the video player. The static getters read memory first
 * and fall back to stored copies, so they depend on MMKV having been initialized in onCreate.
 */
package com.ralsatia.qz.app;

import app.lib.base.lifecycle.AppLifecycleCallbacks;
import base.util.AppMmkv;
import app.data.cache.CityDataHolder;
import app.data.cache.CityListType;
import app.util.links.CrashHandler;
import app.lib.core.log.AppLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import com.google.gson.Gson;
import com.lljjcoder.utils.utils;
import com.ralsatia.library_base.base.BaseApplication;
import com.ralsatia.qz.bean.SystemInfoBean;
import com.ralsatia.qz.bean.TokenBean;
import com.ralsatia.qz.bean.UserInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public final class MyApp extends BaseApplication {
    public static MyApp instance;
    public static TokenBean token;
    public static UserInfoBean userInfo;

    public static final MyApp getInstance() {
        return instance;
    }

    public static SystemInfoBean systemInfo;

    /**
     * Falls back to the stored copy when the field is empty but does not cache it, so each call
     * decodes again until the field is set; throws NullPointerException when neither exists.
     */
    public static final SystemInfoBean getSystemInfo() {
        SystemInfoBean localSystemInfo = systemInfo;
        if (localSystemInfo == null)
            localSystemInfo = MMKV.defaultMMKV().decodeParcelable("SYSTEM_INFO", SystemInfoBean.class);
        return Objects.requireNonNull(localSystemInfo);
    }

    /**
     * Same fallback as getSystemInfo, but returns null instead of throwing when nothing is stored.
     */
    public static final UserInfoBean getUserInfo() {
        UserInfoBean local = userInfo;
        if (local == null)
            local = MMKV.defaultMMKV().decodeParcelable("USER_INFO", UserInfoBean.class);
        return local;
    }

    /**
     * A null token clears only the in-memory value; the token already stored in MMKV stays.
     */
    public static final void setToken(TokenBean tokenBean) {
        token = tokenBean;
        if (tokenBean != null) {
            MMKV mmkv = AppMmkv.mmkv;
            mmkv.encode("USER_TOKEN", tokenBean);
        }
    }

    public static final void setUserInfo(UserInfoBean userInfoBean) {
        userInfo = userInfoBean;
        MMKV mmkv = AppMmkv.mmkv;
        mmkv.encode("USER_INFO", userInfoBean);
    }

    {
        // Runs in the instance initializer, before onCreate, so every SmartRefreshLayout created
        // later picks up these process-wide defaults.
        SmartRefreshLayout.setDefaultRefreshInitializer(SmartRefreshInitializer.INSTANCE);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderCreator.INSTANCE);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterCreator.INSTANCE);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because the static getters and setters and later startup steps rely on
        // MMKV.
        AppMmkv.init(this);

        instance = this;

        // 日志格式：标签为 "QW"，未设置输出策略时使用默认策略
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().tag("QW").build();
        AppLogAdapter adapter = new AppLogAdapter(formatStrategy, formatStrategy);
        Logger.addLogAdapter(adapter);

        CityDataHolder.appContext = instance;

        String cityJson = utils.getJson(instance, "city.json");
        Type type = (new CityListType()).getType();
        // Parses city.json into a list through the Gson type token supplied by CityListType and
        // shares it via CityDataHolder.
        CityDataHolder.cityList = (List) (new Gson()).fromJson(cityJson, type);

        // 懒加载单例
        if (AppLifecycleCallbacks.instance == null) {
            synchronized (AppLifecycleCallbacks.class) {
                if (AppLifecycleCallbacks.instance == null) {
                    AppLifecycleCallbacks.instance = new AppLifecycleCallbacks();
                }
            }
        }
        AppLifecycleCallbacks lifecycleCallbacks = AppLifecycleCallbacks.instance;
        lifecycleCallbacks.application = this;
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(instance, null));
        // Selects the Exo2 backend for GSYVideoPlayer playback and caching.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
    }

}
