/*
 * Success callback for the classify request. It always clears the loading state through
 * showComplete; then, for a non-null response, it fills the category and tag adapters and keeps
 * the tag list on the fragment.
 */
package app.classify.home;

import com.ralsatia.qz.bean.response.ClassifyBean;
import com.ralsatia.qz.bean.response.TagBean;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClassifySuccessHandler extends Lambda implements Function1 {
    public final ClassifyFragment this$0;

    public ClassifySuccessHandler(ClassifyFragment classifyFragment) {
        super(1);
        this.this$0 = classifyFragment;
    }

    @Override
    public Object invoke(Object obj) {
        ClassifyBean classifyBean = (ClassifyBean) obj;
        this.this$0.showComplete();
        // A null body leaves both lists and the stored tags as they were, while the page still
        // leaves its loading state.
        if (classifyBean != null) {
            ((CategoryMenuAdapter) this.this$0.categoryAdapter$delegate.getValue()).setList(classifyBean.categories);
            ClassifyFragment.access$getTagAdapter(this.this$0).setList(classifyBean.tags);
            List<TagBean> tags = classifyBean.tags;
            Intrinsics.checkNotNullExpressionValue(tags, "it.tags");
            // The same list object backs the tag adapter and the fragment's tags field.
            this.this$0.tags = tags;
        }
        return kotlin.Unit.INSTANCE;
    }
}
