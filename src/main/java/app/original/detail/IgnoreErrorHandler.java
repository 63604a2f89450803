/*
 * Shared error callback that takes an exception and does nothing with it, so a failed request
 * leaves the screen as it was; only a null argument fails, through the Kotlin null check.
 */
package app.original.detail;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorHandler extends Lambda implements Function1 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke2((Exception) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke2(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
    }
}
