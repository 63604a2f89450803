/*
 * Shows an article list fetched from the "system/article" endpoint, with each row built from the
 * item_system layout and without paging. The base list fragment drives it: request starts the
 * fetch, the two callbacks report the outcome through didRequestComplete or didRequestError, and
 * bindItem fills each row. A map holds view lookups by resource id, and onDestroyView empties it
 * so it does not outlive the view it was filled from.
 */
package app.ui.content;

import android.view.View;

import app.net.ApiClient;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.ArticleBean;
import com.ralsatia.qz.witdget.list.BaseListFragment;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArticleListFragment extends BaseListFragment {
    /**
     * Created lazily by _$_findCachedViewById and maps a resource id to the view found for it,
     * which may be null.
     */
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that was not found is searched for again on
        // every call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before the view is created or after it is destroyed there is nothing to search, so null
        // is returned and nothing is cached.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, Object obj) {
        // Every item must be an ArticleBean, or this cast throws ClassCastException.
        ArticleBean articleBean = (ArticleBean) obj;
        baseViewHolder.setText(R.id.tvTime, articleBean.getCreated_at());
        baseViewHolder.setText(R.id.tvTitle, articleBean.getTitle());
        baseViewHolder.setText(R.id.tvContent, articleBean.getContent());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_system;
    }

    @Override
    public boolean getLoadMoreEnable() {
        // Returning false turns load-more off, so the list shows only what one request returns.
        return false;
    }

    @Override
    public Job request() {
        final class SuccessCallback extends Lambda implements Function1 {
            public SuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                List list = (List) obj;
                ArticleListFragment.this.didRequestComplete(list);
                return Unit.INSTANCE;
            }
        }
        final class ErrorCallback extends Lambda implements Function1 {
            public ErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                ArticleListFragment.this.didRequestError();
                return Unit.INSTANCE;
            }
        }
        // The returned Job is handed back to the base fragment, and the result arrives only
        // through the success or error callback.
        return ApiClient.Companion.requestList(ApiClient.companion, "system/article", ArticleBean.class, null, new SuccessCallback(), new ErrorCallback(), false, false, null, 228);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the super call, so no views from the destroyed hierarchy stay
        // referenced.
        _$_clearFindViewByIdCache();
    }
}
