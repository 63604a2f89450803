package com.ralsatia.qz.witdget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list spacing: a gap of the given pixels before every item but the first.
 */
public class ItemDecorationH extends RecyclerView.ItemDecoration {

    private final int space;

    public ItemDecorationH(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = parent.getChildAdapterPosition(view) > 0 ? space : 0;
    }
}
