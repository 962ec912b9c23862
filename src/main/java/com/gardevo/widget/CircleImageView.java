/*
 * Clips the normal image drawing to a circle: onDraw builds a circle inside the padding, clips the
 * canvas to it, lets AppCompatImageView draw, then restores the canvas. CENTER_CROP scaling fills
 * the square around that circle, so no empty edge shows.
 */
package com.gardevo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Avatar image shown as a circle: the picture is clipped to the largest circle centred in the
 * view.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Reused for every draw and reset each time, so onDraw allocates no path.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, a 100 by 60 content area gives a radius of 30, so the circle touches the
        // top and bottom and the sides are cut off.
        float radius = Math.min(width, height) / 2f;
        clipPath.reset();
        clipPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
