/*
 * Rows come from a list of ItemOrgRoot held by reference, so the caller's later changes to that
 * list show once the adapter is notified. getView reuses the binding stored in a recycled row's
 * tag and sets every view's visibility on each call.
 */
package com.gardevo.activity.activity_main.fra_mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardevo.databinding.ItemChangeOrgBinding;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;

import java.util.List;

/**
 * Rows of the switch-organisation popup: the organisations, a blank spacer (isEmpty) and Cancel.
 * The organisation the server marks selected ("1") gets the tick.
 */
public class AdatperChangeOrg extends BaseAdapter {
    /**
     * Positions map one to one onto this list, spacer and Cancel rows included.
     */
    private List<ItemOrgRoot> dataList;

    public AdatperChangeOrg(List<ItemOrgRoot> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are added or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemChangeOrgBinding binding;
        // A new row keeps its binding in the tag, so a recycled convertView is bound again without
        // inflating.
        if (convertView == null) {
            binding = ItemChangeOrgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemChangeOrgBinding) convertView.getTag();
        }
        ItemOrgRoot item = dataList.get(position);
        // Both branches set all four views, because a recycled view may last have shown the other
        // kind of row.
        if (item.isEmpty) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.itemChange.setVisibility(View.GONE);
            binding.imgDefSelect.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.itemChange.setVisibility(View.VISIBLE);
            binding.itemChange.setText(item.orgName);
            // Only the exact string "1" shows the tick; null or any other value hides it.
            binding.imgDefSelect.setVisibility("1".equals(item.selected) ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }
}
