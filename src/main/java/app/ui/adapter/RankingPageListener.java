/*
 * Switches a BlockItemView between ranking lists when a tab is selected. The tab position indexes
 * the bean's ranking list, and that block is shown. Reselecting a tab does nothing.
 */
package app.ui.adapter;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.ralsatia.qz.bean.response.BlockBean;
import com.ralsatia.qz.bean.response.RecommendMultiBean;
import com.ralsatia.qz.ui.core.BlockItemView;

final public class RankingPageListener implements OnTabSelectListener {
    public final BlockItemView blockView;
    public final RecommendMultiBean bean;

    public RankingPageListener(BlockItemView blockView, RecommendAdapter owner, RecommendMultiBean bean) {
        this.blockView = blockView;
        this.bean = bean;
    }

    @Override
    public void onTabSelect(int position) {
        // Tab order must match the order of getRanking(), and each entry must be a BlockBean.
        BlockBean ranking = (BlockBean) bean.getRanking().get(position);
        blockView.setBlock(ranking);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
