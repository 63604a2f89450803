/*
 * Shared error callback that discards the exception it gets; it is passed as the error handler of
 * the user/info request, so failures there change nothing.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorHandler extends Lambda implements Function1 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Exception) obj);
        return Unit.INSTANCE;
    }

    // The error is ignored.
    public final void invoke(Exception exc) {
    }
}
