/*
 * refresh(), or reaching the end through loadNextPage, sets currentPage and calls the subclass's
 * request(), keeping the returned Job. The subclass reports back through didRequestComplete or
 * didRequestError, which use currentPage to choose between replacing the list and appending to it.
 * The adapter is created once per fragment, so its data outlives a view rebuild. Item and child
 * clicks go to overridable hooks.
 */
package com.ralsatia.qz.witdget.list;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.library_base.base.BaseFragment;
import com.ralsatia.qz.databinding.FragmentBaseListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

/**
 * A paged, pull-to-refresh list. Subclasses say how to fetch a page (request(), reading
 * getCurrentPage()) and answer with didRequestComplete(list) or didRequestError(); page 1 loads on
 * show (autoRefresh) or refresh(), further pages on scrolling to the end. An empty first page
 * shows the empty view (getEmptyIco, getEmptyTips), a failed one an error view that retries.
 */
public abstract class BaseListFragment<T> extends BaseFragment<FragmentActivity, FragmentBaseListBinding> {

    /**
     * Created lazily by getAdapter and held for the fragment's lifetime, not just its view's.
     */
    private ListAdapter adapter;
    /**
     * The page the running or last request asked for; 1 means a refresh.
     */
    private int currentPage = 1;
    /**
     * The request in flight, handed to cancelJob before it is replaced and when the view is
     * destroyed.
     */
    private Job job;
    /**
     * Set when refresh() is called with no binding, so initView runs the refresh once the view
     * exists.
     */
    private boolean pendingRefresh;

    /**
     * Must start the request for getCurrentPage() and return its Job. The result has to come back
     * through didRequestComplete or didRequestError; until it does, the loading view and refresh
     * spinner stay up.
     */
    public abstract Job request();

    public abstract int getItemLayoutId();

    public abstract void bindItem(BaseViewHolder holder, T item);

    /**
     * Used for rebinds with payloads; the default binds nothing, so a subclass that notifies with
     * payloads must override it.
     */
    public void bindItemPayLoads(BaseViewHolder holder, T item, List<Object> payloads) {
    }

    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        if (adapter == null) {
            adapter = new ListAdapter(getItemLayoutId());
        }
        return adapter;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean autoRefresh() {
        return true;
    }

    public boolean getLoadMoreEnable() {
        return true;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    /**
     * The padding getters are in dp and are converted in initView.
     */
    public double getTopPadding() {
        return 0.0d;
    }

    public double getBottomPadding() {
        return 0.0d;
    }

    public double getLeftPadding() {
        return 0.0d;
    }

    public double getRightPadding() {
        return 0.0d;
    }

    public String getEmptyTips() {
        return "暂无数据";
    }

    public int getEmptyIco() {
        return 0;
    }

    public View getEmptyDataView() {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, dp(60), 0, dp(60));
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getEmptyIco() != 0) {
            ImageView icon = new ImageView(requireContext());
            icon.setImageResource(getEmptyIco());
            layout.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        layout.addView(newTipView(getEmptyTips()));
        return layout;
    }

    private View getErrorView() {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, dp(60), 0, dp(60));
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(newTipView("加载失败，点击重试"));
        // Tapping the error view retries from page 1.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        return layout;
    }

    private TextView newTipView(CharSequence text) {
        TextView tips = new TextView(requireContext());
        tips.setText(text);
        tips.setGravity(Gravity.CENTER);
        tips.setTextColor(Color.parseColor("#999999"));
        tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(10);
        tips.setLayoutParams(params);
        return tips;
    }

    private int dp(double value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) value, getResources().getDisplayMetrics());
    }

    @Override
    public void initView() {
        FragmentBaseListBinding binding = getBinding();
        RecyclerView rv = binding.rv;
        rv.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            rv.addItemDecoration(decoration);
        }
        // With clipToPadding off, items scroll through the padding instead of being cut at it.
        rv.setPadding(dp(getLeftPadding()), dp(getTopPadding()), dp(getRightPadding()), dp(getBottomPadding()));
        rv.setClipToPadding(false);
        BaseQuickAdapter<T, BaseViewHolder> listAdapter = getAdapter();
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                BaseListFragment.this.onItemClick(a, view, position);
            }
        });
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                BaseListFragment.this.onItemChildClick(a, view, position);
            }
        });
        registerItemChildEvent();
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        // Load more stays off until the first page reports, so reaching the end of the still-empty
        // list cannot ask for page 2.
        listAdapter.getLoadMoreModule().setEnableLoadMore(false);
        rv.setAdapter(listAdapter);
        binding.loading.setVisibility(View.GONE);
        binding.swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refresh();
            }
        });
        // With autoRefresh false the list still loads if refresh() was called before the view
        // existed.
        if (autoRefresh() || pendingRefresh) {
            pendingRefresh = false;
            refresh();
        }
    }

    public void registerItemChildEvent() {
    }

    public void registerItemChildClick(int... viewIds) {
        getAdapter().addChildClickViewIds(viewIds);
    }

    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public void refresh() {
        if (getBinding() == null) {
            pendingRefresh = true;
            return;
        }
        cancelJob(job);
        currentPage = 1;
        // Off while page 1 loads, so scrolling cannot request page 2 at the same time.
        getAdapter().getLoadMoreModule().setEnableLoadMore(false);
        // The centre loading view appears only when nothing is shown and the pull spinner is not
        // already running.
        if (getAdapter().getData().isEmpty() && !getBinding().swipeLayout.isRefreshing()) {
            getBinding().loading.setVisibility(View.VISIBLE);
        }
        job = request();
    }

    private void loadNextPage() {
        cancelJob(job);
        // Incremented first because request() reads the page through getCurrentPage();
        // didRequestError steps it back.
        currentPage++;
        job = request();
    }

    @SuppressWarnings("unchecked")
    public void didRequestComplete(List<?> list) {
        FragmentBaseListBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        // A null list counts as an empty page.
        List<T> items = list != null ? (List<T>) list : new ArrayList<T>();
        BaseQuickAdapter<T, BaseViewHolder> listAdapter = getAdapter();
        binding.loading.setVisibility(View.GONE);
        if (currentPage == 1) {
            binding.swipeLayout.finishRefresh(true);
            // Page 1 replaces the list with a copy of the items; the empty view is reset here
            // because an earlier failure may have installed the error view.
            listAdapter.setEmptyView(getEmptyDataView());
            listAdapter.setList(new ArrayList<T>(items));
        } else if (!items.isEmpty()) {
            listAdapter.addData(items);
        }
        listAdapter.getLoadMoreModule().setEnableLoadMore(getLoadMoreEnable());
        if (!getLoadMoreEnable()) {
            return;
        }
        // An empty page ends load more; any other page leaves it armed. Example: pages 1 and 2
        // return 20 items each and page 3 returns none, so the list holds 40 and stops asking.
        if (items.isEmpty()) {
            listAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            listAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public void didRequestError() {
        FragmentBaseListBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        BaseQuickAdapter<T, BaseViewHolder> listAdapter = getAdapter();
        binding.loading.setVisibility(View.GONE);
        if (currentPage == 1) {
            binding.swipeLayout.finishRefresh(false);
            // Items already shown are kept after a failed refresh; only an empty list gets the
            // error view.
            if (listAdapter.getData().isEmpty()) {
                listAdapter.setEmptyView(getErrorView());
                listAdapter.setList(new ArrayList<T>());
            }
            listAdapter.getLoadMoreModule().setEnableLoadMore(getLoadMoreEnable() && !listAdapter.getData().isEmpty());
        } else {
            // Steps back so the retried load asks for the same page again.
            currentPage--;
            listAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Looks the id up in the root view on every call, with no cache, so the clear method has
     * nothing to do; returns null when there is no view.
     */
    public View _$_findCachedViewById(int id) {
        View root = getView();
        return root != null ? root.findViewById(id) : null;
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onDestroyView() {
        // The request is cancelled before the view goes, so it stops instead of finishing against
        // a missing binding.
        cancelJob(job);
        super.onDestroyView();
    }

    /**
     * Implementing LoadMoreModule gives this adapter the module returned by getLoadMoreModule();
     * both convert overloads hand binding to the fragment.
     */
    private final class ListAdapter extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

        ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, T item) {
            bindItem(holder, item);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void convert(BaseViewHolder holder, T item, List<?> payloads) {
            bindItemPayLoads(holder, item, (List<Object>) payloads);
        }
    }
}
