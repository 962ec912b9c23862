package com.gardevo.news;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a FoldViewAdapter laid out in a grid of spanCount columns. Headers get the header
 * offsets as given. Items get the top and bottom as given, while left and right are shared across
 * each row so that every column keeps the same width: the first column gets the whole left space
 * and the last the whole right space.
 */
public class FoldItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final Rect header = new Rect();
    private final Rect item = new Rect();

    public FoldItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    public void addHeaderConfig(int left, int top, int right, int bottom) {
        header.set(left, top, right, bottom);
    }

    public void setItemRelative(int left, int top, int right, int bottom) {
        item.set(left, top, right, bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof FoldViewAdapter)) {
            return;
        }
        FoldViewAdapter adapter = (FoldViewAdapter) parent.getAdapter();
        int index = adapter.getItemIndexInSection(position);
        if (index < 0) {
            outRect.set(header);
            return;
        }
        // Items of a section start on a new row after their header, so the column follows the index.
        int column = index % spanCount;
        outRect.left = item.left - column * item.left / spanCount;
        outRect.right = (column + 1) * item.right / spanCount;
        outRect.top = item.top;
        outRect.bottom = item.bottom;
    }
}
