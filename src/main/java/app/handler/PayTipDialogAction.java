/*
 * No-argument action that shows a MessageDialog with a fixed payment-arrival tip.
 * WalletBuyCallback passes its single shared instance as the step that runs after payment.
 */
package app.handler;

public final class PayTipDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PayTipDialogAction instance = new PayTipDialogAction();

    public PayTipDialogAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        new com.kongzue.dialogx.dialogs.MessageDialog("温馨提示", "支付成功后，一般在2-10分钟内到账，如超时未到账，请联系在线客服为您解决！", "已支付").show();
        return kotlin.Unit.INSTANCE;
    }
}
