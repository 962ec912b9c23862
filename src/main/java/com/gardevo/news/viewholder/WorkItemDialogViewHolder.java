/*
 * Shows a work system's name as a single text row.
 */
package com.gardevo.news.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.activity.activity_main.fra_my_work.ItemWork_New;
import com.gardevo.news.RecyclerViewHolder;

public class WorkItemDialogViewHolder extends RecyclerViewHolder<ItemWork_New> {
    @BindView(R.id.tv)
    TextView name;
    public WorkItemDialogViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_allwork_item);
    }

    @Override
    public void setData(ItemWork_New item) {
        // Only systemName is displayed; no other field of the item affects the row.
        name.setText(item.systemName);
    }
}
