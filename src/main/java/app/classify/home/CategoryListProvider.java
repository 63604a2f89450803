package app.classify.home;

import com.ralsatia.daxiang.saohuo.R;

import kotlin.jvm.internal.Lambda;

/**
 * Builds the category adapter and wires its item clicks to that same adapter instance.
 */
public final class CategoryListProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ClassifyFragment this$0;

    public CategoryListProvider(ClassifyFragment classifyFragment) {
        super(0);
        this.this$0 = classifyFragment;
    }

    @Override
    public Object invoke() {
        CategoryMenuAdapter adapter = new CategoryMenuAdapter(this, R.layout.item_classify);
        adapter.setOnItemClickListener(new MenuItemClickListener(adapter, this));
        return adapter;
    }
}
