package app.data.cache;

import b.k.a.a.p1.c0;

import com.ralsatia.daxiang.saohuo.R;

import o.s.c.j;

public final class VipLevelUtil {
    public static final VipLevelUtil instance;
    public static final o.c levelNames;

    static {
        instance = null;
        levelNames = c0.n0(LevelNamesProvider.INSTANCE);
    }

    /**
     * Levels "2" to "7" have badges, and "6" and "7" share one. Any other value, including "1",
     * returns a transparent colour resource, so nothing visible is drawn.
     */
    public static final int getVipIcon(String level) {
        j.e(level, "level");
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
