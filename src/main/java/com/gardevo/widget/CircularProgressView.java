package com.gardevo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name under which the video screens (playback download, camera recording) use the round
 * progress ring; it is the same view as {@link RoundProgressBar}.
 */
public class CircularProgressView extends RoundProgressBar {

    public CircularProgressView(Context context) {
        super(context);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
