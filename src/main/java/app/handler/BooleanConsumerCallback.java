package app.handler;

/**
 * Forwards each Boolean it receives, unchanged, to the wrapped one-argument callback.
 */
public final class BooleanConsumerCallback<T> implements n.a.a.d.b_2 {
    public final o.s.b.l_2 callback;

    public BooleanConsumerCallback(o.s.b.l_2 callback) {
        this.callback = callback;
    }

    @Override // n.a.a.d.b_2
    public void a(Object obj) {
        Boolean bool = (Boolean) obj;
        o.s.b.l_2 callback = this.callback;
        o.s.c.j.d(bool, "it");
        callback.invoke(bool);
    }
}
