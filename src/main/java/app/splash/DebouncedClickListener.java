/*
 * Click handler that opens the ID card screen from the update dialog's activity unless the click
 * comes within 1500 ms of the previous one.
 */
package app.splash;

import android.view.View;

import com.ralsatia.qz.ui.me.IDcardActivity;

import kotlin.jvm.internal.Ref;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final UpdateDialogHolder dialogHolder;

    public DebouncedClickListener(Ref.LongRef clickTime, UpdateDialogHolder updateDialogHolder) {
        this.lastClickTime = clickTime;
        this.dialogHolder = updateDialogHolder;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - this.lastClickTime.element;
        // The time is saved even for ignored clicks, so with clicks at 10000, 11000 and 12000 ms
        // the last two each differ by 1000 and are both dropped.
        this.lastClickTime.element = System.currentTimeMillis();
        // Ignore clicks within 1500 ms of the previous one.
        if (j < 1500) {
            return;
        }
        IDcardActivity.start(this.dialogHolder.activity);
    }
}
