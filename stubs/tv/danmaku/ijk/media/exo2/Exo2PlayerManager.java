// A stand-in for GSYVideoPlayer's Exo2 player manager, a class the app only names when it picks the player, because GSYVideoPlayer is not served here.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
