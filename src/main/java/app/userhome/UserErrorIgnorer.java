/*
 * Singleton one-argument callback that only null-checks the Exception it is given and returns
 * Unit, leaving the error otherwise unhandled.
 */
package app.userhome;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserErrorIgnorer extends Lambda implements Function1 {
    public static final UserErrorIgnorer INSTANCE = new UserErrorIgnorer();

    public UserErrorIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((Exception) value, "it");
        return kotlin.Unit.INSTANCE;
    }
}
