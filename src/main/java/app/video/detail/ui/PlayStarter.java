/*
 * Runnable that starts the player's play logic when it runs, so playback can be started later by
 * posting it.
 */
package app.video.detail.ui;

import com.ralsatia.library_player.FullPlayerView;

final public class PlayStarter implements java.lang.Runnable {
    public final FullPlayerView view;

    public PlayStarter(FullPlayerView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.startPlayLogic();
    }
}
