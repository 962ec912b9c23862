package com.gardevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain view of the test screen (activity_test); the screen uses none of its own members.
 */
public class ScreenView extends View {

    public ScreenView(Context context) {
        super(context);
    }

    public ScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
