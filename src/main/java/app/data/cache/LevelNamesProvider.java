/*
 * Builds, on demand, a fixed insertion-ordered map of three display labels keyed "1", "2" and "0";
 * VipLevelUtil wraps it in a Kotlin lazy so it runs once.
 */
package app.data.cache;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Lambda;

public final class LevelNamesProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final LevelNamesProvider INSTANCE = new LevelNamesProvider();

    public LevelNamesProvider() {
        super(0);
    }

    @Override
    public Object invoke(){
        LinkedHashMap map = new LinkedHashMap();
        map.put("1", "帅哥");
        map.put("2", "美女");
        map.put("0", "保密");
        return map;
    }


}
