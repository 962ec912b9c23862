package com.gardevo.news;

import android.view.ViewGroup;

/**
 * Row of a FoldViewAdapter, either a section header or an item of a section. For a header,
 * mPosition is the section's index and mCount the number of sections; for an item, they are the
 * item's index in its section and the section's size.
 */
public abstract class FoldRecyclerViewHolder<D> extends RecyclerViewHolder<D> {

    public FoldRecyclerViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }
}
