/*
 * Error callback that accepts an Exception and discards it. It holds no state, so one shared
 * instance serves every caller.
 */
package app.handler;

public final class IgnoreExceptionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreExceptionCallback instance = new IgnoreExceptionCallback();

    public IgnoreExceptionCallback() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null argument throws here instead of being ignored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Exception) obj, "it");
        return kotlin.Unit.INSTANCE;
    }
}
