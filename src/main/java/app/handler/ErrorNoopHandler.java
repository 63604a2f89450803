/*
 * A single shared one-argument callback that does nothing with its argument and returns Unit. It
 * behaves exactly like ErrorIgnoreHandler.
 */
package app.handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorNoopHandler extends Lambda implements Function1 {
    public static final ErrorNoopHandler INSTANCE;

    public ErrorNoopHandler() {
        super(1);
    }

    @Override
    public Object invoke(final Object o) {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new ErrorNoopHandler();
    }
}
