/*
 * Adapts a list of ItemOrgRoot for a ListView, drawing one item_change_map row per entry that
 * shows only its orgName. It keeps the caller's list reference, so the caller changes that list
 * and calls notifyDataSetChanged to refresh.
 */
package com.gardevo.activity.activity_map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;

import java.util.List;

public class AdatperChangeMap extends BaseAdapter {
    private List<ItemOrgRoot> dataList;

    public AdatperChangeMap(List<ItemOrgRoot> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the ItemOrgRoot, so callers needing the entry must index their
        // own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_change_map, null);
            textView = (TextView) convertView.findViewById(R.id.item_change);
            // The TextView is cached in the row's tag so recycled rows skip findViewById.
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        textView.setText(dataList.get(position).orgName);
        return convertView;
    }
}
