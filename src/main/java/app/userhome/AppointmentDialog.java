/*
 * Binds the content of a DialogX CustomDialog shown from UserHomeActivity; the int is passed
 * straight to OnBindView's constructor. onBind wires three controls in the bound view. btn gets a
 * ThrottledClickListener that starts RzActivity and dismisses the dialog. btnClose and tvClose
 * each get a DismissClickListener over the same dialog, tagged 0 and 1. Each control gets its own
 * LongRef click time, so taps on one never delay another.
 */
package app.userhome;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.ui.userhome.UserHomeActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import unnamed.DismissClickListener;

public final class AppointmentDialog extends OnBindView {
    public final UserHomeActivity activity;

    public AppointmentDialog(UserHomeActivity userHomeActivity, int i) {
        super(i);
        this.activity = userHomeActivity;
    }

    @Override
    public void onBind(Object value, View view) {
        CustomDialog dialog = (CustomDialog) value;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(view, "v");
        View findViewById = view.findViewById(R.id.btn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById<CommonButton>(R.id.btn)");
        // The stored time starts at 0, so the first tap on btn is far more than 1500 ms after it
        // and always passes the throttle.
        Ref.LongRef btnClickTime = new Ref.LongRef();
        btnClickTime.element = 0;
        findViewById.setOnClickListener(new ThrottledClickListener(btnClickTime, this, dialog));
        View findViewById2 = view.findViewById(R.id.btnClose);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "v.findViewById<ImageView>(R.id.btnClose)");
        Ref.LongRef closeClickTime = new Ref.LongRef();
        closeClickTime.element = 0;
        // The first argument, 0 here and 1 for tvClose below, is passed along unexplained; both
        // listeners receive the same dialog.
        findViewById2.setOnClickListener(new DismissClickListener(0, closeClickTime, dialog));
        View findViewById3 = view.findViewById(R.id.tvClose);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "v.findViewById<TextView>(R.id.tvClose)");
        Ref.LongRef tvCloseClickTime = new Ref.LongRef();
        tvCloseClickTime.element = 0;
        findViewById3.setOnClickListener(new DismissClickListener(1, tvCloseClickTime, dialog));
    }
}
