/*
 * Shows each search-history string as a tag in a flow layout, inflating a new view per tag. The
 * list is kept by reference, and the base adapter gets the same list, so the owner's edits show
 * after notifyDataChanged.
 */
package com.gardevo.activity.create_group;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gardevo.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class CreatGroupSearchTagsAdapter extends TagAdapter {

    private List<String> listData = new ArrayList<>();

    public CreatGroupSearchTagsAdapter(List list) {
        super(list);
        this.listData = list;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.create_group_search_tag, parent, false);
        TextView label = (TextView) view.findViewById(R.id.text_view);
        label.setText(listData.get(position));
        return view;

    }
}
