/*
 * Failure callback for the exchange screen. It ignores the value it receives and calls showError
 * with 1000L on the exchange view in the activity's binding.
 */
package app.handler;

import com.ralsatia.qz.databinding.ActivityExchangeBinding;
import com.ralsatia.qz.ui.me.ExchangeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExchangeErrorHandler extends Lambda implements Function1 {
    public final ExchangeActivity activity;

    public ExchangeErrorHandler(final ExchangeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(final Object o) {
        ((ActivityExchangeBinding)this.activity.getBinding()).exchange.showError(1000L);
        return Unit.INSTANCE;
    }
}
