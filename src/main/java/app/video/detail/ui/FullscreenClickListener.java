package app.video.detail.ui;

import android.view.View;

import com.ralsatia.library_player.FullPlayerView;
import com.ralsatia.qz.databinding.ActivityVideoDetailBinding;
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;

final public class FullscreenClickListener implements View.OnClickListener {
    public final FullPlayerView view;
    public final VideoDetailActivity activity;

    public FullscreenClickListener(FullPlayerView view, VideoDetailActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Uses the activity's bound fullPlayer with the captured view's context; the clicked view
     * argument is not used.
     */
    @Override
    public final void onClick(View view) {
        ((ActivityVideoDetailBinding) this.activity.getBinding()).fullPlayer.startWindowFullscreen(this.view.getContext(), false, true);
    }
}
