/*
 * Builds the request-header map for playback, holding one "referer" entry taken from the app's CDN
 * setting. The activity wraps it in a lazy, so it is built once per activity, on first use.
 */
package com.ralsatia.qz.ui.video_detail;

import android.util.ArrayMap;

import com.ralsatia.qz.app.MyApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HeaderMapFactory extends Lambda implements Function0 {
    public static final HeaderMapFactory INSTANCE = new HeaderMapFactory();

    HeaderMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayMap<String, String> value = new ArrayMap<>();
        value.put("referer", MyApp.getSystemInfo().cdn_header);
        return value;
    }
}
