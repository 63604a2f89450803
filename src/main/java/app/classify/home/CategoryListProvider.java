package app.classify.home;

import com.ralsatia.daxiang.saohuo.R;

import o.s.c.k_2;

/**
 * Builds the category adapter and wires its item clicks to that same adapter instance.
 */
public final class CategoryListProvider extends k_2 implements o.s.b.a {
    public final ClassifyFragment this$0;

    public CategoryListProvider(ClassifyFragment classifyFragment) {
        super(0);
        this.this$0 = classifyFragment;
    }

    @Override
    public Object invoke() {
        CategoryMenuAdapter adapter = new CategoryMenuAdapter(this, R.layout.item_classify);
        adapter.setOnItemClickListener(new CategoryClickListener(adapter, this));
        return adapter;
    }
}
