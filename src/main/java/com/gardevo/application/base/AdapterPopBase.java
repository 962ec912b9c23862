package com.gardevo.application.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardevo.R;

import java.util.List;

/**
 * Text rows of the bottom list popup in BaseActivity. The list is kept by reference, so the
 * popup's changes show after notifyDataSetChanged; clicks are left to the ListView.
 */
public class AdapterPopBase extends BaseAdapter {

    private List<String> dataList;

    public AdapterPopBase(List<String> dataList) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_pop_txt, parent, false);
            textView = convertView.findViewById(R.id.textView);
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        textView.setText(dataList.get(position));
        return convertView;
    }
}
