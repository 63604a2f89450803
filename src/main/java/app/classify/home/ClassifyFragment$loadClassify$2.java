package app.classify.home;

import o.s.b.l_2;
import o.s.c.j;
import o.s.c.k_2;

/**
 * Failure callback. It shows the error view, and that view's retry button calls loadClassify
 * again.
 */
public final class ClassifyFragment$loadClassify$2 extends k_2 implements l_2 {
    public final ClassifyFragment this$0;

    public ClassifyFragment$loadClassify$2(ClassifyFragment classifyFragment) {
        super(1);
        this.this$0 = classifyFragment;
    }

    @Override
    public Object invoke(Object obj) {
        j.e((Exception) obj, "it");
        this.this$0.showError(new RetryLoadClickListener(this));
        return o.l_2.a;
    }
}
