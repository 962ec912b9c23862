/*
 * Fills a list view with the name of each ItemWebSelect, one row per list entry, with each row's
 * id equal to its position.
 */
package com.gardevo.activity.activity_web.web_inter.ja_result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardevo.R;

import java.util.List;

/**
 * Rows of the web page's bottom choice popup. The list is held by reference.
 */
public class AdpterItemSelect extends BaseAdapter {
    private Context context;
    private List<ItemWebSelect> dataList;

    public AdpterItemSelect(Context context, List<ItemWebSelect> dataList) {
        this.context = context;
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
        // Ids are plain positions, so an entry's id changes when entries before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its text is set again, so every row comes
        // from item_web_select.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_web_select, parent, false);
        }
        TextView itemName = (TextView) convertView.findViewById(R.id.itemName);
        itemName.setText(dataList.get(position).name);
        return convertView;
    }
}
