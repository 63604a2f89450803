package app.topic;

import java.util.HashMap;

import o.s.c.k_2;

/**
 * Lazy initializer. Each invoke returns a new, empty HashMap.
 */
public final class HashMapFactory extends k_2 implements o.s.b.a {
    public static final HashMapFactory INSTANCE = new HashMapFactory();

    public HashMapFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HashMap<>();
    }
}
