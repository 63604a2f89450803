/*
 * Search landing page with two lists: hot keywords from "movie/keywords" in a vertical list, and
 * saved history from HistoryStore in a wrapping flexbox. initData requests the hot list, while
 * onFragmentResume reloads the history each time the page resumes and hides the history section
 * when it is empty. The delete-all button removes the stored history key, empties the adapter and
 * hides the section. Both adapters are created lazily with their click listeners attached, and
 * each listener is given this fragment. onSearch holds the callback passed in by the host.
 */
package app.search.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.cache.HistoryStore;
import app.net.ApiClient;
import kotlin.LazyKt;
import app.util.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.library_base.base.BaseFragment;
import com.ralsatia.qz.bean.MenuBean;
import com.ralsatia.qz.databinding.FragmentSearchHistoryBinding;
import com.ralsatia.qz.witdget.itemdecoration.GridItemDecoration;

import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchHistoryFragment extends BaseFragment<BaseActivity<?>, FragmentSearchHistoryBinding> {
    public Job loadJob;
    public final Function1<String, Unit> onSearch;
    public final Lazy hotAdapter = LazyKt.lazy(new HotAdapterFactory());
    public final Lazy historyAdapter = LazyKt.lazy(new HistoryAdapterFactory());

    public SearchHistoryFragment(Function1<? super String, Unit> search) {
        super();
        // A Function1 that accepts any supertype of String also accepts String, so the narrowed
        // type holds for every call made with a String.
        onSearch = (Function1<String, Unit>) search;
    }

    @Override
    public void initData() {
        super.initData();
        cancelJob(loadJob);
        // Only a success callback is passed; the result replaces the whole hot list in one setList
        // call.
        loadJob = ApiClient.Companion.requestList(ApiClient.companion,
                "movie/keywords",
                MenuBean.class,
                null,
                o1 -> {
                    var lists = (List) o1;
                    ((HotRankAdapter) hotAdapter.getValue()).setList(lists);
                    return Unit.INSTANCE;
                },
                null,
                false,
                false,
                null,
                180);
    }

    @Override
    public void initView() {
        RecyclerView rvHot = getBinding().rvHot;
        rvHot.setAdapter((HotRankAdapter) hotAdapter.getValue());
        rvHot.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView rvHistory = getBinding().rvHistory;
        // getHistoryAdapter triggers the lazy creation, so the child click listeners are attached
        // before the list is shown.
        rvHistory.setAdapter(getHistoryAdapter());
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(rvHistory.getContext());
        // Value 1 is FlexWrap.WRAP and value 0 is FlexDirection.ROW, so history chips run left to
        // right and wrap onto new lines.
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setFlexDirection(0);
        rvHistory.setLayoutManager(flexboxLayoutManager);
        // The spacing is added only once, so running initView again on the same RecyclerView does
        // not stack the gaps.
        if (rvHistory.getItemDecorationCount() == 0) {
            Context context = rvHistory.getContext();
            GridItemDecoration build = new GridItemDecoration.Builder(context)
                    .color(R.color.transparent)
                    .horSize(GlideUtils.dpToPx(rvHistory.getContext(), 10.0))
                    .verSize(GlideUtils.dpToPx(rvHistory.getContext(), 5.0))
                    .showHeadDivider(true)
                    .showLastDivider(true)
                    .isExistHead(false)
                    .build();
            rvHistory.addItemDecoration(build);
        }
        ImageView imageView = getBinding().delAll;
        imageView.setOnClickListener(new View.OnClickListener() {
            // Starts at 0, so the first click always passes: the elapsed time is then the whole
            // epoch time, far above 1500.
            private long lastClick;

            {
                lastClick = 0;
            }

            @Override
            public final void onClick(View v) {
                long time = System.currentTimeMillis();
                long elapsed = time - lastClick;
                // The time is stored even when the click is ignored, so taps less than 1.5 s apart
                // keep being ignored: after one accepted tap at T, taps at T+1000 and T+2000 are
                // both dropped.
                lastClick = System.currentTimeMillis();
                // ignore repeated clicks within 1.5 s
                if (elapsed < 1500) {
                    return;
                }
                HistoryStore store = HistoryStore.instance;
                // The stored key is removed first and the on-screen list is then emptied, so
                // storage and screen agree.
                HistoryStore.mmkv.remove(HistoryStore.historyKey);
                // Passing null empties the adapter's data.
                getHistoryAdapter().setList(null);
                ViewGroup history = getBinding().history;
                // The whole history section hides once it is empty.
                history.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onFragmentResume(boolean z) {
        super.onFragmentResume(z);
        BaseQuickAdapter historyAdapter = getHistoryAdapter();
        HistoryStore store = HistoryStore.instance;
        // Reloading on every resume lets searches made elsewhere show up when the user comes back
        // to this page.
        historyAdapter.setList(HistoryStore.getHistory());
        ViewGroup history = getBinding().history;
        Collection data = getHistoryAdapter().getData();
        // Null or empty data hides the section; otherwise it is shown.
        history.setVisibility(data == null || data.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Gives callers and listeners the lazily created history adapter with its concrete type.
     */
    public final HistoryAdapter getHistoryAdapter() {
        return (HistoryAdapter) historyAdapter.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    final class HistoryAdapterFactory extends Lambda implements Function0 {
        HistoryAdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            BaseQuickAdapter<String, BaseViewHolder> adapter = new HistoryAdapter(R.layout.item_history);
            // Both the entry text and its delete icon are registered as child click views, and
            // both clicks go to HistoryChildClickListener along with this fragment.
            adapter.addChildClickViewIds(R.id.tv, R.id.ivDel);
            adapter.setOnItemChildClickListener(new HistoryChildClickListener(SearchHistoryFragment.this));
            return adapter;
        }
    }

    final class HotAdapterFactory extends Lambda implements Function0 {
        HotAdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            BaseQuickAdapter<MenuBean, BaseViewHolder> adapter = new HotRankAdapter(R.layout.item_hot);
            // A row click goes to MenuItemClickListener along with this fragment.
            adapter.setOnItemClickListener(new MenuItemClickListener(SearchHistoryFragment.this));
            return adapter;
        }
    }
}
