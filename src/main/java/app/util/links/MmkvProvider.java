package app.util.links;

import com.tencent.mmkv.MMKV;

import o.s.c.k_2;

/**
 * Supplies the MMKV store that CrashHandler uses for the last crash time.
 */
public final class MmkvProvider extends k_2 implements o.s.b.a {
    public static final MmkvProvider INSTANCE = new MmkvProvider();

    public MmkvProvider() {
        super(0);
    }

    @Override
    public Object invoke(){
        return MMKV.e();
    }
}
