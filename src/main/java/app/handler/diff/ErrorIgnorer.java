/*
 * A single stateless function that takes an Exception, throws only when the argument is null, and
 * otherwise returns Unit, so any error passed in is dropped.
 */
package app.handler.diff;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorIgnorer extends Lambda implements Function1 {

    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public ErrorIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object t) {
        Exception it = (Exception) t;
        Intrinsics.checkNotNullParameter(it, "it");
        return kotlin.Unit.INSTANCE;
    }

}
