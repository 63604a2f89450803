// A stand-in for GSYVideoPlayer's manager, which pauses, resumes, brings back from fullscreen and releases the player that played last, because GSYVideoPlayer is not served here.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> current = new WeakReference<>(null);

    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer previous = current.get();
        if (previous != null && previous != player) {
            previous.release();
        }
        current = new WeakReference<>(player);
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = current.get();
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer player = current.get();
        if (player != null) {
            player.onVideoResume();
        }
    }

    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = current.get();
        return player != null && unwrap(player.getContext()) == unwrap(context) && player.exitWindowFullscreen();
    }

    private static Context unwrap(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current.get();
        if (player != null) {
            player.release();
        }
        current = new WeakReference<>(null);
    }
}
