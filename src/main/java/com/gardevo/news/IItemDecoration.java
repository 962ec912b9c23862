package com.gardevo.news;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Offsets given in the order top, left, right, bottom: one set for every row, and optional sets
 * for single positions that replace it there.
 */
public class IItemDecoration extends RecyclerView.ItemDecoration {
    private int[] defaultConfig;
    private final SparseArray<int[]> positionConfigs = new SparseArray<>();

    public IItemDecoration() {
    }

    public IItemDecoration(int top, int left, int right, int bottom) {
        addConfig(top, left, right, bottom);
    }

    /**
     * Offsets of every row without its own set.
     */
    public void addConfig(int top, int left, int right, int bottom) {
        defaultConfig = new int[]{top, left, right, bottom};
    }

    /**
     * Offsets of the row at position only.
     */
    public void addConfig(int top, int left, int right, int bottom, int position) {
        positionConfigs.put(position, new int[]{top, left, right, bottom});
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int[] config = positionConfigs.get(position, defaultConfig);
        if (config != null) {
            outRect.set(config[1], config[0], config[2], config[3]);
        }
    }
}
