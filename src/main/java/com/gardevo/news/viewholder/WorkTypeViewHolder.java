/*
 * Shows one work type entry whose label and button view both reflect the entry's selected flag.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.news.RecyclerViewHolder;
import com.gardevo.news.entity.WorkTypeData;

public class WorkTypeViewHolder extends RecyclerViewHolder<WorkTypeData> {
    @BindView(R.id.tv)
    TextView textView;

    @BindView(R.id.bt)
    View bt;

    public WorkTypeViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_worktype_item);
    }

    @Override
    public void setData(WorkTypeData workType) {
        textView.setText(workType.getName());
        textView.setSelected(workType.isSelected());
        bt.setSelected(workType.isSelected());
        // The row's position is stored as the itemView's tag, so code that holds only the view can
        // read the position back.
        itemView.setTag(mPosition);
    }
}
