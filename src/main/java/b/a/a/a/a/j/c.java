package b.a.a.a.a.j;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import m.t.n_2;

/**
 * The ids looked up in b through e must all exist in the brvah_quick_view_load_more layout that f
 * passes to n_2.f0.
 */
public final class c extends a {
    @Override
    public View b(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View c(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View d(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_fail_view);
    }

    @Override
    public View e(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View f(ViewGroup viewGroup) {
        return n_2.f0(viewGroup, R.layout.brvah_quick_view_load_more);
    }
}
