/*
 * A BaseAdapter that draws the helper entries shown under the empty search box, such as the
 * scan-code entry, from a list of ItemSearchItem. Each row keeps its views in a Holder stored as
 * the view tag, so recycled rows skip the lookups.
 */
package com.gardevo.activity.search_friedn;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.List;

public class AdapterSearchItem extends BaseAdapter {

    private List<ItemSearchItem> listData;
    private InterItemClick itemClick;

    public AdapterSearchItem(List<ItemSearchItem> listData,
                             InterItemClick itemClick) {
        this.listData = listData;
        this.itemClick = itemClick;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated and its views are looked up once; recycled rows get them back from
        // the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_search_item, null);
            holder.userName = (TextView) convertView.findViewById(R.id.userName);
            holder.remark = (TextView) convertView.findViewById(R.id.remark);
            holder.userIcon = (ImageView) convertView
                    .findViewById(R.id.userIconLeft);
            holder.view_line = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ItemSearchItem itemSearch = listData.get(position);

        // The divider under the last row is hidden and every other row shows it. Both cases are
        // set because a recycled view may carry the other state.
        if (position == listData.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        // An empty remark hides its view instead of leaving a blank line.
        if (TextUtils.isEmpty(itemSearch.reamrk)) {
            holder.remark.setVisibility(View.GONE);
        } else {
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText(itemSearch.reamrk);
        }
        holder.userName.setText(itemSearch.itemInfo + "");
        // itemSearcn is a drawable resource id, for example the search-code icon set by the
        // activity.
        holder.userIcon.setImageResource(itemSearch.itemSearcn);
        return convertView;
    }

    private class Holder {
        TextView userName;
        TextView remark;
        ImageView userIcon;
        View view_line;
    }

}
