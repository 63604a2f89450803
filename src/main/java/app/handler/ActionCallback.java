package app.handler;

/**
 * Runs the wrapped action and ignores the argument it is given.
 */
public final class ActionCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public final o.s.b.a action;

    public ActionCallback(o.s.b.a action) {
        super(1);
        this.action = action;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        this.action.invoke();
        return o.l_2.a;
    }
}
