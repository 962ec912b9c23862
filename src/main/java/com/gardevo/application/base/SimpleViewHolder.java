package com.gardevo.application.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A RecyclerView row built on a view binding; the row view is the binding's root.
 */
public class SimpleViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {

    private final B binding;

    public SimpleViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
