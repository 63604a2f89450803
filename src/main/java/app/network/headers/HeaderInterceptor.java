package app.network.headers;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import o.s.c.j;

import r.a0;
import r.g0;
import r.i0;
import r.j0;
import r.o0.c;
import r.o0.g.g;
import r.y;
import r.z;

/**
 * Rebuilds every outgoing request with four extra client headers, keeping its URL, method, body
 * and tags.
 */
public final class HeaderInterceptor implements a0 {
    public HeaderInterceptor() {
    }

    // Rebuilds the request with the common client headers and the current time (GMT+08).
    @Override
    public j0 a(a0.a chain) {
        j.e(chain, "chain");

        // A new formatter is made per call because SimpleDateFormat is not thread-safe. The time
        // is UTC+8 wall clock, so 00:30 UTC becomes 08:30.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String times = sdf.format(new Date());
        j.d(times, "sdf.format(Date())");

        g realChain = (g) chain;
        g0 request = realChain.f;
        j.f(request, "request");
        new LinkedHashMap();
        z url = request.b_4;
        String method = request.c_3;
        i0 body = request.e_3;

        Map map;
        Map tags;
        // An empty tag map skips the copy. Otherwise the tags are copied so the rebuilt request
        // still carries them.
        if (request.f_3.isEmpty()) {
            map = new LinkedHashMap();
        } else {
            Map requestTags = request.f_3;
            j.e(requestTags, "$this$toMutableMap");
            map = new LinkedHashMap(requestTags);
        }

        // The four headers are added on top of the request's existing headers.
        y.a builder = request.d.e();
        j.f("User-Agent", "name");
        j.f("Mozilla/5.0 (Linux; U; Android 2.1; en-us; Nexus One Build/ERD62) AppleDart/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17", "value");
        builder.a("User-Agent", "Mozilla/5.0 (Linux; U; Android 2.1; en-us; Nexus One Build/ERD62) AppleDart/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
        j.f("deviceType", "name");
        j.f("android", "value");
        builder.a("deviceType", "android");
        j.f("version", "name");
        j.f("2.0", "value");
        builder.a("version", "2.0");
        j.f("time", "name");
        j.f(times, "value");
        builder.a("time", times);

        // A request without a URL cannot be rebuilt, so it fails here.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        } else {
            y headers = builder.d();
            byte[] emptyBytes = c.a_4;
            j.f(map, "$this$toImmutableMap");
            if (map.isEmpty()) {
                tags = o.n.j.e;
            } else {
                tags = Collections.unmodifiableMap(new LinkedHashMap(map));
                j.b(tags, "Collections.unmodifiableMap(LinkedHashMap(this))");
            }

            return realChain.d(new g0(url, method, headers, body, tags));
        }
    }
}
