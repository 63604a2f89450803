/*
 * Lists content blocks, binding each one to a title and to a BlockItemView that draws the block.
 * The only child click it handles is the more button, which opens FilterActivity with the block's
 * filter and name. The adapter keeps its own reference to the given list and looks up clicked rows
 * in it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import app.util.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.BlockBean;
import com.ralsatia.qz.ui.core.BlockItemView;
import com.ralsatia.qz.ui.core.FilterActivity;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * block
 *
 */
public final class BlockAdapter extends BaseQuickAdapter<BlockBean, BaseViewHolder> {

    public final List<BlockBean> blocks;

    public BlockAdapter(List<? extends BlockBean> datas) {
        super(R.layout.item_block, TypeIntrinsics.asMutableList(datas));
        // Click positions are looked up in this list, so it has to stay the list the adapter
        // shows. Data swapped in through the base adapter would not reach it.
        this.blocks = (List<BlockBean>) datas;
        // The child-click listener below receives taps on btnMore only because its id is
        // registered here.
        this.addChildClickViewIds(R.id.btnMore);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(
                    BaseQuickAdapter adapter,
                    View view,
                    int position
            ) {
                GlideUtils.clickFeedback(view);
                BlockBean bean = blocks.get(position);
                if (view.getId() == R.id.btnMore) {
                    Context context = getContext();
                    String filter = null;
                    if (bean != null) {
                        filter = bean.filter;
                    }
                    // A block without a filter or a name throws NullPointerException here instead
                    // of opening the filter screen.
                    Objects.requireNonNull(filter);
                    String name = null;
                    if (bean != null) {
                        name = bean.name;
                    }
                    Objects.requireNonNull(name);
                    FilterActivity.start(context, filter, name);
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, BlockBean bean) {
        holder.setText(R.id.tvTitle, bean.name);
        ((BlockItemView) holder.getView(R.id.block_view)).setBlock(bean);
    }
}
