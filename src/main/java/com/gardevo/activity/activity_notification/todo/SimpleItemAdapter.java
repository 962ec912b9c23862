/*
 * Shows each string of a fixed array as a row and keeps one selected position: a tap stores the
 * position, rebinds every row so only that one shows as selected, then reports the position to the
 * listener.
 */
package com.gardevo.activity.activity_notification.todo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.application.base.SimpleViewHolder;
import com.gardevo.databinding.TodoListWindowItemBinding;

/**
 * A list of plain text choices, one row each. The tapped row is shown selected and its position
 * goes to the listener.
 */
public class SimpleItemAdapter extends RecyclerView.Adapter<SimpleViewHolder<TodoListWindowItemBinding>> {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final String[] items;
    private final OnItemSelectedListener listener;
    /**
     * -1 matches no position, so no row is selected until the first tap.
     */
    private int selectedItem = -1;

    public SimpleItemAdapter(String[] items, OnItemSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SimpleViewHolder<TodoListWindowItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleViewHolder<>(TodoListWindowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder<TodoListWindowItemBinding> holder, int position) {
        TodoListWindowItemBinding binding = holder.getBinding();
        binding.itemContent.setText(items[position]);
        binding.itemContent.setSelected(selectedItem == position);
        binding.itemContent.setOnClickListener(v -> {
            // Rebinding all rows is what clears the selected state of the row tapped before;
            // tapping the same row again selects it again and still calls the listener.
            selectedItem = position;
            notifyDataSetChanged();
            // The listener may be null; the selection still changes.
            if (listener != null) {
                listener.onItemSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
