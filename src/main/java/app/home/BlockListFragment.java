/*
 * Shows a block list that is not paged, fetched from the "movie/av" endpoint. Each row is titled
 * with the block name and drawn by a BlockItemView. request passes the endpoint to ApiClient with
 * two callbacks, which report back to the base list through didRequestComplete or didRequestError.
 * btnMore is registered as a child-click target, so a tap on it reaches onItemChildClick, which
 * opens FilterActivity with that block's filter and name. A per-view id cache fills on lookup and
 * is cleared when the view is destroyed.
 */
package app.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.AvHomeBean;
import com.ralsatia.qz.bean.response.BlockBean;
import com.ralsatia.qz.ui.core.BlockItemView;
import com.ralsatia.qz.ui.core.FilterActivity;
import com.ralsatia.qz.witdget.itemdecoration.ItemDecorationV;
import com.ralsatia.qz.witdget.list.BaseListFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

import app.net.ApiClient;

public final class BlockListFragment extends BaseListFragment<BlockBean> {
    public HashMap _$_findViewCache;

    /**
     * Starts the fetch and returns its Job. A successful response with no body passes null to
     * didRequestComplete instead of throwing.
     */
    public Job request() {
        final class LoadedHandler extends Lambda implements Function1 {
            LoadedHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                AvHomeBean bean = (AvHomeBean) o1;
                BlockListFragment.this.didRequestComplete(bean != null ? bean.block : null);
                return Unit.INSTANCE;
            }
        }
        final class FailedHandler extends Lambda implements Function1 {
            FailedHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                // The exception is only checked for null here; none of its details reach
                // didRequestError.
                Intrinsics.checkNotNullParameter((Exception) o1, "it");
                BlockListFragment.this.didRequestError();
                return Unit.INSTANCE;
            }
        }
        return ApiClient.Companion.request(ApiClient.COMPANION, "movie/av", AvHomeBean.class, null,
                new LoadedHandler(), new FailedHandler(), false, false, null, false, 484);
    }

    public void bindItem(BaseViewHolder baseViewHolder, BlockBean blockBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(blockBean, "item");
        baseViewHolder.setText(R.id.tvTitle, blockBean.name);
        View view = baseViewHolder.getView(R.id.block_view);
        ((BlockItemView) view).setBlock(blockBean);
    }

    /**
     * Turns load-more off for this list, and request takes no page argument.
     */
    public boolean getLoadMoreEnable() {
        return false;
    }

    public int getItemLayoutId() {
        return R.layout.item_block;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return new ItemDecorationV(0);
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i2) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        super.onItemChildClick(adapter, view, i2);
        // Click feedback plays for every registered child view, before the id is checked.
        GlideUtils.clickFeedback(view);
        BlockBean blockBean = (BlockBean) adapter.getItem(i2);
        // Only btnMore leads anywhere. Its filter and name must be non-null, or checkNotNull
        // throws before the activity starts.
        if (view.getId() == R.id.btnMore) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String filter = blockBean.filter;
            Intrinsics.checkNotNull(filter);
            String name = blockBean.name;
            Intrinsics.checkNotNull(name);
            FilterActivity.start(requireContext, filter, name);
        }
    }

    /**
     * Registering btnMore here is what routes its taps to onItemChildClick.
     */
    public void registerItemChildEvent() {
        super.registerItemChildEvent();
        registerItemChildClick(R.id.btnMore);
    }

    /**
     * Clearing the cache once the view is torn down keeps later lookups from returning views of
     * the old layout.
     */
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks in the cache first, then searches the fragment's root view and stores the result. With
     * no root view it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i2);
        this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }
}
