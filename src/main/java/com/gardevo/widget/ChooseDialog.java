/*
 * Single-choice dialog over string pairs. Each row is a checkbox labelled by the pair's first
 * string, and it is checked when that string equals the value passed to show. Tapping a row hands
 * the whole pair to the item listener and closes the dialog. show replaces the rows, rebinds them,
 * then displays the dialog.
 */
package com.gardevo.widget;

import android.content.Context;
import android.util.Pair;

import com.gardevo.news.RecyclerViewAdapter;

import java.util.List;

public abstract class ChooseDialog extends BListDialog<Pair<String, String>, ChooseViewHolder> {
    /**
     * Key of the current choice, compared with each pair's first element; null leaves every row
     * unchecked.
     */
    String current;

    public ChooseDialog(Context context) {
        super(context);
        adapter = new RecyclerViewAdapter<ChooseViewHolder, Pair<String, String>>(mList) {

            @Override
            public void onBindViewHolder(ChooseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                Pair<String, String> value = mList.get(position);
                // With no listener set, a tap neither reports the pair nor dismisses the dialog.
                holder.mCheck.setOnClickListener(v -> {
                    if (mItemClickListener != null) {
                        mItemClickListener.onClick(value);
                        dismiss();
                    }
                });
                // For example, current "b" with rows ("a",…) and ("b",…) checks only the second
                // row.
                holder.mCheck.setChecked(value.first.equals(current));
            }
        };
        // mRecyclerView is already bound by the super constructor, so it can be used here.
        mRecyclerView.setAdapter(adapter);
    }

    public void show(String value, List<Pair<String, String>> list) {
        this.current = value;
        mList.clear();
        mList.addAll(list);
        // Rebinding before showing makes every row reflect the new list and the new current value.
        mRecyclerView.getAdapter().notifyDataSetChanged();
        super.show();
    }
}
