/*
 * Helpers that build a HashMap with one or two entries, start a StringBuilder, or start an
 * activity after a Kotlin null check.
 */
package app.gen.outline.util;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class Outlines {

    public static HashMap<String, Object> paramsOf(String key, Object value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    public static HashMap<String, Object> singleParam(String key, Object value) {
        return paramsOf(key, value);
    }

    public static HashMap<String, Object> twoParams(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> params = paramsOf(key1, value1);
        // If key2 equals key1, value2 replaces value1 and the map holds one entry.
        params.put(key2, value2);
        return params;
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static void checkAndStart(Object value, String name, Context context, Class<?> activityClass) {
        // A null value throws here, naming name, so no activity is started.
        Intrinsics.checkNotNullParameter(value, name);
        context.startActivity(new Intent(context, activityClass));
    }
}
