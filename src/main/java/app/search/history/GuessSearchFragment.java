/*
 * Search results grid that starts with empty keywords and with autoRefresh returning false. When
 * the base class asks for its empty-data view, getEmptyDataView fills the lazily inflated
 * emty_search layout with a two-column grid. It then requests four guessed videos from
 * "movie/search" with is_guess set and feeds them to the lazily created SizedVideoAdapter. The
 * main results and the guesses use the same two-column grid with transparent 20 dp and 10 dp gaps.
 * A view lookup cache keyed by id is filled on demand and cleared in onDestroyView.
 */
package app.search.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;
import app.ui.adapter.SizedVideoAdapter;
import app.video.click.VideoListFragment;
import kotlin.LazyKt;
import app.util.GlideUtils;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.VideoBean;
import com.ralsatia.qz.databinding.FragmentBaseListBinding;
import com.ralsatia.qz.witdget.itemdecoration.GridItemDecoration;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.Unit;

public final class GuessSearchFragment extends VideoListFragment {
    public Job loadJob;
    public HashMap findViewCache;
    /**
     * Inflated with the list RecyclerView as parent but with attach set to false, so the view gets
     * layout params for that parent without being added to it; later getValue calls return the
     * same view.
     */
    public final Lazy emptyView = LazyKt.lazy(
            () -> LayoutInflater.from(requireContext()).inflate(
                    R.layout.emty_search,
                    ((FragmentBaseListBinding)getBinding()).rv,
                    false));
    public final Lazy guessAdapter = LazyKt.lazy(GuessAdapterFactory.instance);

    public GuessSearchFragment() {
    }

    @Override
    public View getEmptyDataView() {
        // Each call rebinds the adapter and layout manager and starts a new guess request, so
        // calling it again reloads the suggestions.
        View root = (View)emptyView.getValue();
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setAdapter((SizedVideoAdapter) guessAdapter.getValue());
        rv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // The decoration is added only once, because the same inflated view and its RecyclerView
        // are reused on every call.
        if (rv.getItemDecorationCount() == 0) {
            Context context = rv.getContext();
            rv.addItemDecoration(new GridItemDecoration.Builder(context).color(R.color.transparent)
                    .horSize(GlideUtils.dpToPx(rv.getContext(), 20.0))
                    .verSize(GlideUtils.dpToPx(rv.getContext(), 10.0))
                    .showHeadDivider(true)
                    .showLastDivider(true)
                    .isExistHead(false)
                    .build());
        }
        // Any earlier guess job goes to cancelJob before loadJob is replaced.
        cancelJob(loadJob);
        ApiClient.Companion companion = ApiClient.companion;
        HashMap map = new HashMap<>();
        map.put("is_guess", 1);
        // A page of 4 fills two rows of the two-column grid.
        map.put("page_size", 4);
        loadJob = ApiClient.Companion.requestList(companion,
                "movie/search",
                VideoBean.class,
                map,
                o1 -> {
                    var r = (List) o1;
                    ((SizedVideoAdapter) guessAdapter.getValue()).setList(r);
                    return Unit.INSTANCE;
                },
                null,
                false,
                false,
                null,
                176);
        // Returns the view before the request finishes; the grid fills in when the success
        // callback runs.
        return (View)emptyView.getValue();
    }

    @Override
    public Float[] getRatioSizes() {
        return new Float[]{16f, 9f};
    }

    @Override
    public HashMap<String, Object> createParams() {
        HashMap<String, Object> params = new HashMap<>();
        // The keywords key starts empty; what fills it is left to the base list class.
        params.put("keywords", "");
        return params;
    }

    @Override
    public boolean autoRefresh() {
        // Returning false turns off the base class's automatic refresh for this list.
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration(){
        return new GridItemDecoration.Builder(getContext()).color(R.color.transparent)
                .horSize(GlideUtils.dpToPx(getContext(), 20.0)).
                verSize(GlideUtils.dpToPx(getContext(), 10.0)).
                showHeadDivider(true).
                showLastDivider(true).
                isExistHead(false)
                .build();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager(){
        return new GridLayoutManager(requireContext(),2);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first use; the method returns null while the fragment has no root
        // view, and otherwise looks up a missing id under the root and stores the result.
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        if (view == null) {
            View root = getView();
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
        // Emptying the cache after the view is gone stops later lookups from returning views of
        // the destroyed hierarchy.
        _$_clearFindViewByIdCache();
    }
}
