package app.handler;

/**
 * Error handler that drops the exception. It is stateless, so one shared instance serves all
 * callers.
 */
public final class SilentExceptionCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public static final SilentExceptionCallback instance = new SilentExceptionCallback();

    public SilentExceptionCallback() {
        super(1);
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        o.s.c.j.e((Exception) obj, "it");
        return o.l_2.a;
    }
}
