package app.classify.home;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.MenuBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Category chips. A chip is selected when its adapter position equals selectedCategoryIndex, so -1
 * selects none.
 */
public final class CategoryMenuAdapter extends BaseQuickAdapter {
    public final CategoryListProvider this$0;

    public CategoryMenuAdapter(CategoryListProvider categoryListProvider, int i) {
        super(i);
        this.this$0 = categoryListProvider;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        MenuBean menuBean = (MenuBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(menuBean, "item");
        int i = R.id.tvText;
        baseViewHolder.setText(i, menuBean.name);
        ((TextView) baseViewHolder.getView(i)).setSelected(this.this$0.this$0.selectedCategoryIndex == baseViewHolder.getAdapterPosition());
    }
}
