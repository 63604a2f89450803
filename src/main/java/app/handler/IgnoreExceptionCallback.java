package app.handler;

/**
 * Error handler that drops the exception. It holds no state, so one shared instance serves
 * everyone.
 */
public final class IgnoreExceptionCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public static final IgnoreExceptionCallback instance = new IgnoreExceptionCallback();

    public IgnoreExceptionCallback() {
        super(1);
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        o.s.c.j.e((Exception) obj, "it");
        return o.l_2.a;
    }
}
