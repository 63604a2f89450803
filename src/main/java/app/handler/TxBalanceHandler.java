/*
 * Balance callback for the withdrawal screen. When given a TxBean, it saves the balance into the
 * activity's initialAmount and fills two text views. The first shows a fixed label followed by the
 * balance, with the amount colored. The second shows the fee rate as a percentage between fixed
 * text. A null result leaves the screen unchanged.
 */
package app.handler;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ralsatia.qz.bean.response.TxBean;
import com.ralsatia.qz.databinding.ActivityTxBinding;
import com.ralsatia.qz.ui.me.TxActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TxBalanceHandler extends Lambda implements Function1 {
    public final TxActivity activity;

    public TxBalanceHandler(final TxActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(final Object o) {
        if (o != null) {
            final TxBean txBean = (TxBean)o;
            final TxActivity activity = this.activity;
            final String balance = txBean.balance;
            // Keeps the raw balance string on the activity for later use there.
            activity.initialAmount = balance;
            final ActivityTxBinding activityTxBinding = (ActivityTxBinding)this.activity.getBinding();
            // The label is five characters long, and the span start below depends on that.
            // Changing the label means changing that offset.
            final String str = new StringBuilder("\u53ef\u63d0\u73b0\u4f59\u989d").append(txBean.balance).append('\u5143').toString();
            // The span runs from index 5 to the end of the string. For example, balance "12.50"
            // gives an 11-character string, so indices 5 to 11 cover the amount and the closing
            // unit character.
            final SpannableStringBuilder spannable = new SpannableStringBuilder(str);
            // Highlight the amount after the five-character label
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0562")), 5, str.length(), 34);
            final TextView tvBalance = activityTxBinding.tvBalance;
            tvBalance.setText(spannable);
            final TextView tvTips = activityTxBinding.tvTips;
            // For example, a fee_rate of "5" appears as the fixed prefix, then "5%", then the
            // fixed suffix.
            tvTips.setText(new StringBuilder("\u6536\u53d6").append(txBean.fee_rate).append("%\u624b\u7eed\u8d39").toString());
        }
        return Unit.INSTANCE;
    }
}
