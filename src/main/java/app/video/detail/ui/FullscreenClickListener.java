package app.video.detail.ui;

import android.app.Activity;
import android.view.View;

import com.ralsatia.library_player.FullPlayerView;

final public class FullscreenClickListener implements View.OnClickListener {
    public final FullPlayerView view;
    public final Activity activity;

    public FullscreenClickListener(FullPlayerView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Uses the captured player view and its context; the clicked view argument is not used.
     */
    @Override
    public final void onClick(View view) {
        this.view.startWindowFullscreen(this.view.getContext(), false, true);
    }
}
