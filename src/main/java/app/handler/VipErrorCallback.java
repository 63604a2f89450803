/*
 * Error path for VIP requests. It only hides the activity's dialog, and no message is shown here
 * for the failure.
 */
package app.handler;

import com.ralsatia.qz.ui.me.VipActivity;

public final class VipErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final VipActivity activity;

    public VipErrorCallback(VipActivity vipActivity) {
        super(1);
        this.activity = vipActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null exception throws before the dialog is hidden.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Exception) obj, "it");
        this.activity.hideDialog();
        return kotlin.Unit.INSTANCE;
    }
}
