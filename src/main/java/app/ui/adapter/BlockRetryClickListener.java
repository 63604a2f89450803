/*
 * On a tap, animates the given icon and reloads a block's items through the owner's search using
 * the block's replace_filter. It then stores the items in the bean and redraws the BlockItemView.
 * A shared LongRef limits taps to one per 1500 ms window.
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

final public class BlockRetryClickListener implements View.OnClickListener {
    /**
     * Holds the time of the last tap, accepted or dropped, in ms. If the caller starts it at 0,
     * the first tap gets through.
     */
    public final Ref.LongRef lastClickTime;
    public final ImageView imageView;
    public final BlockItemView blockView;
    public final RecommendAdapter owner;

    public BlockRetryClickListener(Ref.LongRef lastClickTime, ImageView imageView, BlockItemView blockView, RecommendAdapter owner, RecommendMultiBean bean) {
        this.lastClickTime = lastClickTime;
        this.imageView = imageView;
        this.blockView = blockView;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastTime = this.lastClickTime.element;
        this.lastClickTime.element = System.currentTimeMillis();

        // The gap is measured from the previous tap, not the previous refresh. For example, taps
        // at 0, 1400 and 2800 ms refresh only at 0.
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

        // Throws NullPointerException when the block bean or its replace_filter is null.
        Objects.requireNonNull(replaceFilter);
        class BlockItemsLoadedAction extends Lambda implements Function1 {
            BlockItemsLoadedAction() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                List items = (List)result;
                if (items != null) {
                    // The bean is read again when the callback runs, so the update goes to
                    // whatever block the view holds when the search returns.
                    BlockBean current = blockView.getBlockBean();
                    if (current != null) {
                        current.items = items;
                    }

                    BlockItemView itemView = blockView;
                    BlockBean updated = blockView.getBlockBean();
                    // If the view lost its bean while the search ran, this throws instead of
                    // redrawing.
                    Objects.requireNonNull(updated);
                    itemView.setBlock(updated);
                }

                return Unit.INSTANCE;
            }
        }

        RecommendAdapter.loadMovieSearch(owner, replaceFilter, new BlockItemsLoadedAction());
    }
}
