package app.classify.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure callback. It shows the error view, and that view's retry button calls loadClassify
 * again.
 */
public final class ClassifyErrorHandler extends Lambda implements Function1 {
    public final ClassifyFragment this$0;

    public ClassifyErrorHandler(ClassifyFragment classifyFragment) {
        super(1);
        this.this$0 = classifyFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "it");
        this.this$0.showError(new RetryLoadClickListener(this));
        return kotlin.Unit.INSTANCE;
    }
}
