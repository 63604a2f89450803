/*
 * Binds each search-history entry, a plain String, into the tv text view of the row layout given
 * to the constructor.
 */
package app.search.history;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;

public final class HistoryAdapter extends BaseQuickAdapter {
    public HistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        var item = (String) obj;
        holder.setText(R.id.tv, item);
    }
}
