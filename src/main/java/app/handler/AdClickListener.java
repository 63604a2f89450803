package app.handler;

import android.view.View;

import app.util.links.LinkRouter;
import com.ralsatia.qz.bean.AdBean;

/**
 * Opens the ad through LinkRouter, using the activity held by the VipDataCallback that created
 * this listener.
 */
public final class AdClickListener implements View.OnClickListener {
    public final o.s.c.q_2 lastClickTime;
    public final AdBean ad;
    public final VipDataCallback callback;

    public AdClickListener(o.s.c.q_2 lastClickTime, AdBean adBean, VipDataCallback vipDataCallback) {
        this.lastClickTime = lastClickTime;
        this.ad = adBean;
        this.callback = vipDataCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        o.s.c.q_2 lastClickTime = this.lastClickTime;
        long j = currentTimeMillis - lastClickTime.e;
        lastClickTime.e = System.currentTimeMillis();
        // Clicks within 1500 ms of the previous click, accepted or not, do nothing.
        if (j >= 1500) {
            LinkRouter.companion.openAd(this.callback.activity, this.ad);
        }
    }
}
