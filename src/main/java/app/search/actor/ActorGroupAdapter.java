/*
 * Binds each actor group row: it sets the title letter, shows the hot marker when isHot is true,
 * and fills a nested four-column grid of the group's actors through ActorAdapter. The owning
 * ActorHotFragment supplies the context for the nested layout manager, so rows should be bound
 * only while that fragment is attached, because requireContext throws otherwise.
 */
package app.search.actor;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.ActorHomeBean;
import com.ralsatia.qz.witdget.itemdecoration.GridItemDecoration;

public final class ActorGroupAdapter extends BaseQuickAdapter {
    public final ActorHotFragment owner;

    public ActorGroupAdapter(ActorHotFragment fragment, int dataLayoutRes) {
        super(dataLayoutRes);
        owner = fragment;
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        var item = (ActorHomeBean.ActorGroupBean) obj;
        holder.setText(R.id.tvTitle, item.first_char);
        holder.setVisible(R.id.ivTitle, item.isHot);
        var rv = (RecyclerView) holder.getView(R.id.rv);
        var items = item.items;
        // A fresh adapter and layout manager are set on every bind, so a recycled row always shows
        // its current group's actors.
        rv.setAdapter(new ActorAdapter(items));
        Context requireContext = owner.requireContext();
        rv.setLayoutManager(new GridLayoutManager(requireContext, 4));
        // The spacing is added only once per RecyclerView, because recycled rows keep their
        // decorations and adding one on each bind would stack the gaps.
        if (rv.getItemDecorationCount() == 0) {
            Context context = rv.getContext();
            rv.addItemDecoration(new GridItemDecoration.Builder(context).color(R.color.transparent)
                    .horSize(GlideUtils.dpToPx(rv.getContext(), 20.0))
                    .verSize(GlideUtils.dpToPx(rv.getContext(), 10.0))
                    .showHeadDivider(true)
                    .showLastDivider(true)
                    .isExistHead(false)
                    .build());
        }
    }
}
