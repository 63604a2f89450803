package app.userhome;

import o.s.b.l_2;
import o.s.c.j;
import o.s.c.k_2;

public final class UserErrorIgnorer extends k_2 implements l_2 {
    public static final UserErrorIgnorer INSTANCE = new UserErrorIgnorer();

    public UserErrorIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        j.e((Exception) value, "it");
        return o.l_2.a;
    }
}
