package app.handler.diff;

import o.s.b.l_2;
import o.s.c.j;
import o.s.c.k_2;

/**
 * Exception handler that discards its argument. It holds no state, so the single INSTANCE is
 * shared.
 */
public final class ErrorIgnorerAlt extends k_2 implements l_2 {

    public static final ErrorIgnorerAlt INSTANCE = new ErrorIgnorerAlt();

    public ErrorIgnorerAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object t) {
        Exception it = (Exception) t;
        j.e(it, "it");
        return o.l_2.a;
    }

}
