package com.gardevo.news.entity;

import com.gardevo.R;

/**
 * Business card styles in the order of the card style list; the order is the number stored by
 * ConfigAppInfo.setCardPos, which draws 1 red, 2 gray and anything else blue. The last style is the
 * custom card, which cannot be chosen as a style.
 */
public enum CardStyle {
    BLUE(R.drawable.shape_8dp_blue),
    RED(R.drawable.shape_8dp_red),
    GRAY(R.drawable.shape_8dp_gray),
    CUSTOM(R.drawable.shape_8dp_gray);

    private final int background;

    CardStyle(int background) {
        this.background = background;
    }

    public int getBackground() {
        return background;
    }
}
