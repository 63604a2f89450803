/*
 * Stores the clicked position in the AvatarAdapter it was built with and redraws the whole list,
 * so the old mark disappears and the new one shows.
 */
package app.handler.settings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * 更改适配器内选中头像的position并刷新列表
 * @see AvatarAdapter
 */
public final class AvatarItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    public final AvatarAdapter adapter;

    public AvatarItemClickListener(AvatarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        this.adapter.selectedPosition = position;
        // A full refresh is used because the previously selected row must also be rebound to hide
        // its mark.
        this.adapter.notifyDataSetChanged();
    }

}
