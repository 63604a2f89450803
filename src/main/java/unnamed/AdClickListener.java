package unnamed;

import android.content.Context;
import android.view.View;

import app.util.links.LinkRouter;

import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;

import o.s.c.q_2;

// Debounced click handler: clicks within 1500 ms of the previous one are ignored.
public final class AdClickListener implements View.OnClickListener {
    public final int mode;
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
                q_2 lastClick = (q_2) this.timer;
                long elapsed = now - lastClick.e;
                lastClick.e = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    LinkRouter.Companion router = LinkRouter.Companion;
                    Context context = ((VideoDetailActivity.VideoDetailObserver) this.holder).view.getContext();
                    router.open(context, (AdBean) this.ad);
                    return;
                }
                return;
            }
            case 1: {
                long now = System.currentTimeMillis();
                q_2 lastClick = (q_2) this.timer;
                long elapsed = now - lastClick.e;
                lastClick.e = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    LinkRouter.Companion router = LinkRouter.Companion;
                    Context context = ((VideoDetailActivity.VideoDetailObserver) this.holder).view.getContext();
                    router.open(context, (AdBean) this.ad);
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
