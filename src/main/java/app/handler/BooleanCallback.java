package app.handler;

import o.s.b.l_2;
import o.s.c.j;

/**
 * 将布尔结果转交给回调函数
 */
public final class BooleanCallback<T> implements n.a.a.d.b_2 {

    public final l_2 action;

    public BooleanCallback(l_2 action) {
        this.action = action;
    }

    @Override
    public final void a(Object t) {
        // The argument is cast to Boolean, so any other value type throws ClassCastException.
        Boolean it = (Boolean) t;
        l_2 action = this.action;
        j.d(it, "it");
        action.invoke(it);
    }
}
