/*
 * Adapts a list of ItemMySet to rows of an icon and a name. The list is held as given, not copied,
 * so a change made to it shows after the next redraw. Each row reuses its views through a Holder
 * kept in the view's tag.
 */
package com.gardevo.activity.activity_chat_set_detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevo.R;

import java.util.List;

/**
 * Rows of the bottom option popup of the card and group settings screens: an icon and a name. A
 * row without an icon (iconResource 0), such as Cancel, shows the name alone.
 */
public class AdapterMySet extends BaseAdapter {
    private List<ItemMySet> dataList;

    public AdapterMySet(List<ItemMySet> dataList) {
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
        // The position is the id; rows carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated and its views are looked up once. A recycled row gets them back
        // from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_set, parent, false);
            holder = new Holder();
            holder.itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            holder.itemName = (TextView) convertView.findViewById(R.id.itemName);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ItemMySet item = dataList.get(position);
        holder.itemName.setText(item.itemName);
        // Both branches set visibility, because a recycled row may come from an item with the
        // other icon state.
        if (item.iconResource != 0) {
            holder.itemIcon.setVisibility(View.VISIBLE);
            holder.itemIcon.setImageResource(item.iconResource);
        } else {
            holder.itemIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * The row's two views, kept so that getView does not look them up again for recycled rows.
     */
    private class Holder {
        ImageView itemIcon;
        TextView itemName;
    }
}
