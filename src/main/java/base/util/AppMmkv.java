/*
 * Initializes MMKV once and keeps its default instance in a static field.
 */
package base.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public final class AppMmkv {
    public static MMKV mmkv;

    public static void init(Context context) {
        MMKV.initialize(context);
        mmkv = MMKV.defaultMMKV();
    }
}
