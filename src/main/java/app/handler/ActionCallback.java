/*
 * Adapts a no-argument action into a one-argument function: invoke ignores its argument, runs the
 * wrapped action once and returns Unit.
 */
package app.handler;

public final class ActionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 action;

    public ActionCallback(kotlin.jvm.functions.Function0 action) {
        super(1);
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
