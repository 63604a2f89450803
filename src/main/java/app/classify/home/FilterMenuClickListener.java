/*
 * Opens the tag filter as a bottom-aligned DialogX CustomDialog whose view is
 * dialog_classify_menu, filled in by FilterMenuBinder. A new dialog is built on each accepted tap.
 */
package app.classify.home;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

import com.ralsatia.daxiang.saohuo.R;

import kotlin.jvm.internal.Ref;

public final class FilterMenuClickListener implements View.OnClickListener {
    public final Ref.LongRef $clickGuard;
    public final ClassifyFragment this$0;

    public FilterMenuClickListener(Ref.LongRef clickGuard, ClassifyFragment classifyFragment) {
        this.$clickGuard = clickGuard;
        this.this$0 = classifyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef guard = this.$clickGuard;
        long elapsed = currentTimeMillis - guard.element;
        // The first tap passes because the holder starts at 0; later taps are measured from the
        // previous tap, whether or not it was accepted.
        guard.element = System.currentTimeMillis();
        // Ignore taps that come within 1500 ms of the previous one.
        if (elapsed >= 1500) {
            CustomDialog dialog = CustomDialog.build();
            // The binder gets this listener so it can reach the fragment's tag adapter through
            // this$0.
            dialog.setCustomView(new FilterMenuBinder(R.layout.dialog_classify_menu, this));
            dialog.setAlign(CustomDialog.ALIGN.BOTTOM);
            dialog.setMaskColor((int) 3003121664L);
            dialog.show();
        }
    }
}
