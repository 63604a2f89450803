/*
 * Kotlin zero-argument function singleton whose invoke returns a new empty HashMap on each call,
 * used here as a lazy initializer.
 */
package app.topic;

import java.util.HashMap;

import kotlin.jvm.internal.Lambda;

public final class HashMapFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final HashMapFactory INSTANCE = new HashMapFactory();

    public HashMapFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HashMap<>();
    }
}
