/*
 * Dismisses a dialog when clicked, accepting at most one click per 1500 ms. The click-time holder
 * is passed in by reference, so every listener built on one holder shares the window.
 */
package app.handler;

import android.view.View;

public final class ThrottledClickListener implements View.OnClickListener {
    public final com.kongzue.dialogx.dialogs.CustomDialog listener;
    public final kotlin.jvm.internal.Ref.LongRef lastClickTime;

    public ThrottledClickListener(kotlin.jvm.internal.Ref.LongRef lastClickTime, com.kongzue.dialogx.dialogs.CustomDialog listener) {
        this.lastClickTime = lastClickTime;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        kotlin.jvm.internal.Ref.LongRef lastClickTime = this.lastClickTime;
        long j = currentTimeMillis - lastClickTime.element;
        // The time is updated before the check. For example, taps at 0, 1000 and 2000 ms after an
        // accepted tap are all rejected.
        lastClickTime.element = System.currentTimeMillis();
        if (j >= 1500) {
            com.kongzue.dialogx.dialogs.CustomDialog listener = this.listener;
            // If the dialog is null, an accepted click has no effect.
            if (listener != null) {
                listener.dismiss();
            }
        }
    }
}
