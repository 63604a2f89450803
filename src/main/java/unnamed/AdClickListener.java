/*
 * Opens an ad from the video detail screen when a view is tapped; modes 0 and 1 run the same code.
 * Each tap reads and rewrites the shared Ref.LongRef timestamp. When enough time has passed, the
 * tap takes the Context from the VideoDetailObserver's activity and passes it, with the AdBean, to
 * LinkRouter.companion.openAd.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.util.links.LinkRouter;

import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.ui.video_detail.VideoDetailObserver;

import kotlin.jvm.internal.Ref;

// Debounced click handler: clicks within 1500 ms of the previous one are ignored.
public final class AdClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; only 0 and 1 are handled, and any other value throws.
     */
    public final int mode;
    /**
     * Mutable Ref.LongRef box holding the last tap time in milliseconds; listeners built with the
     * same box share one debounce window.
     */
    public final Object timer;
    public final Object ad;
    public final Object holder;

    public AdClickListener(int mode, Object timer, Object ad, Object holder) {
        this.mode = mode;
        this.timer = timer;
        this.ad = ad;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                long now = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) this.timer;
                // The stamp is rewritten even when a tap is rejected, so a burst keeps extending
                // the window: with the last tap at 10000, taps at 11000 and 12000 are both ignored
                // because each sees only 1000 ms.
                long elapsed = now - lastClick.element;
                lastClick.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    // The holder must be a VideoDetailObserver and the ad an AdBean, or these
                    // casts throw on an accepted tap.
                    Context context = ((VideoDetailObserver) this.holder).activity.getContext();
                    LinkRouter.companion.openAd(context, (AdBean) this.ad);
                    return;
                }
                return;
            }
            case 1: {
                long now = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) this.timer;
                long elapsed = now - lastClick.element;
                lastClick.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    Context context = ((VideoDetailObserver) this.holder).activity.getContext();
                    LinkRouter.companion.openAd(context, (AdBean) this.ad);
                    return;
                }
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
