package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringAction2 extends Lambda implements Function1 {
    public static final EmptyStringAction2 INSTANCE = new EmptyStringAction2();

    public EmptyStringAction2() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    // The value is ignored.
    public final void invoke(String str) {
    }
}
