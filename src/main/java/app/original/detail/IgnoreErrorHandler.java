package app.original.detail;

import o.s.b.l_2;
import o.s.c.j;
import o.s.c.k_2;

/**
 * Failure callback that accepts any exception and ignores it, so a failed request leaves the
 * screen as it was.
 */
public final class IgnoreErrorHandler extends k_2 implements l_2 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        invoke2((Exception) obj);
        return o.l_2.a;
    }

    public final void invoke2(Exception exc) {
        j.e(exc, "it");
    }
}
