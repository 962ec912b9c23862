/*
 * Adds vertical spacing to RecyclerView items: each item gets space below it and only the first
 * adapter position gets space above, so there is one gap between items.
 */
package com.gardevo.application.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SimpleSpaceItemDecoration(final int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        // 分别设置水平和垂直间距
        outRect.left = 0;
        outRect.right = 0;
        outRect.bottom = space;

        outRect.top = space;

        // 只有第一项保留顶部间距
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        } else {
            outRect.top = 0;
        }

    }
}
