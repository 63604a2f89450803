/*
 * Debounced dismiss button for a dialog: a click closes the popup unless it comes within 1.5 s of
 * the previous click on the same shared clock.
 */
package app.ui.listener;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

import kotlin.jvm.internal.Ref;

public final class ThrottledClickListener implements View.OnClickListener {
    /**
     * Shared by reference, so other listeners holding this LongRef debounce against the same time.
     */
    public final Ref.LongRef lastClickTime;

    public final CustomDialog popup;

    public ThrottledClickListener(Ref.LongRef lastClickTime, CustomDialog popup) {
        this.lastClickTime = lastClickTime;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef lastClick = this.lastClickTime;
        long elapsed = currentTimeMillis - lastClick.element;
        // The time is stored before the check, so rejected taps also restart the window.
        lastClick.element = System.currentTimeMillis();
        // Ignore clicks that come within 1.5 s of the previous one.
        if (elapsed < 1500) {
            return;
        }
        this.popup.dismiss();
    }
}
