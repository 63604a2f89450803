package unnamed;

import android.view.View;

import app.core.client.net.ApiClient;
import app.video.detail.ui.IgnoreErrorAction;
import app.video.detail.ui.PayDialogBinder;
import app.video.detail.ui.PurchaseSuccessAction;
import b.o.a.b.l_2;

import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;
import com.ralsatia.qz.ui.video_detail.VideoViewModel;

import java.util.HashMap;
import java.util.Objects;

import o.s.c.j;
import o.s.c.q_2;

// Debounced click handler: clicks within 1500 ms of the previous one are ignored.
public final class BuyClickListener implements View.OnClickListener {
    public final int mode;
    public final Object timer;
    public final Object holder;
    public final Object dismissible;

    public BuyClickListener(int mode, Object timer, Object holder, Object dismissible) {
        this.mode = mode;
        this.timer = timer;
        this.holder = holder;
        this.dismissible = dismissible;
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
                    VideoDetailActivity activity = ((PayDialogBinder) this.holder).activity;
                    VideoViewModel model = activity.getViewModel();
                    String videoId = ((PayDialogBinder) this.holder).activity.videoId;
                    int defaultId = VideoDetailActivity.DEFAULT_ID;
                    Objects.requireNonNull(model);
                    j.e(videoId, "id");
                    ApiClient.Companion api = ApiClient.Companion;
                    HashMap params = new HashMap<>();
                    params.put("id", videoId);
                    ApiClient.Companion.request(api, "movie/doBuy", String.class,
                            params, new PurchaseSuccessAction(model), IgnoreErrorAction.INSTANCE, false, false,
                            null, false, 480);
                    l_2 popup = (l_2) this.dismissible;
                    if (popup != null) {
                        popup.r();
                        return;
                    }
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
                    VideoDetailActivity activity = ((PayDialogBinder) this.holder).activity;
                    int defaultId = VideoDetailActivity.DEFAULT_ID;
                    activity.getViewModel().useTicket(activity.videoId);
                    l_2 popup = (l_2) this.dismissible;
                    if (popup != null) {
                        popup.r();
                        return;
                    }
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
