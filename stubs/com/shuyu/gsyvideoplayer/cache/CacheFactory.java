// A stand-in for GSYVideoPlayer's cache factory, which only keeps the chosen cache manager class, because GSYVideoPlayer is not served here.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<?> cacheManager;

    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }
}
