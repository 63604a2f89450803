/*
 * getItemOffsets gives each item gaps from its column and row, and onDraw fills those gap areas
 * with the builder's colour. A fully transparent colour, the default, paints nothing. Sizes are
 * used as pixels, and instances come only from Builder.
 */
package com.ralsatia.qz.witdget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps for a grid: horSize between columns, verSize between rows, optionally above the first row
 * (showHeadDivider) and below the last (showLastDivider), painted in a colour. With isExistHead
 * the first adapter item is a full-width header and gets no gaps. Other layout managers get
 * horSize after and verSize below each item.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horSize;
    private final int verSize;
    private final boolean showHeadDivider;
    private final boolean showLastDivider;
    private final boolean existHead;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    GridItemDecoration(Builder builder) {
        horSize = builder.horSize;
        verSize = builder.verSize;
        showHeadDivider = builder.showHeadDivider;
        showLastDivider = builder.showLastDivider;
        existHead = builder.existHead;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item whose adapter position is unknown, such as one being removed, gets no gaps.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Without a GridLayoutManager every item, the last included, gets horSize on the right and
        // verSize below.
        if (!(manager instanceof GridLayoutManager)) {
            outRect.set(0, 0, horSize, verSize);
            return;
        }
        if (existHead && position == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // With a header, positions shift down by one so the first grid item is index 0, and the
        // header is left out of the count.
        int index = existHead ? position - 1 : position;
        int count = state.getItemCount() - (existHead ? 1 : 0);
        int spanCount = ((GridLayoutManager) manager).getSpanCount();
        // Column and row come from the index and spanCount alone, which matches a grid where each
        // item takes one span.
        int column = index % spanCount;
        int row = index / spanCount;
        // Example: 7 items over 3 spans give lastRow = 6 / 3 = 2, so only item 6 is in the last
        // row.
        int lastRow = (count - 1) / spanCount;
        // horSize is split so every cell gives up the same width and the outer edges get none.
        // With spanCount 3 and horSize 30, the (left, right) pairs are (0, 20), (10, 10) and (20,
        // 0); each gap between columns is 20 + 10 = 30.
        outRect.left = column * horSize / spanCount;
        outRect.right = horSize - (column + 1) * horSize / spanCount;
        // verSize above every row after the first forms the gap between rows; the first row gets
        // it only with showHeadDivider.
        outRect.top = row == 0 ? (showHeadDivider ? verSize : 0) : verSize;
        outRect.bottom = row == lastRow && showLastDivider ? verSize : 0;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (Color.alpha(paint.getColor()) == 0 || parent.getLayoutManager() == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // bounds spans the child plus its margins and offsets; the four rectangles fill the
            // ring between that and the child's own edges.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            canvas.drawRect(bounds.left, bounds.top, bounds.right, top, paint);
            canvas.drawRect(bounds.left, bottom, bounds.right, bounds.bottom, paint);
            canvas.drawRect(bounds.left, top, left, bottom, paint);
            canvas.drawRect(right, top, bounds.right, bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color = Color.TRANSPARENT;
        private int horSize;
        private int verSize;
        private boolean showHeadDivider;
        private boolean showLastDivider;
        private boolean existHead;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Takes a colour resource id and resolves it now with the builder's context.
         */
        public Builder color(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder horSize(int horSize) {
            this.horSize = horSize;
            return this;
        }

        public Builder verSize(int verSize) {
            this.verSize = verSize;
            return this;
        }

        public Builder showHeadDivider(boolean show) {
            this.showHeadDivider = show;
            return this;
        }

        public Builder showLastDivider(boolean show) {
            this.showLastDivider = show;
            return this;
        }

        public Builder isExistHead(boolean existHead) {
            this.existHead = existHead;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
