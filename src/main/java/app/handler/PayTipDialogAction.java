package app.handler;

/**
 * Shared stateless action that WalletBuyCallback runs after a purchase starts.
 */
public final class PayTipDialogAction extends o.s.c.k_2 implements o.s.b.a {
    public static final PayTipDialogAction instance = new PayTipDialogAction();

    public PayTipDialogAction() {
        super(0);
    }

    @Override // o.s.b.a
    public Object invoke() {
        new b.o.a.b.v("温馨提示", "支付成功后，一般在2-10分钟内到账，如超时未到账，请联系在线客服为您解决！", "已支付").r();
        return o.l_2.a;
    }
}
