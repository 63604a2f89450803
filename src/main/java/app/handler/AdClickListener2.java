package app.handler;

import android.view.View;

import app.util.links.LinkRouter;

import com.ralsatia.qz.bean.AdBean;

import o.s.c.q_2;

/**
 * 广告点击监听，1500 毫秒内的重复点击被忽略
 */
public final class AdClickListener2 implements View.OnClickListener {

    public final q_2 lastClickTime;

    public final AdBean ad;

    public final AdViewBinder owner;

    public AdClickListener2(q_2 lastClickTime, AdBean ad, AdViewBinder owner) {
        this.lastClickTime = lastClickTime;
        this.ad = ad;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Clicks within 1500 ms of the previous click are dropped, even if that click was itself
        // ignored. The stamp is updated before the check, so steady fast tapping keeps being
        // suppressed.
        long d = currentTime - this.lastClickTime.e;
        this.lastClickTime.e = System.currentTimeMillis();
        if (d < 1500) {
            return;
        }
        LinkRouter.Companion.route(owner.this$0, this.ad);
    }

}
