// A stand-in for GSYVideoPlayer's Exo2 cache manager, a class the app only names when it picks the cache, because GSYVideoPlayer is not served here.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
