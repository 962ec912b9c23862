package com.gardevo.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow whose content is inflated from a layout; callers look their views up through
 * {@link #getView()} and set size, background and position with the PopupWindow methods.
 */
public class PopWindow extends PopupWindow {

    private final View view;

    public PopWindow(Context context, int layoutRes) {
        super(context);
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(view);
        setFocusable(true);
    }

    public View getView() {
        return view;
    }
}
