/*
 * Builds Retrofit instances for a given base URL, each with its own OkHttp client that has
 * 5-second timeouts, a disk cache and two interceptors. Results come back through coroutine
 * Deferred adapters with FastJSON conversion. The factory itself is one shared object reached
 * through INSTANCE, which is filled from the nested holder when the class initialises.
 */
package app.net;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.ralsatia.qz.app.MyApp;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import app.network.headers.HeaderInterceptor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class RetrofitFactory {
    public static final RetrofitFactory INSTANCE;

    public static final class SingletonHolder {
        public static final SingletonHolder companion = null;
        public static final RetrofitFactory instance = new RetrofitFactory();
    }

    static {
        SingletonHolder singletonHolder = SingletonHolder.companion;
        INSTANCE = SingletonHolder.instance;
    }

    /**
     * Every call builds a new OkHttpClient and Cache, so nothing is shared between the returned
     * Retrofit instances. Retrofit rejects a base URL whose path does not end with a slash.
     */
    public final Retrofit createRetrofit(String str) {
        Intrinsics.checkNotNullParameter(str, "baseUrl");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(str);
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory.create());
        builder.addConverterFactory(Retrofit2ConverterFactory.create());
        File downloadCacheDirectory = new File(MyApp.getInstance().getCacheDir(), "http");
        HttpLogger httpLogger = new HttpLogger();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(httpLogger);
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        CookieManager cookieManager = new CookieManager();
        CookiePolicy cookiePolicy = CookiePolicy.ACCEPT_ALL;
        cookieManager.setCookiePolicy(cookiePolicy);
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder2.connectTimeout(5L, timeUnit);
        builder2.writeTimeout(5L, timeUnit);
        builder2.readTimeout(5L, timeUnit);
        Intrinsics.checkNotNullExpressionValue(downloadCacheDirectory, "sdcache");
        File absoluteFile = downloadCacheDirectory.getAbsoluteFile();
        Intrinsics.checkNotNullExpressionValue(absoluteFile, "sdcache.absoluteFile");
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB cap for the cache kept in the http folder
        // under the app cache directory.
        builder2.cache(new Cache(absoluteFile, 10485760L));
        // Application interceptors run in the order they are added, so the logger sees each
        // request before HeaderInterceptor runs; HttpLogger drops the output anyway.
        builder2.addInterceptor(httpLoggingInterceptor);
        builder2.addInterceptor(new HeaderInterceptor());
        builder.client(new OkHttpClient(builder2));
        Retrofit retrofit = builder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     …g())\n            .build()");
        return retrofit;
    }
}
