/*
 * Click handler for a share-log row. After a 1.5-second throttle, it opens the link of the row's
 * ad through LinkRouter in the host's activity. The throttle timer is a LongRef supplied by
 * whoever creates the listener.
 */
package app.handler;

import android.view.View;

import app.util.links.LinkRouter;

import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.bean.response.ShareLogBean;
import com.ralsatia.qz.ui.me.ShareLogActivity;

import kotlin.jvm.internal.Ref;

public final class ShareLogClickListener implements View.OnClickListener {
    public final Ref.LongRef clickTimer;
    public final ShareLogBean shareLog;
    public final ShareLogHandler host;

    public ShareLogClickListener(final Ref.LongRef clickTimer, final ShareLogBean shareLog, final ShareLogHandler host, final ShareLogBean shareLog2) {
        this.clickTimer = clickTimer;
        this.shareLog = shareLog;
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long elapsed = currentTimeMillis - this.clickTimer.element;
        // The timer is updated even for ignored taps, so taps that keep arriving under 1.5 seconds
        // apart are all ignored.
        this.clickTimer.element = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within 1.5 seconds
        if (elapsed < 1500) {
            return;
        }
        final LinkRouter.Companion companion = LinkRouter.companion;
        final ShareLogActivity activity = this.host.getActivity();
        // The ad is read on each accepted click, so the link opened is the one the bean holds at
        // tap time.
        final AdBean ad = this.shareLog.getAd();
        final String link = ad.getLink();
        LinkRouter.Companion.openUrl$default(companion, activity, link, null, 4);
    }
}
