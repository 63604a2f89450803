package com.ralsatia.qz.witdget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list spacing: a gap of the given pixels above every item but the first.
 */
public class ItemDecorationV extends RecyclerView.ItemDecoration {

    private final int space;

    public ItemDecorationV(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? space : 0;
    }
}
