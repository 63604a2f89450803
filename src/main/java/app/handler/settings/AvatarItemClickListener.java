package app.handler.settings;

import android.view.View;

import o.s.c.j;

/**
 * 更改适配器内选中头像的position并刷新列表
 * @see AvatarAdapter
 */
public final class AvatarItemClickListener implements b.a.a.a.a.i.d {

    public final AvatarAdapter adapter;

    public AvatarItemClickListener(AvatarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(b.a.a.a.a.a<?, ?> adapter, View view, int position) {
        j.e(adapter, "adapter");
        j.e(view, "view");
        // A full refresh is needed so the previously selected row also hides its mark.
        this.adapter.selectedPosition = position;
        this.adapter.notifyDataSetChanged();
    }

}
