/*
 * Error path for wallet requests. It only hides the activity's dialog, and no message is shown
 * here for the failure.
 */
package app.handler;

import com.ralsatia.qz.ui.me.WalletActivity;

public final class WalletErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WalletActivity activity;

    public WalletErrorCallback(WalletActivity walletActivity) {
        super(1);
        this.activity = walletActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null exception throws before the dialog is hidden.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Exception) obj, "it");
        this.activity.hideDialog();
        return kotlin.Unit.INSTANCE;
    }
}
