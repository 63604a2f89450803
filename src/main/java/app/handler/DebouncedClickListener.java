/*
 * Dismisses a dialog on click, ignoring any click within 1500 ms of the previous one. The
 * click-time holder is shared by reference, so listeners given the same holder throttle each
 * other.
 */
package app.handler;

import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
    public final com.kongzue.dialogx.dialogs.CustomDialog listener;
    public final kotlin.jvm.internal.Ref.LongRef lastClickTime;

    public DebouncedClickListener(kotlin.jvm.internal.Ref.LongRef lastClickTime, com.kongzue.dialogx.dialogs.CustomDialog listener) {
        this.lastClickTime = lastClickTime;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        kotlin.jvm.internal.Ref.LongRef lastClickTime = this.lastClickTime;
        long j = currentTimeMillis - lastClickTime.element;
        // This is written before the check, so a steady run of taps less than 1500 ms apart keeps
        // every one of them ignored.
        lastClickTime.element = System.currentTimeMillis();
        if (j >= 1500) {
            com.kongzue.dialogx.dialogs.CustomDialog listener = this.listener;
            // With a null dialog, an accepted click does nothing.
            if (listener != null) {
                listener.dismiss();
            }
        }
    }
}
