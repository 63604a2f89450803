package app.classify.home;

import com.ralsatia.daxiang.saohuo.R;

import o.s.c.k_2;

/**
 * Builds the tag adapter held by tagAdapter$delegate. The tag row and the filter dialog share this
 * one instance.
 */
public final class TagListProvider extends k_2 implements o.s.b.a {
    public final ClassifyFragment this$0;

    public TagListProvider(ClassifyFragment classifyFragment) {
        super(0);
        this.this$0 = classifyFragment;
    }

    @Override
    public Object invoke() {
        TagAdapter adapter = new TagAdapter(this, R.layout.item_classify);
        adapter.setOnItemClickListener(new TagClickListener(adapter, this));
        return adapter;
    }
}
