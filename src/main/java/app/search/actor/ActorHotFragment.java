/*
 * Shows hot actors as a vertical list of grouped rows. initData shows the loading animation and
 * calls loadData, which requests "movie/actor" through ApiClient. On success it marks the page
 * complete, puts a hot group built from bean.hot at the front of bean.all, and hands that list to
 * the lazily created ActorGroupAdapter. On failure the error state offers a retry that shows the
 * loading animation and calls loadData again. Every page-state call is forwarded to
 * PageStateHelper, which works against the binding's StatusLayout.
 */
package app.search.actor;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;
import base.action.PageStateHelper;
import base.action.PageStateView;
import kotlin.LazyKt;

import com.ralsatia.library_base.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.library_base.base.BaseFragment;
import com.ralsatia.library_base.widget.layout.status.StatusLayout;
import com.ralsatia.qz.bean.response.ActorHomeBean;
import com.ralsatia.qz.databinding.FragmentSearchActorHotBinding;

import java.util.List;

import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 热门演员
 */
public final class ActorHotFragment extends BaseFragment<BaseActivity<?>, FragmentSearchActorHotBinding> implements PageStateView {
    public Job loadJob;
    /**
     * The adapter is built on its first getValue call, in initView, and loadData later feeds
     * results into that same instance.
     */
    public final Lazy actorAdapter = LazyKt.lazy(new GroupAdapterFactory());

    @Override
    public void showComplete() {
        PageStateHelper.showComplete(this);
    }

    @Override
    public void showEmpty(Drawable drawable, CharSequence charSequence, View.OnClickListener onClickListener) {
        PageStateHelper.showEmpty(this, drawable, charSequence, onClickListener);
    }

    @Override
    public void showLoading(int rawRes) {
        PageStateHelper.showLoading(this, rawRes);
    }

    @Override
    public void showEmptyRes(int imageRes, int textRes, View.OnClickListener onClickListener) {
        PageStateHelper.showEmptyRes(this, imageRes, textRes, onClickListener);
    }

    @Override
    public void initData() {
        super.initData();
        showLoading(R.raw.loading_qz);
        loadData();
    }

    @Override
    public void initView() {
        RecyclerView rv = getBinding().rv;
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView rv2 = getBinding().rv;
        rv2.setAdapter((ActorGroupAdapter) actorAdapter.getValue());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showError(View.OnClickListener onClickListener) {
        PageStateHelper.showError(this, onClickListener);
    }

    @Override
    public StatusLayout getStatusLayout() {
        StatusLayout statusLayout = getBinding().statusLayout;
        return statusLayout;
    }

    public final void loadData() {
        // Any earlier request job goes to cancelJob before loadJob is replaced, so a retry starts
        // from a single tracked request.
        cancelJob(loadJob);
        loadJob = ApiClient.Companion.request(ApiClient.companion,
                "movie/actor",
                ActorHomeBean.class,
                null,
                o1 -> {
                    var bean = (ActorHomeBean) o1;
                    // The complete state is shown before the null check, so a null response leaves
                    // an empty list instead of the loading animation.
                    showComplete();
                    if (bean == null) return Unit.INSTANCE;
                    List<ActorHomeBean.ActorGroupBean> all = bean.all;
                    // The hot group gets no first_char; it is marked by isHot, which makes
                    // ActorGroupAdapter show the hot icon in its title row.
                    ActorHomeBean.ActorGroupBean actorGroupBean = new ActorHomeBean.ActorGroupBean();
                    actorGroupBean.isHot = true;
                    actorGroupBean.items = bean.hot;
                    // Index 0 puts the hot group above the lettered groups: [A, B] becomes [hot,
                    // A, B].
                    all.add(0, actorGroupBean);
                    ((ActorGroupAdapter) actorAdapter.getValue()).setList(bean.all);
                    return Unit.INSTANCE;
                },
                o1 -> {
                    // The retry listener calls loadData again, which replaces the current job.
                    showError(v -> {
                        showLoading(R.raw.loading_qz);
                        loadData();
                    });
                    return Unit.INSTANCE;
                },
                false,
                false,
                null,
                false,
                484);
    }

    /**
     * Supplies the initializer that LazyKt.lazy runs on first access.
     */
    private final class GroupAdapterFactory extends Lambda implements Function0 {

        GroupAdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Passes the fragment in so the adapter can take a context from it for its nested
            // grids.
            return new ActorGroupAdapter(ActorHotFragment.this, com.ralsatia.daxiang.saohuo.R.layout.item_actor_hot_group);
        }
    }
}
