/*
 * OkHttp interceptor that copies each outgoing request, adds a fixed user agent, device type,
 * version and the current time, and passes the copy down the chain. The caller's original request
 * object is left unchanged.
 */
package app.network.headers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public HeaderInterceptor() {
    }

    // Rebuilds the request with the common client headers and the current time (GMT+08).
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        // A new formatter is made per request because SimpleDateFormat is not thread-safe and
        // OkHttp runs interceptors on several threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The time is always written in UTC+8, whatever the device's zone, as a 19-character
        // yyyy-MM-dd HH:mm:ss string.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String times = sdf.format(new Date());
        Intrinsics.checkNotNullExpressionValue(times, "sdf.format(Date())");

        // addHeader appends, so a header of the same name already on the request stays alongside
        // the new one.
        return chain.proceed(chain.request().newBuilder()
                .addHeader("User-Agent", "Mozilla/5.0 (Linux; U; Android 2.1; en-us; Nexus One Build/ERD62) AppleDart/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17")
                .addHeader("deviceType", "android")
                .addHeader("version", "2.0")
                .addHeader("time", times)
                .build());
    }
}
