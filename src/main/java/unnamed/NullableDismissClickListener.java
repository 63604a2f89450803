/*
 * Closes an optional CustomDialog on tap once at least 1500 ms have passed since the previous tap,
 * doing nothing when the dialog reference is null; modes 0 and 1 run the same code.
 */
package unnamed;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

import kotlin.jvm.internal.Ref;

// Debounced click handler: clicks within 1500 ms of the previous one are ignored.
public final class NullableDismissClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are valid; other values throw in onClick.
     */
    public final int mode;
    public final Object timer;
    /**
     * May be null; an accepted tap then only updates the timestamp and returns.
     */
    public final Object dismissible;

    public NullableDismissClickListener(int mode, Object timer, Object dismissible) {
        this.mode = mode;
        this.timer = timer;
        this.dismissible = dismissible;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                long now = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) this.timer;
                // The stamp is rewritten before the check result is used. With the last tap at
                // 20000, a tap at 21400 is dropped, since 1400 is less than 1500, and it resets
                // the stamp to 21400, so the next accepted tap must come at 22900 or later.
                long elapsed = now - lastClick.element;
                lastClick.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    CustomDialog popup = (CustomDialog) this.dismissible;
                    // A null dialog is allowed here, so the same listener can be attached before
                    // the dialog exists.
                    if (popup != null) {
                        popup.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                long now = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) this.timer;
                long elapsed = now - lastClick.element;
                lastClick.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    CustomDialog popup = (CustomDialog) this.dismissible;
                    if (popup != null) {
                        popup.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Unknown modes throw a NullPointerException.
                throw null;
            }
        }
    }
}
