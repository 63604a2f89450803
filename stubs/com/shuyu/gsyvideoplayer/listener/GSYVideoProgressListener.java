// A stand-in for GSYVideoPlayer's progress listener, because GSYVideoPlayer is not served here.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
