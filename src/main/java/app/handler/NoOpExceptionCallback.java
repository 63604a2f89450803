/*
 * Error callback that swallows the Exception it receives. It is stateless, so one shared instance
 * is used wherever a do-nothing handler is needed.
 */
package app.handler;

public final class NoOpExceptionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpExceptionCallback instance = new NoOpExceptionCallback();

    public NoOpExceptionCallback() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null argument throws here instead of being silently accepted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Exception) obj, "it");
        return kotlin.Unit.INSTANCE;
    }
}
