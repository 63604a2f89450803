/*
 * Initializer for a lazily created SizedVideoAdapter; the shared instance holds no state, and each
 * invoke builds a fresh adapter.
 */
package app.search.history;

import app.ui.adapter.SizedVideoAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuessAdapterFactory extends Lambda implements Function0 {
    public static final GuessAdapterFactory instance = new GuessAdapterFactory();

    public GuessAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SizedVideoAdapter();
    }
}
