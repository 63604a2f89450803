/*
 * A one-argument callback shared through a single INSTANCE. It discards whatever it is passed and
 * only returns Unit, so any value handed to it is dropped.
 */
package app.handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorIgnoreHandler extends Lambda implements Function1 {
    public static final ErrorIgnoreHandler INSTANCE;

    public ErrorIgnoreHandler() {
        super(1);
    }

    @Override
    public Object invoke(final Object o) {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new ErrorIgnoreHandler();
    }
}
