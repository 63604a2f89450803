/*
 * Success callback for the exchange screen, and its argument is not used. It marks the exchange
 * view as succeeded, empties the input field and shows a short pop-up message. It then refreshes
 * the code list fragment so the list reloads with the latest entries.
 */
package app.handler;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralsatia.qz.databinding.ActivityExchangeBinding;
import com.ralsatia.qz.ui.me.ExchangeActivity;

import com.kongzue.dialogx.dialogs.PopTip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExchangeSuccessHandler extends Lambda implements Function1 {
    public final ExchangeActivity activity;

    public ExchangeSuccessHandler(final ExchangeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(final Object o) {
        ((ActivityExchangeBinding)this.activity.getBinding()).exchange.showSucceed();
        final ActivityExchangeBinding activityExchangeBinding = (ActivityExchangeBinding)this.activity.getBinding();
        final AppCompatEditText et = activityExchangeBinding.et;
        final Editable text = et.getText();
        // getText on an EditText can return null, so the clear is guarded.
        if (text != null) {
            text.clear();
        }
        PopTip.show("兑换成功");
        ((CodeListFragment)this.activity.fragment.getValue()).refresh();
        return Unit.INSTANCE;
    }
}
