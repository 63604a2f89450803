package app.handler.signin;

import b.k.a.a.p1.c0;
import b.o.a.b.d0;

import com.ralsatia.qz.ui.me.sign_in.SignInActivity;

import k.a.w0;

import o.s.b.l_2;
import o.s.c.k_2;

public final class SignInSuccessHandler extends k_2 implements l_2 {

    public final SignInActivity activity;

    public SignInSuccessHandler(SignInActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object t) {
        // The result string is unused. Success shows a toast, then DelayedRefreshCoroutine starts.
        String it = (String) t;
        d0.s("签到成功");
        w0 scope = w0.e;
        c0.m0(scope, k.a.a.k_2.b_4, 0, new DelayedRefreshCoroutine(this, null), 2, null);
        return o.l_2.a;
    }
}
