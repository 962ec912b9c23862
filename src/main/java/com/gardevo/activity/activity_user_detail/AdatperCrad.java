/*
 * Supplies the card background swatches for the profile screen's grid: seven color resources, one
 * circle per cell. Cell 0 shows a gray rounded drawable instead of its color, while the others
 * show a solid fill. getItem and getItemId return the position itself, which the grid's click
 * handler turns into a 1-based card index.
 */
package com.gardevo.activity.activity_user_detail;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardevo.R;
import com.gardevo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdatperCrad extends BaseAdapter {
    private List<Integer> dataList = new ArrayList<>();

    public AdatperCrad() {
        dataList.clear();
        dataList.add(R.color.card_01);
        dataList.add(R.color.card_02);
        dataList.add(R.color.card_03);
        dataList.add(R.color.card_04);
        dataList.add(R.color.card_05);
        dataList.add(R.color.card_06);
        dataList.add(R.color.card_07);
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        CircleImageView circleImageView;
        if (null == v) {
            // A cell is inflated only when none is recycled; the circle view is kept in the tag so
            // reuse skips findViewById.
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_bg, null);
            circleImageView = (CircleImageView) v.findViewById(R.id.circle);
            v.setTag(circleImageView);
        } else {
            circleImageView = (CircleImageView) v.getTag();
        }

        // Each branch clears what the other sets, because a recycled cell may arrive still showing
        // the other style.
        if (i == 0) {
            circleImageView.setImageDrawable(null);
            circleImageView.setBackgroundResource(R.drawable.fillet_gray_while_radius20);
        } else {
            // dataList.get(i) holds a color resource id, resolved here to its color value.
            Drawable drawable = new ColorDrawable(viewGroup.getContext().getResources().getColor(dataList.get(i)));
            circleImageView.setBackgroundResource(0);
            circleImageView.setImageDrawable(drawable);
        }
        return v;
    }
}
