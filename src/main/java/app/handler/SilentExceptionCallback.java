/*
 * Exception handler that does nothing with its argument. It keeps no state, so the single static
 * instance is shared.
 */
package app.handler;

public final class SilentExceptionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final SilentExceptionCallback instance = new SilentExceptionCallback();

    public SilentExceptionCallback() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null argument throws here instead of being ignored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Exception) obj, "it");
        return kotlin.Unit.INSTANCE;
    }
}
