/*
 * Resolves the base URL for API requests. getBaseUrl returns a process-wide cached value. While
 * that value is null or empty, it reads the URL from the AppMmkv store under SP_BASE_URL, falling
 * back to the first entry of baseUrls.
 */
package app.net;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import base.util.AppMmkv;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApiConfig {
    public static final ArrayList<String> baseUrls = CollectionsKt.arrayListOf("http://api.alpha.example:8091/api/", "http://api.beta.example/api/", "http://api.gamma.example/api/", "http://api1.delta.example:8091/api/", "http://api.epsilon.example/api/", "http://api2.delta.example/api/");
    public static String cachedBaseUrl = "";
    public static final ApiConfig INSTANCE = new ApiConfig();

    public static final String getBaseUrl() {
        // Once a non-empty value is cached, later changes to SP_BASE_URL in the store are not
        // seen.
        if (!(cachedBaseUrl == null || cachedBaseUrl.length() == 0)) {
            return cachedBaseUrl;
        }
        Intrinsics.checkNotNullParameter("SP_BASE_URL", "key");
        MMKV mmkv = AppMmkv.mmkv;
        // If AppMmkv.mmkv was never set, the method throws instead of returning, so the store must
        // be set up before the first call.
        if (mmkv != null) {
            cachedBaseUrl = String.valueOf(mmkv.decodeString("SP_BASE_URL", "http://api.alpha.example:8091/api/"));
            return cachedBaseUrl;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mmkv");
        throw null;
    }
}
