// A stand-in for GSYVideoPlayer's player factory, which only keeps the chosen player manager class, because GSYVideoPlayer is not served here.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
