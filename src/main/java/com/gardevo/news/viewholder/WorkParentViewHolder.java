/*
 * Shows a group header row with its system name and a divider line.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.activity.activity_main.fra_my_work.ItemWork_New;
import com.gardevo.news.FoldRecyclerViewHolder;

public class WorkParentViewHolder extends FoldRecyclerViewHolder<ItemWork_New> {

    @BindView(R.id.tv)
    TextView name;
    @BindView(R.id.view1)
    View line;


    public WorkParentViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_workcarrier_item);
    }

    @Override
    public void setData(ItemWork_New itemWork) {
        // The divider is hidden only when mPosition is 0, so the first header has no line and
        // every later header shows one.
        line.setVisibility(mPosition==0?View.GONE:View.VISIBLE);
        name.setText(itemWork.systemName);
    }
}
