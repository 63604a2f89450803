/*
 * Kotlin lazy initializer that returns the default MMKV instance; CrashHandler uses it to remember
 * the last crash time.
 */
package app.util.links;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Lambda;

public final class MmkvProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final MmkvProvider INSTANCE = new MmkvProvider();

    public MmkvProvider() {
        super(0);
    }

    @Override
    public Object invoke(){
        return MMKV.defaultMMKV();
    }
}
