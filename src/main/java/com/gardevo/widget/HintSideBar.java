/*
 * Builds a FrameLayout holding a SideBar pinned to the right edge and a rounded dark hint box
 * centred over everything. It registers itself as the SideBar's listener. Each letter change
 * updates and shows the hint, and the end of a touch hides it. Both events are then passed on to
 * the listener set through setOnChooseLetterChangedListener, if there is one.
 */
package com.gardevo.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A {@link SideBar} at the right edge together with a large hint that shows the chosen letter
 * while the finger is on the bar. The listener gets the SideBar's reports unchanged.
 */
public class HintSideBar extends FrameLayout implements SideBar.OnChooseLetterChangedListener {

    private final SideBar sideBar;
    private final TextView hintView;
    private SideBar.OnChooseLetterChangedListener listener;

    public HintSideBar(Context context) {
        this(context, null);
    }

    public HintSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The sizes below are in dp and are turned into pixels with this factor; for example, 64dp
        // at density 3 gives a 192 px hint box.
        float density = getResources().getDisplayMetrics().density;

        sideBar = new SideBar(context);
        sideBar.setOnChooseLetterChangedListener(this);
        addView(sideBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        hintView = new TextView(context);
        hintView.setTextColor(Color.WHITE);
        hintView.setTextSize(30);
        hintView.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(8 * density);
        hintView.setBackground(background);
        hintView.setVisibility(GONE);
        int hintSize = (int) (64 * density);
        // Added after the SideBar, so the hint is drawn above it.
        addView(hintView, new LayoutParams(hintSize, hintSize, Gravity.CENTER));
    }

    public void setOnChooseLetterChangedListener(SideBar.OnChooseLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChooseLetter(String letter, float y) {
        hintView.setText(letter);
        hintView.setVisibility(View.VISIBLE);
        // The hint still works when no outer listener is set.
        if (listener != null) {
            listener.onChooseLetter(letter, y);
        }
    }

    @Override
    public void onNoChooseLetter() {
        hintView.setVisibility(View.GONE);
        if (listener != null) {
            listener.onNoChooseLetter();
        }
    }
}
