package app.handler;

/**
 * Error handler that drops the exception. Being stateless, it uses one shared instance.
 */
public final class NoOpExceptionCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public static final NoOpExceptionCallback instance = new NoOpExceptionCallback();

    public NoOpExceptionCallback() {
        super(1);
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        o.s.c.j.e((Exception) obj, "it");
        return o.l_2.a;
    }
}
