/*
 * Shows one row per ItemWork_New system group: a title, hidden when the system name is empty,
 * above a four-column grid of that group's modules. Each bind builds a fresh AdapterMyWorkSub over
 * the group's _op list and resets the grid's spacing decoration, so a recycled row doesn't keep
 * the previous group's items or stack extra spacing. The list given to the constructor is held by
 * reference, so a caller that changes it must then notify this adapter.
 */
package com.gardevo.activity.activity_main.fra_my_work;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.activity.localimage.SizeUtils;
import com.gardevo.news.GridSpaceItemDecoration;

import java.util.List;

public class AdapterMyWork extends RecyclerView.Adapter {

    public AdapterMyWork(List<ItemWork_New> dataList) {
        this.dataList = dataList;
    }

    private List<ItemWork_New> dataList;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The banner layout is chosen only for view type 1; this adapter doesn't override
        // getItemViewType, so RecyclerView's default of 0 selects the work-group layout.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_banner, parent, false);
            return new HolderBanner(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_work_parent, parent, false);
            return new HolderWork(itemView);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemWork_New itemWork = dataList.get(position);
        HolderWork hWork = (HolderWork) holder;

        String title = dataList.get(position).systemName;
        if (TextUtils.isEmpty(title)) {
            hWork.itemTitle.setVisibility(View.GONE);
        } else {
            hWork.itemTitle.setVisibility(View.VISIBLE);
        }

        hWork.itemTitle.setText(title);

        AdapterMyWorkSub adapter = new AdapterMyWorkSub(dataList.get(position)._op);
        adapter.setHasStableIds(false);
        // 16dp in pixels; the second spacing value is half of it by integer division, so for
        // example 45 pixels gives 22.
        int dpWidth = SizeUtils.dip2px(holder.itemView.getContext(), 16);
        RecyclerView.ItemDecoration itemDecoration = new GridSpaceItemDecoration(4, dpWidth, dpWidth / 2);
        ((GridSpaceItemDecoration) itemDecoration).setLastColumnBottomSpacing(dpWidth);
        // A recycled holder still has the decoration from its last bind; removing it first keeps
        // the count at one, otherwise the spacing would add up on every rebind.
        if (hWork.itemSubRecycler.getItemDecorationCount() > 0) {
            hWork.itemSubRecycler.removeItemDecorationAt(0);
        }
        hWork.itemSubRecycler.addItemDecoration(itemDecoration);
        hWork.itemSubRecycler.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class HolderBanner extends RecyclerView.ViewHolder {

        ImageView item_work_banner_img;

        public HolderBanner(@NonNull View itemView) {
            super(itemView);
            item_work_banner_img = itemView.findViewById(R.id.item_work_banner_img);
        }
    }

    public class HolderWork extends RecyclerView.ViewHolder {
        TextView itemTitle;
        RecyclerView itemSubRecycler;

        public HolderWork(@NonNull View itemView) {
            super(itemView);
            itemSubRecycler = itemView.findViewById(R.id.itemSubRecycler);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            // The span count of 4 matches the 4 columns passed to GridSpaceItemDecoration in
            // onBindViewHolder.
            itemSubRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        }
    }
}
