/*
 * A BaseAdapter that draws one image per LocalExpressionBean. Rows are recycled: on first
 * inflation the ImageView is stored as the row's tag and read back from the tag when the row is
 * reused. An entry with an empty key shows the image_empty placeholder instead of its resId. The
 * bean's key is put on the ImageView's own tag, so the key can be read back from the view later.
 * getItem and getItemId carry no data, so entries must be read from listData.
 */
package com.gardevo.activity.activity_chat_new.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.LocalExpressionBean;

import java.util.List;

public class MyadapterEmoj extends BaseAdapter {

    protected List<LocalExpressionBean> listData;

    public MyadapterEmoj(List<LocalExpressionBean> listData) {
        this.listData = listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null here; read entries from listData instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_emoj_detail, null);
            imageView = (ImageView)convertView.findViewById(R.id.imageViewEmoj);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Caching the ImageView on the row avoids a findViewById lookup each time the row is
            // reused.
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView)convertView.getTag();
        }

        // TextUtils.isEmpty treats a null key and "" the same, so both show the placeholder.
        if(TextUtils.isEmpty(listData.get(position).key)){
            imageView.setImageResource(R.mipmap.image_empty);
        }else{
            imageView.setImageResource(listData.get(position).resId);
        }

        // Set on every bind, even for empty keys, so a reused view never keeps the previous
        // entry's key; the tag may be null or "".
        imageView.setTag(listData.get(position).key);

        return convertView;
    }
}
