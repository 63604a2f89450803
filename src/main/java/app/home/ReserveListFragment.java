/*
 * Shows the user's reserved videos as a padded, decorated list. request writes the current page
 * into a lazily created parameter map shared by all requests, then fetches "movie/reserve" through
 * ApiClient's list request. Parsed VideoReserveBean items go to didRequestComplete, and a failure
 * goes to didRequestError. bindItem loads the cover with Glide, rounds it, fills in the name and
 * date, and wires the reserve button to a VideoReserveClickListener. Tapping a row opens
 * VideoDetailActivity for that movie, and a view-id cache is cleared when the view is destroyed.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;
import kotlin.LazyKt;
import com.bumptech.glide.Glide;
import base.view.RoundOutlineProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.VideoReserveBean;
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;
import com.ralsatia.qz.witdget.itemdecoration.ItemDecorationV;
import com.ralsatia.qz.witdget.list.BaseListFragment;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ReserveListFragment extends BaseListFragment {

    /**
     * Created once through ReserveParamsFactory and reused, with each request overwriting its
     * "page" entry.
     */
    public final Lazy paramsLazy = LazyKt.lazy(ReserveParamsFactory.INSTANCE);
    public Job job;
    public HashMap findViewCache;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_reserve_my;
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object item) {
        final VideoReserveBean bean = (VideoReserveBean) item;
        final ImageView cover = (ImageView) holder.getView(R.id.ivCover);
        // requireContext throws when the fragment is not attached, so binding works only while the
        // fragment is attached.
        Glide.with(requireContext()).load(bean.img).centerCrop().into(cover);
        // The 5.0-radius outline only rounds the cover's corners because clipToOutline is also
        // set; the outline alone would not clip the image.
        cover.setOutlineProvider(new RoundOutlineProvider(5.0));
        cover.setClipToOutline(true);
        holder.setText(R.id.tvName, bean.name);
        holder.setText(R.id.tvTime, bean.release_date);
        final ImageView reserve = (ImageView) holder.getView(R.id.btnReserve);
        boolean selected = false;
        // The button counts as reserved only when has_reserve is exactly "y". A null or empty
        // value leaves it unselected.
        final boolean empty = bean.has_reserve == null || bean.has_reserve.length() == 0;
        if (!empty) {
            selected = Intrinsics.areEqual(bean.has_reserve, "y");
        }
        reserve.setSelected(selected);
        // Each bind creates a new timer starting at 0 and a new listener, so no click state from a
        // recycled row's previous binding carries over.
        final Ref.LongRef clickTimer = new Ref.LongRef();
        clickTimer.element = 0L;
        reserve.setOnClickListener(new VideoReserveClickListener(clickTimer, reserve, this, bean));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view;
        // A miss, or a cached null, falls back to findViewById, and the result is cached.
        if ((view = (View) findViewCache.get(id)) == null) {
            final View root = this.getView();
            // With no root view there is nothing to search, so null is returned and nothing is
            // cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears views of the destroyed hierarchy so they are never returned later.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public double getLeftPadding() {
        // All four paddings are 15.0 and are supplied to the base list through these overrides.
        return 15.0;
    }

    @Override
    public double getRightPadding() {
        return 15.0;
    }

    @Override
    public double getTopPadding() {
        return 15.0;
    }

    @Override
    public double getBottomPadding() {
        return 15.0;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new ItemDecorationV(40);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The base handling runs first, and then the tapped item's movie_id opens the detail
        // screen.
        super.onItemClick(adapter, view, position);
        final VideoReserveBean videoReserveBean = (VideoReserveBean) adapter.getItem(position);
        final Context requireContext = this.requireContext();
        final String movie_id = videoReserveBean.movie_id;
        VideoDetailActivity.start(requireContext, movie_id);
    }

    @Override
    public Job request() {
        ((HashMap) paramsLazy.getValue()).put("page", this.getCurrentPage());
        final class SuccessCallback extends Lambda implements Function1 {
            SuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                List list = (List) result;
                ReserveListFragment.this.didRequestComplete(list);
                return Unit.INSTANCE;
            }
        }
        final class ErrorCallback extends Lambda implements Function1 {
            ErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                ReserveListFragment.this.didRequestError();
                return Unit.INSTANCE;
            }
        }
        // Mask 224: the last three arguments take their default values
        return ApiClient.Companion.requestList(ApiClient.companion, "movie/reserve", VideoReserveBean.class, (HashMap) paramsLazy.getValue(), new SuccessCallback(), new ErrorCallback(), false, false, null, 224);
    }

    public static final class ReserveParamsFactory extends Lambda implements Function0 {
        public static final ReserveParamsFactory INSTANCE;

        @Override
        public Object invoke() {
            // Returns a new empty map. Lazy invokes it once, which gives the fragment its single
            // parameter map.
            return new HashMap<Object, Object>();
        }

        static {
            INSTANCE = new ReserveParamsFactory();
        }

        public ReserveParamsFactory() {
            super(0);
        }
    }
}
