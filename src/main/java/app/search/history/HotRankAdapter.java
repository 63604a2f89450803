/*
 * Binds hot-keyword rows from MenuBean items: name, count and a rank number that starts at 1. The
 * first three positions each get their own count color and rank badge, hot_1 to hot_3, and every
 * later row shares a grey count and hot_4.
 */
package app.search.history;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.MenuBean;

public final class HotRankAdapter extends BaseQuickAdapter {
    public HotRankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        var item = (MenuBean) obj;
        holder.setText(R.id.tvName, item.name);
        holder.setText(R.id.tvNum, item.num);
        // Adds one to the adapter position, so the first row reads "1" and the tenth reads "10".
        holder.setText(R.id.tvRank, String.valueOf(holder.getAdapterPosition() + 1));
        // Every branch sets both the color and the badge, so a recycled row never keeps the style
        // of its previous rank.
        if (getItemPosition(item) == 0) {
            holder.setTextColor(R.id.tvNum, 0xffe42b18);
            holder.setBackgroundResource(R.id.tvRank, R.drawable.hot_1);
        } else if (getItemPosition(item) == 1) {
            holder.setTextColor(R.id.tvNum, 0xffff7100);
            holder.setBackgroundResource(R.id.tvRank, R.drawable.hot_2);
        } else if (getItemPosition(item) == 2) {
            holder.setTextColor(R.id.tvNum, 0xffffb900);
            holder.setBackgroundResource(R.id.tvRank, R.drawable.hot_3);
        } else {
            holder.setTextColor(R.id.tvNum, 0xffa2a2a2);
            holder.setBackgroundResource(R.id.tvRank, R.drawable.hot_4);
        }
    }
}
