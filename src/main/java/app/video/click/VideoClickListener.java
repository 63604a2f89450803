package app.video.click;

import android.content.Context;
import android.view.View;

import com.ralsatia.qz.bean.response.VideoBean;
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;

import o.s.c.j;
import o.s.c.q_2;

/**
 * Opens the detail screen for one video. The shared guard's e field holds the time of the last tap
 * and throttles repeated taps.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final q_2 clickGuard;
    public final View view;
    public final VideoBean video;

    public VideoClickListener(q_2 clickGuard, View view, VideoBean videoBean) {
        this.clickGuard = clickGuard;
        this.view = view;
        this.video = videoBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        q_2 guard = this.clickGuard;
        long elapsed = currentTimeMillis - guard.e;
        // The last-tap time is stored even when a tap is dropped, so taps that keep coming faster
        // than 1500 ms keep being ignored.
        guard.e = System.currentTimeMillis();
        // Ignore taps that come within 1500 ms of the previous one.
        if (elapsed < 1500) {
            return;
        }
        Context context = this.view.getContext();
        j.d(context, "context");
        String videoId = this.video.id;
        j.c(videoId);
        VideoDetailActivity.start(context, videoId);
    }
}
