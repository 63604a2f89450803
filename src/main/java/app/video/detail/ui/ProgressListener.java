package app.video.detail.ui;

import b.u.a.f.c;

import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;
import com.ralsatia.qz.ui.video_detail.VideoViewModel;

final public class ProgressListener implements c {
    public final VideoDetailActivity activity;

    public ProgressListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int progress, int secProgress, int currentPosition, int duration) {
        VideoViewModel mViewModel = this.activity.getViewModel();
        // Every progress callback publishes the current position.
        mViewModel.getWatchDurationLiveData().j((long)currentPosition);
        // True only for exact multiples of 1000, e.g. 5000 but not 5001; the factor 120 cannot
        // change that.
        if ((currentPosition % 1000) * 120 == 0) {
            this.activity.getViewModel().addHistory(this.activity.videoId);
        }
    }
}
