/*
 * A zero-argument action shared as INSTANCE. Each time it runs, it builds and shows a new
 * MessageDialog with a fixed title, a message about when payments arrive, and one button label.
 */
package app.handler;

import com.kongzue.dialogx.dialogs.MessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WithdrawTipDialog extends Lambda implements Function0 {
    public static final WithdrawTipDialog INSTANCE;

    public WithdrawTipDialog() {
        super(0);
    }

    public Object invoke() {
        new MessageDialog("温馨提示", "支付成功后，一般在2-10分钟内到账，如超时未到账，请联系在线客服为您解决！", "已支付").show();
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new WithdrawTipDialog();
    }
}
