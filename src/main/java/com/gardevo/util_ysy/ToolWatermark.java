/*
 * Covers an activity's content with a tiled, rotated text watermark made from the signed-in user's
 * name and the tail of their phone number. One shared instance keeps style settings changed by
 * chainable setters. show copies color, size and rotation into a new WatermarkDrawable and adds a
 * full-size FrameLayout with it as background to the content view. The tile density set by type is
 * read live at draw time.
 */
package com.gardevo.util_ysy;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gardevo.util_ysy.config.ConfigAppInfo;

public class ToolWatermark {
    private static volatile ToolWatermark sInstance;
    private String mText;
    private int mTextColor;
    private float mTextSize;
    private float mRotation;
    private int type = 1;
    Activity activity;

    private ToolWatermark() {
        mText = getWatermarkText();
        mTextColor = 0x121869AF;
        mTextSize = 18;
        mRotation = -30;
    }

    private String getWatermarkText() {
        String tel = ConfigAppInfo.getInstance().getUserInfo().tel;
        // Numbers of 11 or more characters keep only what follows index 7, so 11 characters leave
        // the last 4; shorter numbers are shown whole.
        if (tel.length()>=11){

            tel = tel.substring(7);
        }
        return ConfigAppInfo.getInstance().getUserInfo().userName + " " + tel;
    }

    public static ToolWatermark getInstance() {
        if (sInstance == null) {
            synchronized (ToolWatermark.class) {
                if (sInstance == null) {
                    sInstance = new ToolWatermark();
                }
            }
        }
        return sInstance;
    }

    public ToolWatermark setType(int type){
        this.type = type;
        // Returns the instance so setters can be chained before show.
        return sInstance;
    }

    public ToolWatermark setTextColor(int textColor) {
        mTextColor = textColor;
        return sInstance;
    }

    public ToolWatermark setTextSize(float textSize) {
        mTextSize = textSize;
        return sInstance;
    }

    public ToolWatermark setRotation(float rotation) {
        mRotation = rotation;
        return sInstance;
    }

    public void show(Activity context) {
        show(context, getWatermarkText());
    }

    public void show(final Activity context, String text) {
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable();
        watermarkDrawable.mText = text;
        watermarkDrawable.mTextColor = mTextColor;
        // mTextSize is in dp and is converted to pixels for this activity's display.
        watermarkDrawable.mTextSize = ToolScreenDensity.dp2px(context, mTextSize);
        watermarkDrawable.mRotation = mRotation;

        ViewGroup contentParentView = context.findViewById(android.R.id.content);
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        layout.setBackground(watermarkDrawable);
        // Each call adds another overlay on top; none is removed here.
        contentParentView.addView(layout);
    }

    private class WatermarkDrawable extends Drawable {

        private String mText;
        private float mTextSize;
        private int mTextColor;
        private float mRotation;

        private Paint mPaint;

        public WatermarkDrawable() {
            mPaint = new Paint();
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void draw(Canvas canvas) {
            // Uses right and bottom as the size, treating the bounds as starting at 0,0.
            int width = getBounds().right;
            int height = getBounds().bottom;

            // Rows run out to the diagonal so the rotated grid still covers the corners; for
            // example, 1080x1920 gives 2202, a row step of 183, and 12 rows for type 1.
            int distance = (int) Math.sqrt(width * width + height * height);
            mPaint.setColor(mTextColor);
            mPaint.setTextSize(mTextSize);
            mPaint.setAntiAlias(true);
            // Applied after setColor, this alpha replaces the one in mTextColor.
            mPaint.setAlpha(0x12);
            float textW = mPaint.measureText(mText);

            canvas.drawColor(Color.TRANSPARENT);
            canvas.save();
            // Rotation is about the top-left corner.
            canvas.rotate(mRotation);

            if (type == 1){
                for (int i = distance/12, index = 0; i <= distance; i += distance/12) {
                    // Odd rows shift right by one text width, and texts sit two widths apart,
                    // giving a staggered pattern that starts off-screen at -width.
                    for (float offsetX = index++ % 2 * textW, j = -width + offsetX; j < width; j += (textW + textW)) {
                        canvas.drawText(mText, j, i, mPaint);
                    }
                }
            }else{
                // Other type values use a step of one seventh of the diagonal, giving about 7
                // sparser rows.
                for (int i = distance/7, index = 0; i <= distance; i += distance/7) {
                    for (float offsetX = index++ % 2 * textW, j = -width + offsetX; j < width; j += (textW + textW)) {
                        canvas.drawText(mText, j, i, mPaint);
                    }
                }

            }


            canvas.restore();
        }
    }
}
