package com.gardevo.util_ysy;

import android.view.View;

/**
 * A part of a text to draw in its own colour, and to make clickable when a listener is given.
 * The colour is a colour value or a colour resource id.
 */
public class TextColor {

    public String text;
    public int color;
    public View.OnClickListener listener;

    public TextColor(String text, int color, View.OnClickListener listener) {
        this.text = text;
        this.color = color;
        this.listener = listener;
    }
}
