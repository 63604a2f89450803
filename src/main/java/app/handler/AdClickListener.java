/*
 * Opens an ad through LinkRouter when its view is clicked. Clicks are throttled by a click-time
 * holder that is shared with whoever creates the listener, and a click that comes less than 1500
 * ms after the previous one is dropped.
 */
package app.handler;

import android.view.View;

import app.util.links.LinkRouter;
import com.ralsatia.qz.bean.AdBean;

public final class AdClickListener implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.LongRef lastClickTime;
    public final AdBean ad;
    public final VipDataCallback callback;

    public AdClickListener(kotlin.jvm.internal.Ref.LongRef lastClickTime, AdBean adBean, VipDataCallback vipDataCallback) {
        this.lastClickTime = lastClickTime;
        this.ad = adBean;
        this.callback = vipDataCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        kotlin.jvm.internal.Ref.LongRef lastClickTime = this.lastClickTime;
        long j = currentTimeMillis - lastClickTime.element;
        // The time is stored even when the click is dropped. So after an accepted tap at T, taps
        // at T+1000 and T+2000 are both dropped, because each one resets the window.
        lastClickTime.element = System.currentTimeMillis();
        if (j >= 1500) {
            LinkRouter.companion.openAd(this.callback.activity, this.ad);
        }
    }
}
