/*
 * Builds the request headers for preview videos: a map with a single "referer" entry that holds
 * the CDN header from MyApp's system info. It serves as a Kotlin lazy initializer, so invoke runs
 * once per Lazy.
 */
package com.ralsatia.qz.ui.preview;

import android.util.ArrayMap;

import com.ralsatia.qz.app.MyApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefererHeaders extends Lambda implements Function0 {

    public static final RefererHeaders INSTANCE = new RefererHeaders();

    public RefererHeaders() {
        super(0);
    }

    @Override
    public final ArrayMap<String, String> invoke() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("referer", MyApp.getSystemInfo().cdn_header);
        return map;
    }
}
