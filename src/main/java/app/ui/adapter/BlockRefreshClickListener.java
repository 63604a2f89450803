/*
 * Refreshes the items in a recommendation block when its refresh control is tapped. A tap plays
 * the owner's replace animation on the icon, then asks the owner to run a search with the block's
 * replace_filter. The callback writes the returned list into the block bean and rebinds the view.
 * Taps within 1500 ms of the previous tap are dropped.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ralsatia.qz.bean.response.BlockBean;
import com.ralsatia.qz.bean.response.RecommendMultiBean;
import com.ralsatia.qz.ui.core.BlockItemView;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final public class BlockRefreshClickListener implements View.OnClickListener {
    /**
     * The caller passes this holder in, so the caller decides which clicks share one 1500 ms
     * window.
     */
    public final Ref.LongRef lastClickTime;
    public final ImageView imageView;
    public final BlockItemView blockView;
    public final RecommendAdapter owner;

    public BlockRefreshClickListener(Ref.LongRef lastClickTime, ImageView imageView, BlockItemView blockView, RecommendAdapter owner, RecommendMultiBean bean) {
        this.lastClickTime = lastClickTime;
        this.imageView = imageView;
        this.blockView = blockView;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastTime = this.lastClickTime.element;
        // The time is stored before the check, so every tap restarts the window, including dropped
        // ones. For example, taps at 0, 1000 and 2000 ms refresh only on the first.
        this.lastClickTime.element = System.currentTimeMillis();

        if (currentTimeMillis - lastTime < 1500L) {
            return;
        }

        RecommendAdapter.playReplaceAnim(this.owner, this.imageView);
        RecommendAdapter owner = this.owner;
        BlockBean blockBean = this.blockView.getBlockBean();
        String replaceFilter = null;
        if (blockBean != null) {
            replaceFilter = blockBean.replace_filter;
        }

        // A block without replace_filter throws here, after the animation has already started.
        Objects.requireNonNull(replaceFilter);
        class BlockItemsLoadedAction extends Lambda implements Function1 {
            BlockItemsLoadedAction() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                List items = (List)result;
                // A null result leaves the block unchanged; an empty list is stored and shown.
                if (items != null) {
                    BlockBean current = blockView.getBlockBean();
                    if (current != null) {
                        current.items = items;
                    }

                    BlockItemView itemView = blockView;
                    BlockBean updated = blockView.getBlockBean();
                    Objects.requireNonNull(updated);
                    itemView.setBlock(updated);
                }

                return Unit.INSTANCE;
            }
        }

        RecommendAdapter.loadMovieSearch(owner, replaceFilter, new BlockItemsLoadedAction());
    }
}
