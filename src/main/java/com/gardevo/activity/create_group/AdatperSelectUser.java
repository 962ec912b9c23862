/*
 * Shows one avatar image per URL string in a list-backed widget. Each image loads through Glide
 * from the path built by ConfigPath.getImgPathSimp, with a default image if loading fails.
 * Recycled rows keep their ImageView in the view tag, so the lookup happens only once per row, and
 * an optional square size set through setImgWi is applied on every bind.
 */
package com.gardevo.activity.create_group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gardevo.R;
import com.gardevo.util_ysy.config.ConfigPath;

import java.util.List;

public class AdatperSelectUser extends BaseAdapter {

    private List<String> dataUrl;

    /**
     * Zero keeps the layout's own size; any other value is used as both width and height.
     */
    private int imageWhile = 0;

    public AdatperSelectUser(List<String> dataUrl) {
        this.dataUrl = dataUrl;
    }

    @Override
    public int getCount() {
        return dataUrl.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the URL stored at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_group_user,null);
            imageView = convertView.findViewById(R.id.imageView);
            convertView.setTag(imageView);
        }else {
            imageView = (ImageView) convertView.getTag();
        }
        // Runs on every bind, including recycled rows, so a size set after some rows exist reaches
        // the rows bound later.
        if (imageWhile != 0) {
            imageView.getLayoutParams().width = imageWhile;
            imageView.getLayoutParams().height = imageWhile;
        }
        ((RequestBuilder) Glide.with(parent.getContext()).load(ConfigPath.getImgPathSimp(dataUrl.get(position)))
                .error(R.mipmap.default_man))
                .into(imageView);

        return convertView;
    }

    public void setImgWi(int wi) {
        imageWhile = wi;
    }
}
