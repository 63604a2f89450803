/*
 * Binds ProductBean rows: a name, a price with a fixed suffix, and an optional tips line.
 * selectedPosition marks one row, and that row's root, name and price views are set selected.
 */
package app.handler;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.ProductBean;

public final class ProductAdapter extends BaseQuickAdapter {
    /**
     * Starts at -1, which is below any row index, so no row is selected until a caller sets it.
     * Rows show a new value only when they are bound again.
     */
    public int selectedPosition;

    public ProductAdapter(final int n) {
        // n is passed as the item layout, with no initial data list.
        super(n, null);
        this.selectedPosition = -1;
    }

    public void convert(final BaseViewHolder baseViewHolder, final Object o) {
        final ProductBean productBean = (ProductBean)o;
        baseViewHolder.setText(R.id.tvName, productBean.name);
        baseViewHolder.setText(R.id.tvPrice, productBean.price + "元");
        final String gift_num_str = productBean.gift_num_str;
        // The tips view is hidden when gift_num_str is null or empty, but its text is still set
        // either way.
        final boolean gone = gift_num_str == null || gift_num_str.length() == 0;
        baseViewHolder.setGone(R.id.tvTips, gone);
        baseViewHolder.setText(R.id.tvTips, productBean.gift_num_str);
        final View view = baseViewHolder.getView(R.id.llRoot);
        // All three views use the same position test, so they become selected together.
        view.setSelected(baseViewHolder.getAdapterPosition() == this.selectedPosition);
        final View view2 = baseViewHolder.getView(R.id.tvName);
        view2.setSelected(baseViewHolder.getAdapterPosition() == this.selectedPosition);
        final View view3 = baseViewHolder.getView(R.id.tvPrice);
        view3.setSelected(baseViewHolder.getAdapterPosition() == this.selectedPosition);
    }
}
