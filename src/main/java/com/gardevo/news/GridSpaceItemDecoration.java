package com.gardevo.news;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid of spanCount columns: rowSpacing between rows, columnSpacing
 * between columns (nothing at the outer edges), and an optional space below the last row.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;
    private int lastBottomSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    /**
     * Space below the cells of the last row.
     */
    public void setLastColumnBottomSpacing(int spacing) {
        this.lastBottomSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up the same total width, e.g. 4 columns with 24px: 0/18, 6/12, 12/6, 18/0.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
        int itemCount = state.getItemCount();
        int lastRowStart = (itemCount - 1) / spanCount * spanCount;
        if (position >= lastRowStart) {
            outRect.bottom = lastBottomSpacing;
        }
    }
}
