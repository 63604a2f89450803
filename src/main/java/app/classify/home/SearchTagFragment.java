/*
 * Shows a two-column grid of videos filtered by a category id and a tag id, using the list loading
 * that VideoListFragment provides. createParams seeds the request map with cat_id and tag_id from
 * the category and tag fields. updateFilter later rewrites those same two keys in getParams() and
 * calls refresh, so the fields and the request map stay in step. A view lookup cache keyed by id
 * is filled on demand and cleared in onDestroyView.
 */
package app.classify.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.click.VideoListFragment;
import app.util.GlideUtils;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.witdget.itemdecoration.GridItemDecoration;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 分类列表
 */
public final class SearchTagFragment extends VideoListFragment {
    public static final Companion companion = new Companion(null);

    public String category;
    public String tag;
    public HashMap findViewCache;

    @Override
    public Float[] getRatioSizes() {
        // Returns a width-to-height pair of 16 to 9; VideoListFragment decides how the pair is
        // applied.
        return new Float[]{16f, 9f};
    }

    @Override
    public HashMap<String, Object> createParams() {
        HashMap<String, Object> params = new HashMap<>();
        // The fields may still be null at this point; HashMap accepts null values, so both keys
        // are present either way.
        params.put("cat_id", category);
        params.put("tag_id", tag);
        return params;
    }

    /**
     * 更新筛选
     */
    public final void updateFilter(String valueCate, String valueTag) {
        // A null argument keeps the current value, so a caller can change one filter alone:
        // updateFilter(null, "7") keeps the category and sets the tag to "7".
        if (valueCate != null) {
            category = valueCate;
        }
        if (valueTag != null) {
            tag = valueTag;
        }
        // Writes into the existing request map instead of building a new one, so the refresh that
        // follows sends the updated ids.
        getParams().put("cat_id", category);
        getParams().put("tag_id", tag);

        refresh();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new GridItemDecoration.Builder(getContext())
                .color(R.color.transparent)
                .horSize(GlideUtils.dpToPx(getContext(), 20.0))
                .verSize(GlideUtils.dpToPx(getContext(), 10.0))
                .showHeadDivider(true)
                .showLastDivider(true)
                .isExistHead(false)
                .build();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(requireContext(), 2);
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

    /**
     * Holds no members; the constructor ignores its marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
