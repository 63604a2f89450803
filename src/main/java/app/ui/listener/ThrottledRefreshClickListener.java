/*
 * Debounced click handler that dismisses the popup and does nothing else. A click within 1.5 s of
 * the previous one on the shared clock is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

import kotlin.jvm.internal.Ref;

public final class ThrottledRefreshClickListener implements View.OnClickListener {
    /**
     * A single LongRef can be passed to several listeners so that they share one debounce clock.
     */
    public final Ref.LongRef lastClickTime;

    public final CustomDialog popup;

    public ThrottledRefreshClickListener(Ref.LongRef lastClickTime, CustomDialog popup) {
        this.lastClickTime = lastClickTime;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef lastClick = this.lastClickTime;
        long elapsed = currentTimeMillis - lastClick.element;
        // The time is stored before the comparison, so a rejected tap also moves the window
        // forward.
        lastClick.element = System.currentTimeMillis();
        // Ignore clicks that come within 1.5 s of the previous one.
        if (elapsed < 1500) {
            return;
        }
        this.popup.dismiss();
    }
}
