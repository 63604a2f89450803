/*
 * Lazily builds the tag adapter for ClassifyFragment: a TagAdapter on item_classify with
 * TagItemClickListener attached, created once and reused by the tag strip and the filter dialog.
 */
package app.classify.home;

import com.ralsatia.daxiang.saohuo.R;

import kotlin.jvm.internal.Lambda;

public final class TagListProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ClassifyFragment this$0;

    public TagListProvider(ClassifyFragment classifyFragment) {
        super(0);
        this.this$0 = classifyFragment;
    }

    @Override
    public Object invoke() {
        TagAdapter adapter = new TagAdapter(this, R.layout.item_classify);
        adapter.setOnItemClickListener(new TagItemClickListener(adapter, this));
        return adapter;
    }
}
