package com.gardevo.news.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gardevo.R;
import com.gardevo.activity.activity_main.fra_my_work.ItemWork_New;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.news.viewholder.WorkItemDialogViewHolder;
import com.gardevo.widget.BListDialog;

import java.util.List;

/**
 * Bottom list of every section of the work center by name. A tap on a section calls the
 * listener with the tapped view, whose tag is the section's index in the list given to setData.
 */
public class AllWorkItemDialog extends BListDialog<ItemWork_New, WorkItemDialogViewHolder> {

    public AllWorkItemDialog(Context context) {
        super(context);
        mTvTitle.setText(R.string.all);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    public void setData(List<ItemWork_New> sections, View.OnClickListener listener) {
        mList = sections;
        adapter = new RecyclerViewAdapter<WorkItemDialogViewHolder, ItemWork_New>(mList) {
            @Override
            public void onBindViewHolder(@NonNull WorkItemDialogViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(listener);
            }
        };
        mRecyclerView.setAdapter(adapter);
    }
}
