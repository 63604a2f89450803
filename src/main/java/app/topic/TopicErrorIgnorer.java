package app.topic;

import o.s.b.l_2;
import o.s.c.j;
import o.s.c.k_2;

/**
 * Failure handler that drops the exception and returns the unit value, with no other effect.
 */
public final class TopicErrorIgnorer extends k_2 implements l_2 {
    public static final TopicErrorIgnorer INSTANCE = new TopicErrorIgnorer();

    public TopicErrorIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        j.e((Exception) value, "it");
        return o.l_2.a;
    }
}
