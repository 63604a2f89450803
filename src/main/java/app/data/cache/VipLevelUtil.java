/*
 * Maps membership level codes to icon resources and holds a lazily built map of labels taken from
 * LevelNamesProvider.
 */
package app.data.cache;

import kotlin.LazyKt;

import com.ralsatia.daxiang.saohuo.R;

import kotlin.jvm.internal.Intrinsics;

public final class VipLevelUtil {
    public static final VipLevelUtil instance;
    public static final kotlin.Lazy<java.util.Map<String, String>> levelNames;

    static {
        instance = null;
        // The map is built on the first getValue() call, not when the class loads.
        levelNames = LazyKt.lazy(LevelNamesProvider.INSTANCE);
    }

    /**
     * Levels "2" to "5" each get their own drawable, and "6" and "7" share one. Any other string,
     * such as "1" or "", gets the transparent color resource, so an image set from it shows
     * nothing. A null level throws.
     */
    public static final int getVipIcon(String level) {
        Intrinsics.checkNotNullParameter(level, "level");
        switch (level) {
            case "2":
                return R.drawable.vip_yk;
            case "3":
                return R.drawable.vip_jk;
            case "4":
                return R.drawable.vip_nk;
            case "5":
                return R.drawable.vip_zz;
            case "6":
            case "7":
                return R.drawable.vip_svip;
            default:
                return R.color.transparent;
        }
    }
}
