/*
 * Builds one combined group avatar from a list of image URLs, laying out up to nine tiles in rows
 * sized from the view's current width. setHeader stores the list, clears the old tiles and calls
 * addView. addView picks a grid by list size, creates one ImageView per URL and loads it with
 * Glide. Items are walked from last to first and fill the bottom row before the rows above, so any
 * short row is the top one, which is the only row centred horizontally.
 */
package com.gardevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.gardevo.R;

import java.util.List;

/**
 * 群聊头像合并列表
 */
public class GroupHead extends LinearLayout {
    private List<String> dataList;

    public GroupHead(Context context) {
        super(context);
    }

    public GroupHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupHead(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setHeader(List<String> dataList) {
        this.dataList = dataList;
        // On a null or empty list the method returns before removing anything, so the tiles built
        // earlier stay on screen.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        try {
            this.removeAllViews();
            addView();
            this.invalidate();
        } catch (Exception e) {

        }
    }

    public void addView() {
        try {
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.CENTER);
            int index = 0;
            // Tile sizes come from the width at the moment of the call; for a 120 px view the
            // tiles are 60 px in two-column grids and 40 px in three-column ones.
            int w = getWidth();
            if (dataList.size() == 2) {
                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < dataList.size(); i++) {
                    ImageView image = new ImageView(getContext());
                    image.setLayoutParams(new LayoutParams(w / 2, w / 2));
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // If a URL fails to load, the default_man mipmap is shown in its place.
                    Glide.with(this).load(dataList.get(i)).error(R.mipmap.default_man).into(image);
                    layout.addView(image);
                }
                this.addView(layout);
            } else if (dataList.size() <= 4) {
                LinearLayout layout1 = new LinearLayout(getContext());
                layout1.setOrientation(LinearLayout.HORIZONTAL);
                layout1.setGravity(Gravity.CENTER);
                LinearLayout layout2 = new LinearLayout(getContext());
                layout2.setOrientation(LinearLayout.HORIZONTAL);

                // index counts visits from 1, so the first two visited, which are the list's last
                // two items, go to the bottom row layout2 and the rest go to layout1. With three
                // items the bottom row holds items 2 and 1, and the top row holds item 0 alone,
                // centred.
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    index++;
                    ImageView image = new ImageView(getContext());
                    image.setLayoutParams(new LayoutParams(w / 2, w / 2));
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(this).load(dataList.get(i)).error(R.mipmap.default_man).into(image);
                    if (index > 2) {
                        layout1.addView(image);
                    } else {
                        layout2.addView(image);
                    }
                }
                this.addView(layout1);
                this.addView(layout2);
            } else if (dataList.size() <= 6) {
                LinearLayout layout1 = new LinearLayout(getContext());
                layout1.setOrientation(LinearLayout.HORIZONTAL);
                layout1.setGravity(Gravity.CENTER);
                LinearLayout layout2 = new LinearLayout(getContext());
                layout2.setOrientation(LinearLayout.HORIZONTAL);

                // Same scheme with three columns: for five items the bottom row gets items 4, 3
                // and 2, and the top row gets items 1 and 0.
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    index++;
                    ImageView image = new ImageView(getContext());
                    image.setLayoutParams(new LayoutParams(w / 3, w / 3));
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(this).load(dataList.get(i)).error(R.mipmap.default_man).into(image);
                    if (index > 3) {
                        layout1.addView(image);
                    } else {
                        layout2.addView(image);
                    }
                }
                this.addView(layout1);
                this.addView(layout2);
            } else if (dataList.size() <= 9) {
                LinearLayout layout1 = new LinearLayout(getContext());
                layout1.setOrientation(LinearLayout.HORIZONTAL);
                layout1.setGravity(Gravity.CENTER);
                LinearLayout layout2 = new LinearLayout(getContext());
                layout2.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout layout3 = new LinearLayout(getContext());
                layout3.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    index++;
                    ImageView image = new ImageView(getContext());
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setLayoutParams(new LayoutParams(w / 3, w / 3));
                    Glide.with(this).load(dataList.get(i)).error(R.mipmap.default_man).into(image);
                    // Visits 1 to 3 fill the bottom row layout3, visits 4 to 6 the middle row
                    // layout2, and the rest the top row layout1; seven items give rows of 0, then
                    // 3, 2, 1, then 6, 5, 4.
                    if (index < 4) {
                        layout3.addView(image);
                    } else if (index < 7) {
                        layout2.addView(image);
                    } else {
                        layout1.addView(image);
                    }
                }
                this.addView(layout1);
                this.addView(layout2);
                this.addView(layout3);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
