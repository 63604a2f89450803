/*
 * Keeps one device identifier in the app's MMKV store under the key SP_DEVICE_ID, so every call
 * after the first successful one returns the same value without asking the system again. A read
 * that finds an empty value fetches the Android id, writes it back and returns it, all in the same
 * call.
 */
package app.data.cache;

import android.provider.Settings;

import base.util.AppMmkv;

import com.ralsatia.qz.app.MyApp;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdProvider {


    // Returns the stored device id, falling back to the Android id and storing it.
    public static final String getDeviceId() {
        String key = "SP_DEVICE_ID";
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = AppMmkv.mmkv;
        // AppMmkv.mmkv must be set before the first call; otherwise this throws the Kotlin
        // uninitialized-property exception.
        if (mmkv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mmkv");
            throw null;
        }
        String t = String.valueOf(mmkv.decodeString(key, ""));
        boolean isEmpty = false;
        String s;
        // The empty-string default given to decodeString makes a missing key take the fetch path.
        if (t.length() == 0) {
            isEmpty = true;
        }

        String androidId;
        if (isEmpty) {
            MyApp myApp = MyApp.getInstance();
            androidId = Settings.System.getString(myApp.getContentResolver(), "android_id");
            // A null Android id throws here, before anything is stored, so no empty value is ever
            // written.
            Intrinsics.checkNotNullExpressionValue(androidId, "Settings.System.getStrin\u2026.ANDROID_ID\n            )");
            String saveKey = "SP_DEVICE_ID";
            Intrinsics.checkNotNullParameter(saveKey, "key");
            Intrinsics.checkNotNullParameter(androidId, "value");
            MMKV store = AppMmkv.mmkv;
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mmkv");
                throw null;
            }
            store.encode(saveKey, androidId);

            s = androidId;
        } else {
            s = t;
        }

        return s;
    }
}
