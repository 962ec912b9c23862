package com.gardevo.news;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row of a RecyclerViewAdapter. The constructor inflates the row layout and binds the subclass's
 * @BindView fields, so subclasses only declare them. mPosition and mCount hold the row's place
 * while setData(D) runs.
 */
public abstract class RecyclerViewHolder<D> extends RecyclerView.ViewHolder {

    /**本行在列表中的位置*/
    protected int mPosition;
    /**列表总条数*/
    protected int mCount;

    private D mItemData;

    public RecyclerViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Called by the adapter on every bind: stores the item and its place, then shows it.
     */
    public void setData(D data, int count, int position) {
        mItemData = data;
        mCount = count;
        mPosition = position;
        setData(data);
    }

    public abstract void setData(D data);

    /**
     * The item of the latest bind.
     */
    public D getItemData() {
        return mItemData;
    }

    /**
     * Hook for rows that start work while on screen; the adapter calls it when the row is attached.
     */
    public void onViewAttachedToWindow() {
    }

    /**
     * Hook for rows that stop work off screen; the adapter calls it when the row is detached.
     */
    public void onViewDetachedFromWindow() {
    }
}
