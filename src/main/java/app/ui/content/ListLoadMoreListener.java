/*
 * Load-more callback that asks the fragment held by the holder to load data again.
 */
package app.ui.content;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class ListLoadMoreListener implements OnLoadMoreListener {
    public final FragmentHolder fragmentHolder;

    public ListLoadMoreListener(FragmentHolder fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final void onLoadMore() {
        ContentFragment.loadData$default(this.fragmentHolder.owner, false, 1);
    }
}
