/*
 * Failure callback for the withdrawal screen. It ignores its argument and calls showError on the
 * btn view in the activity's binding.
 */
package app.handler;

import com.ralsatia.qz.databinding.ActivityTxBinding;
import com.ralsatia.qz.ui.me.TxActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TxErrorHandler extends Lambda implements Function1 {
    public final TxActivity activity;

    public TxErrorHandler(final TxActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(final Object o) {
        ((ActivityTxBinding)this.activity.getBinding()).btn.showError();
        return Unit.INSTANCE;
    }
}
