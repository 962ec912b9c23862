/*
 * Shows one work module row with its name, icon and check mark, and lets a tap toggle its
 * selection. setData copies the item's selected flag into the check view. Each tap flips that
 * view, writes the new state back into the item and reports it to the hosting context.
 */
package com.gardevo.news.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gardevo.R;
import com.gardevo.news.FoldRecyclerViewHolder;
import com.gardevo.news.ItemWorkCheckListener;
import com.gardevo.util_ysy.http.work_info.ItemWorkInfo_New;

public class WorkItemViewHolder extends FoldRecyclerViewHolder<ItemWorkInfo_New> {
    @BindView(R.id.tv)
    TextView name;
    @BindView(R.id.iv)
    ImageView icon;
    @BindView(R.id.check)
    ImageView check;

    Context context;

    public WorkItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_workitem_item);
        // The context is kept both for Glide and for the click callback, which casts it to
        // ItemWorkCheckListener, so the host context must implement that interface.
        context = parent.getContext();
    }

    @Override
    public void setData(final ItemWorkInfo_New workItem) {
        name.setText(workItem.moduleName);
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(workItem.getModuleIcon())
                .placeholder(R.drawable.ic_work_default))
                .error(R.drawable.ic_work_default))
                .into(icon);

        check.setSelected(workItem.isSelected());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The view is flipped first and the item then copies from it, so the item and the
                // check mark stay equal after every tap.
                check.setSelected(!check.isSelected());
                workItem.setSelected(check.isSelected());
                ((ItemWorkCheckListener)context).check(workItem,workItem.isSelected);
            }
        });
    }

}
