/*
 * Paged topic list placed by TopicFragment into its frag_content container, built on
 * BaseListFragment. Each request stores getCurrentPage() under "page" in a map created once and
 * reused. It then asks ApiClient for TopicBean items from movie/special and reports back through
 * didRequestComplete with the page's list or didRequestError on failure. bindItem shows the topic
 * name and a rounded, centre-cropped cover. A row tap opens TopicDetailActivity with the topic's
 * id and the bean itself. Views found by id are cached in a HashMap that is emptied when the view
 * is destroyed.
 */
package app.topic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import base.view.RoundOutlineProvider;
import app.net.ApiClient;

import kotlin.LazyKt;
import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.TopicBean;
import com.ralsatia.qz.ui.topic.TopicDetailActivity;
import com.ralsatia.qz.witdget.itemdecoration.ItemDecorationV;
import com.ralsatia.qz.witdget.list.BaseListFragment;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopicListFragment extends BaseListFragment {
    /**
     * Lookup cache from view id to found View; null until the first _$_findCachedViewById call.
     */
    public HashMap _$_findViewCache;
    /**
     * Request parameters shared by every request call. The map is built by HashMapFactory on first
     * use and then kept, so "page" is overwritten each time rather than a new map being made.
     */
    public final kotlin.Lazy requestParams$delegate = LazyKt.lazy(HashMapFactory.INSTANCE);

    @Override
    public int getItemLayoutId() {
        return R.layout.item_topic;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Spacing value 25 between rows; left, right and top padding are 15.0 each, and no bottom
        // padding is overridden here.
        return new ItemDecorationV(25);
    }

    @Override
    public double getLeftPadding() {
        return 15.0d;
    }

    @Override
    public double getRightPadding() {
        return 15.0d;
    }

    @Override
    public double getTopPadding() {
        return 15.0d;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the view hierarchy just destroyed, so the map is emptied; the map
        // object itself is kept for the next view.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        super.onItemClick(adapter, view, position);
        // The tapped row's bean is read by position after the base class has handled the click,
        // and both its id and the full bean go to the detail screen.
        TopicBean topicBean = (TopicBean) adapter.getItem(position);
        TopicDetailActivity.Companion companion = TopicDetailActivity.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        companion.start(requireContext, topicBean.getId(), topicBean);
    }

    @Override
    public Job request() {
        ((HashMap) this.requestParams$delegate.getValue()).put("page", Integer.valueOf(getCurrentPage()));
        // Success path: the loaded page, as a List of TopicBean, goes to the base list's
        // didRequestComplete.
        final class OnPageLoaded extends Lambda implements Function1 {
            public OnPageLoaded() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                List list = (List) value;
                TopicListFragment.this.didRequestComplete(list);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Failure path: the exception is only null-checked, then didRequestError lets the base
        // list handle the failed page.
        final class OnPageFailed extends Lambda implements Function1 {
            public OnPageFailed() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                Intrinsics.checkNotNullParameter((Exception) value, "it");
                TopicListFragment.this.didRequestError();
                return kotlin.Unit.INSTANCE;
            }
        }
        // Endpoint, item class, the shared parameter map and the two callbacks, then false, false,
        // null and 224 passed through as given. The Job returned by ApiClient goes back to the
        // caller.
        return ApiClient.Companion.requestList(ApiClient.INSTANCE, "movie/special", TopicBean.class, (HashMap) this.requestParams$delegate.getValue(), new OnPageLoaded(), new OnPageFailed(), false, false, null, 224);
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, Object item) {
        TopicBean topicBean2 = (TopicBean) item;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(topicBean2, "item");
        baseViewHolder.setText(R.id.tvName, topicBean2.getName());
        View view = baseViewHolder.getView(R.id.ivCover);
        Intrinsics.checkNotNullParameter(view, "view");
        // Rounding comes from a 5.0-radius outline plus clipping to it. Both are set again on
        // every bind because holders are reused.
        view.setOutlineProvider(new RoundOutlineProvider(5.0d));
        view.setClipToOutline(true);
        // ivCover is cast to ImageView for Glide. requireContext() throws if the fragment is no
        // longer attached when a row is bound.
        Glide.with(requireContext()).load(topicBean2.getImg()).centerCrop().into((ImageView) view);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The cache is created lazily, so the first lookup and any lookup after a clear go to
        // findViewById.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            // With no root view, before onCreateView or after onDestroyView, nothing is searched
            // or cached and null is returned.
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            // A missing id stores null, and the next get of that id returns null again, so the
            // search is repeated on every call.
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
