/*
 * Shows menu categories by name and marks the row at selectedPosition as selected.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.MenuBean;

public final class CategoryAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    /**
     * -1 means no row is selected. Selection is applied only in convert, so code that changes this
     * value must rebind the affected rows.
     */
    public int selectedPosition;

    public CategoryAdapter() {
        super(R.layout.item_cate);
        this.selectedPosition = -1;
    }

    @Override
    public void convert(BaseViewHolder holder, MenuBean bean) {
        holder.setText(R.id.tv, bean.name);
        holder.itemView.setSelected(holder.getAdapterPosition() == this.selectedPosition);
    }
}
