/*
 * Adapts the shared MyLocationInfo list for the location picker, showing each entry's name and
 * description and a check mark on one row. The highlighted row is tracked by index in itenClick,
 * which itemClick updates before redrawing. Because the list reference is the caller's, refilling
 * it and calling notifyDataSetChanged is enough to refresh.
 */
package com.gardevo.activity.activity_map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.util_ysy.config.MyLocationInfo;

import java.util.List;

public class AdatperMapList extends BaseAdapter {
    private List<MyLocationInfo> dataList;
    /**
     * Starts at 0, so the first row shows the mark before any tap; being an index, it stays the
     * same when the list is refilled.
     */
    private int itenClick = 0;

    public AdatperMapList(List<MyLocationInfo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder h = null;
        if (convertView == null) {
            h = new Holder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_map_location, null);
            h.textView = convertView.findViewById(R.id.item_change);
            h.selected = convertView.findViewById(R.id.selected);
            h.item_name = convertView.findViewById(R.id.item_name);
            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }
        h.textView.setText(dataList.get(position).getDescription());
        h.item_name.setText(dataList.get(position).name);

        // Both branches set visibility, because recycled rows would otherwise keep a previous
        // row's mark.
        if (itenClick == position) {
            h.selected.setVisibility(View.VISIBLE);
        } else {
            h.selected.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void itemClick(int position) {
        itenClick = position;
        notifyDataSetChanged();
    }

    private class Holder {
        TextView textView;
        ImageView selected;
        TextView item_name;
    }


}
