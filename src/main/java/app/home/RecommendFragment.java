/*
 * Builds the home recommendation screen: a refreshable RecyclerView of typed sections built from
 * the "movie/home" response, plus a search hint and three shortcut buttons. initView shows the
 * loading state and wires up the refresh gesture, the adapter and four throttled
 * NavClickListeners; initData then calls loadHome. On success, loadHome rebuilds the one shared
 * section list and hands it to RecommendAdapter. On failure, ErrorHandler shows an error page
 * whose retry calls loadHome again. Loading, error and layout states are delegated to
 * PageStateHelper, with the binding's StatusLayout.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.RecommendAdapter;
import kotlin.LazyKt;
import base.action.PageStateHelper;
import base.action.PageStateView;

import com.ralsatia.library_base.R;
import com.ralsatia.library_base.base.BaseFragment;
import com.ralsatia.library_base.widget.layout.status.StatusLayout;
import com.ralsatia.qz.bean.response.BlockBean;
import com.ralsatia.qz.bean.response.MovieHomeBean;
import com.ralsatia.qz.bean.response.RecommendMultiBean;
import com.ralsatia.qz.databinding.FragmentRecommendBinding;
import com.ralsatia.qz.ui.MainActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

import app.net.ApiClient;

public final class RecommendFragment extends BaseFragment<MainActivity, FragmentRecommendBinding> implements PageStateView {
    /**
     * Created on first access rather than at construction, so getAttachActivity is read only when
     * the adapter is first needed.
     */
    public final Lazy adapter = LazyKt.lazy((Function0) () -> new RecommendAdapter(getAttachActivity()));
    public static final int initialIndex = 0;
    /**
     * One list instance serves the fragment's whole lifetime. Each successful load clears and
     * refills it instead of replacing it.
     */
    public final Lazy listData = LazyKt.lazy(ArrayListFactory.INSTANCE);
    public Job requestJob;

    /**
     * Static accessor that the success handler uses to reach the lazily created list.
     */
    public static final List access$getListData(RecommendFragment recommendFragment) {
        return (List) recommendFragment.listData.getValue();
    }

    public void initData() {
        super.initData();
        loadHome();
    }

    public void initView() {
        // The loading animation is shown before anything is bound, and the success handler's
        // hideLoading removes it.
        PageStateHelper.showLoading(this, R.raw.loading_qz);
        FragmentRecommendBinding fragmentRecommendBinding = getBinding();
        fragmentRecommendBinding.swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            public final void onRefresh(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                // A pull starts a new load and asks right away for the indicator to finish after a
                // 1500 ms delay. The handlers also call finishRefresh with the real outcome.
                RecommendFragment.this.loadHome();
                RecommendFragment.this.getBinding().swipeLayout.finishRefresh(1500);
            }
        });
        RecyclerView recyclerView = fragmentRecommendBinding.rv;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter((RecommendAdapter) this.adapter.getValue());
        TextView textView = fragmentRecommendBinding.tvHint;
        Intrinsics.checkNotNullExpressionValue(textView, "tvHint");
        // Each control gets its own zeroed timestamp ref. Throttling one control never blocks the
        // others, and the first tap on each always passes.
        Ref.LongRef hintLastClick = new Ref.LongRef();
        hintLastClick.element = 0;
        textView.setOnClickListener(new NavClickListener(0, hintLastClick, this));
        ImageView imageView = fragmentRecommendBinding.btnHistory;
        Intrinsics.checkNotNullExpressionValue(imageView, "btnHistory");
        Ref.LongRef historyLastClick = new Ref.LongRef();
        historyLastClick.element = 0;
        imageView.setOnClickListener(new NavClickListener(1, historyLastClick, this));
        ImageView imageView2 = fragmentRecommendBinding.btnCollect;
        Intrinsics.checkNotNullExpressionValue(imageView2, "btnCollect");
        Ref.LongRef collectLastClick = new Ref.LongRef();
        collectLastClick.element = 0;
        imageView2.setOnClickListener(new NavClickListener(2, collectLastClick, this));
        ImageView imageView3 = fragmentRecommendBinding.btnDownload;
        Intrinsics.checkNotNullExpressionValue(imageView3, "btnDownload");
        Ref.LongRef downloadLastClick = new Ref.LongRef();
        downloadLastClick.element = 0;
        imageView3.setOnClickListener(new NavClickListener(3, downloadLastClick, this));
    }

    public final void loadHome() {
        // The previous Job, which is null on the first call, is handed to cancelJob before
        // requestJob is overwritten.
        cancelJob(this.requestJob);
        // Rebuilds the list sections from the home response
        final class SuccessHandler extends Lambda implements Function1 {
            SuccessHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                MovieHomeBean bean = (MovieHomeBean) o1;
                RecommendFragment fragment = RecommendFragment.this;
                // The refresh indicator and loading view are cleared first, so they end even when
                // the body is null.
                fragment.getBinding().swipeLayout.finishRefresh(true);
                fragment.hideLoading();
                // A null body leaves the current list and hint untouched.
                if (bean != null) {
                    TextView tvHint = fragment.getBinding().tvHint;
                    Intrinsics.checkNotNullExpressionValue(tvHint, "binding.tvHint");
                    tvHint.setText(bean.getSearchbar_keyword());
                    List list = access$getListData(fragment);
                    // Sections are added in fixed type order 0 to 5: ads, notice, recommend,
                    // ranking, movie_reserve, block, each only when present. Example: no ads, a
                    // notice, no recommend, some ranking, an empty movie_reserve and some blocks
                    // give types 1, 3, 5.
                    list.clear();
                    Collection ads = bean.getAds();
                    if (ads != null && !ads.isEmpty()) {
                        RecommendMultiBean section = new RecommendMultiBean();
                        section.setType(0);
                        section.setAds(bean.getAds());
                        list.add(section);
                    }
                    Collection notice = bean.getNotice();
                    if (notice != null && !notice.isEmpty()) {
                        RecommendMultiBean section = new RecommendMultiBean();
                        section.setType(1);
                        section.setNotice(bean.getNotice());
                        list.add(section);
                    }
                    BlockBean recommend = bean.getRecommend();
                    // Recommend is a single BlockBean, so it is added whenever it is non-null,
                    // with no emptiness check.
                    if (recommend != null) {
                        RecommendMultiBean section = new RecommendMultiBean();
                        section.setType(2);
                        section.setRecommend(recommend);
                        list.add(section);
                    }
                    if (!bean.getRanking().isEmpty()) {
                        RecommendMultiBean section = new RecommendMultiBean();
                        section.setType(3);
                        section.setRanking(bean.getRanking());
                        list.add(section);
                    }
                    if (!bean.getMovie_reserve().isEmpty()) {
                        RecommendMultiBean section = new RecommendMultiBean();
                        section.setType(4);
                        section.setMovie_reserve(bean.getMovie_reserve());
                        list.add(section);
                    }
                    if (!bean.getBlock().isEmpty()) {
                        RecommendMultiBean section = new RecommendMultiBean();
                        section.setType(5);
                        section.setBlock(bean.getBlock());
                        list.add(section);
                    }
                    ((RecommendAdapter) fragment.adapter.getValue()).setList(list);
                }
                return Unit.INSTANCE;
            }
        }
        Function1 successHandler = new SuccessHandler();
        Function1 errorHandler = new ErrorHandler(this);
        // The Job is kept so that the next loadHome or onDestroyView can pass it to cancelJob.
        this.requestJob = ApiClient.Companion.request(ApiClient.COMPANION, "movie/home", MovieHomeBean.class, null,
                successHandler, errorHandler, false, false, null, false, 484);
    }

    /**
     * Supplies the binding's StatusLayout, as the PageStateView contract requires.
     */
    public StatusLayout getStatusLayout() {
        StatusLayout statusLayout = getBinding().statusLayout;
        Intrinsics.checkNotNullExpressionValue(statusLayout, "binding.statusLayout");
        return statusLayout;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Hands the pending Job to cancelJob once the view is gone, since both handlers use
        // getBinding.
        cancelJob(this.requestJob);
    }

    public void hideLoading() {
        PageStateHelper.hideLoading(this);
    }

    public void showLayout(Drawable drawable, CharSequence charSequence, View.OnClickListener onClickListener) {
        PageStateHelper.showLayout(this, drawable, charSequence, onClickListener);
    }

    public void showLoading(int i2) {
        PageStateHelper.showLoading(this, i2);
    }

    public void showLayoutRes(int i2, int i3, View.OnClickListener onClickListener) {
        PageStateHelper.showLayoutRes(this, i2, i3, onClickListener);
    }

    public void showError(View.OnClickListener onClickListener) {
        PageStateHelper.showError(this, onClickListener);
    }

    /** Stops the refresh and shows the error page with a retry action. */
    public static final class ErrorHandler extends Lambda implements Function1 {
        /**
         * Back-reference that this handler and RetryClickListener both use to reach the fragment.
         */
        public final RecommendFragment outer;

        public ErrorHandler(RecommendFragment outer) {
            super(1);
            this.outer = outer;
        }

        @Override
        public Object invoke(Object o1) {
            Intrinsics.checkNotNullParameter((Exception) o1, "it");
            // Ends the pull indicator with a failed outcome before the error page and its retry
            // listener are shown.
            this.outer.getBinding().swipeLayout.finishRefresh(false);
            this.outer.showError(new RetryClickListener(this));
            return Unit.INSTANCE;
        }
    }
}
