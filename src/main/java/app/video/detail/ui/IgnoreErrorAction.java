/*
 * One-argument callback that ignores its argument and returns Unit. It holds no state, so the
 * single INSTANCE can be shared.
 */
package app.video.detail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final public class IgnoreErrorAction extends Lambda implements Function1 {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    public IgnoreErrorAction() {
        super(1);
    }

    @Override
    public Object invoke(Object error) {
        return Unit.INSTANCE;
    }
}
