/*
 * On each progress update, writes the current position in ms into the view model's watch-duration
 * LiveData. At regular points in playback it also records the video in history.
 */
package app.video.detail.ui;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;
import com.ralsatia.qz.ui.video_detail.VideoViewModel;

final public class ProgressListener implements GSYVideoProgressListener {
    public final VideoDetailActivity activity;

    public ProgressListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        VideoViewModel mViewModel = this.activity.getViewModel();
        mViewModel.getWatchDurationLiveData().setValue((long)currentPosition);
        // True during the first second of every 120 s, e.g. 120000 to 120999.
        if ((currentPosition / 1000) % 120 == 0) {
            // Every progress update that falls in that second calls addHistory again, and
            // positions from 0 to 999 ms also count.
            this.activity.getViewModel().addHistory(this.activity.videoId);
        }
    }
}
