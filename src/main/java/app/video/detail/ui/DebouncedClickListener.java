package app.video.detail.ui;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

import kotlin.jvm.internal.Ref;

/**
 * Dismisses the callback dialog only when at least 1500 ms passed since the previous click; with a null
 * callback, clicks do nothing.
 */
final public class DebouncedClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final CustomDialog callback;

    public DebouncedClickListener(Ref.LongRef lastClickTime, CustomDialog callback) {
        this.lastClickTime = lastClickTime;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef lastClickTime = this.lastClickTime;
        // With lastClickTime starting at 0, the first click always passes.
        long elapsed = currentTimeMillis - lastClickTime.element;
        // every click restarts the 1500 ms window, ignored ones too
        lastClickTime.element = System.currentTimeMillis();
        if (elapsed < 1500L) {
            return;
        }

        if (this.callback != null) {
            this.callback.dismiss();
        }
    }
}
