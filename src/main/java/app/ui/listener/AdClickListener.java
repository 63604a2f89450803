/*
 * Click handler for the home ad dialog. After a 1.5 s debounce, it opens the ad from the
 * activity's system info through LinkRouter and then dismisses the popup. The debounce clock is a
 * shared LongRef.
 */
package app.ui.listener;

import android.view.View;

import app.util.links.LinkRouter;
import com.kongzue.dialogx.dialogs.CustomDialog;

import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.ui.MainActivity;

import kotlin.jvm.internal.Ref;

public final class AdClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;

    public final MainActivity.AdDialogBinder adDialog;

    public final CustomDialog popup;

    public AdClickListener(Ref.LongRef lastClickTime, MainActivity.AdDialogBinder adDialog, CustomDialog popup) {
        this.lastClickTime = lastClickTime;
        this.adDialog = adDialog;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef lastClick = this.lastClickTime;
        long elapsed = currentTimeMillis - lastClick.element;
        // The time is stored before the check, so a rejected tap also pushes the window forward.
        lastClick.element = System.currentTimeMillis();
        // Ignore clicks that come within 1.5 s of the previous one.
        if (elapsed < 1500) {
            return;
        }
        LinkRouter.Companion companion = LinkRouter.companion;
        MainActivity mainActivity = this.adDialog.activity;
        MainActivity.Companion mainActivityCompanion = MainActivity.companion;
        // The ad is read at click time rather than at construction, so it follows the activity's
        // current system info.
        AdBean adBean = mainActivity.getSystemInfo().home_alter_ad;
        companion.openAd(mainActivity, adBean);
        // Dismissal comes after openAd, so an exception thrown by openAd leaves the popup open.
        this.popup.dismiss();
    }
}
