package com.gardevo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shortens text that overflows maxLines and appends a "查看更多" suffix.
 */
public class CustomEllipsesTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "\u2026";

    public CustomEllipsesTextView(Context context) {
        super(context);
    }

    public CustomEllipsesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEllipsesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        TextPaint myTextPaint = getPaint();
        Layout layout = getLayout();
        int mViewWidth = getWidth();

        if (layout.getLineCount() > getMaxLines()) {
            // Calculate the amount of space we have to work with.
            float ellipseWidth = myTextPaint.measureText("..." + "查看更多");

            // End offset of the last visible line.
            getMaxLines();
            // Character offset just past the last line allowed by maxLines.
            int end = layout.getLineEnd(getMaxLines() - 1);

            // Trim the text if the last visible line leaves no room for the suffix.
            float myWidth = layout.getLineWidth(getMaxLines() - 1);
            if (myWidth > (mViewWidth - ellipseWidth)) {
                // Cuts the last visible line so that it and the suffix fit within the view width.
                int start = layout.getLineStart(getMaxLines() - 1);
                end = start + myTextPaint.breakText(text, start, end, true, mViewWidth - ellipseWidth, null);
                // setText inside onDraw starts another layout and draw pass with the shortened
                // text.
                setText(text.substring(0, end).trim() + "..." + "查看更多");
            }
        }

        super.onDraw(canvas);
    }

}
