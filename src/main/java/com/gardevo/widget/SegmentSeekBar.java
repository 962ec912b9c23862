package com.gardevo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar with a dot at each segment boundary of its track. The font size screen uses a range of
 * 0..60 with the normal size at 12, so five segments put a dot on the normal size.
 */
public class SegmentSeekBar extends AppCompatSeekBar {

    private static final int SEGMENTS = 5;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dotRadius;

    public SegmentSeekBar(Context context) {
        super(context);
        init();
    }

    public SegmentSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SegmentSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dotPaint.setColor(0xFFCCCCCC);
        dotRadius = 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Dots first, so the track and the thumb are drawn over them.
        float trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() / 2f;
        for (int i = 0; i <= SEGMENTS; i++) {
            canvas.drawCircle(getPaddingLeft() + trackWidth * i / SEGMENTS, y, dotRadius, dotPaint);
        }
        super.onDraw(canvas);
    }
}
