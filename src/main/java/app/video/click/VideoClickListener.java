/*
 * Opens the detail screen for one video on click. It starts VideoDetailActivity with the video's
 * id, using the context of the view given at construction, and drops taps that follow the previous
 * tap too closely.
 */
package app.video.click;

import android.content.Context;
import android.view.View;

import com.ralsatia.qz.bean.response.VideoBean;
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VideoClickListener implements View.OnClickListener {
    public final Ref.LongRef clickGuard;
    public final View view;
    public final VideoBean video;

    public VideoClickListener(Ref.LongRef clickGuard, View view, VideoBean videoBean) {
        this.clickGuard = clickGuard;
        this.view = view;
        this.video = videoBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef guard = this.clickGuard;
        long elapsed = currentTimeMillis - guard.element;
        // The stamp is refreshed even when a tap is dropped, so steady tapping faster than the
        // window never gets through.
        guard.element = System.currentTimeMillis();
        // Ignore taps that come within 1500 ms of the previous one.
        if (elapsed < 1500) {
            return;
        }
        Context context = this.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String videoId = this.video.id;
        // A null id throws here instead of starting the activity.
        Intrinsics.checkNotNull(videoId);
        VideoDetailActivity.start(context, videoId);
    }
}
