package app.handler.signin;

import b.o.a.b.d0;

import com.ralsatia.qz.ui.me.sign_in.SignInActivity;

import o.s.b.l_2;
import o.s.c.k_2;

public final class RedeemSuccessHandler extends k_2 implements l_2 {

    public final SignInActivity activity;

    public RedeemSuccessHandler(SignInActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object t) {
        // The result string is unused.
        String it = (String) t;
        d0.s("兑换成功");
        // Reloads the sign info so the page reflects the exchange.
        activity.loadSignInfo();
        return o.l_2.a;
    }
}
