/*
 * Singleton one-argument callback that only null-checks the Exception it receives and returns
 * Unit, so an error handed to it goes no further.
 */
package app.topic;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopicErrorIgnorer extends Lambda implements Function1 {
    public static final TopicErrorIgnorer INSTANCE = new TopicErrorIgnorer();

    public TopicErrorIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((Exception) value, "it");
        return kotlin.Unit.INSTANCE;
    }
}
