/*
 * Glide calls transform with the source bitmap and the target size. It centre-crops the source,
 * draws the crop through a bitmap shader as a rounded rectangle into a pooled bitmap, then
 * repaints the unwanted corners square with the same shader. The radius and the corner choice form
 * the transformation's identity in equals, hashCode and the disk cache key, so pictures rounded in
 * different ways are cached apart.
 */
package com.gardevo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation for chat pictures: crops the picture to the target size (centre crop) and
 * rounds the corners chosen with {@link #setNeedCorner}, each with the given radius in pixels.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.gardevo.widget.RoundedCornersTransform";
    /**
     * Fixed bytes of ID, the first part of the disk cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;

    /**
     * All false by default, so without setNeedCorner every corner is painted square.
     */
    private boolean leftTop;
    private boolean rightTop;
    private boolean leftBottom;
    private boolean rightBottom;

    public RoundedCornersTransform(Context context, int radius) {
        this.radius = radius;
    }

    /**
     * Which corners are rounded; the others stay square.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The rounded corners need transparency, and a bitmap taken from the pool may not be
        // marked as having alpha.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Corners that are not wanted round are painted over square.
        if (!leftTop) {
            // Drawn with the same shader, so each square is filled with the picture's own pixels
            // at that spot and covers the rounded cutout.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // Detaches the canvas from the result bitmap before the bitmap is returned.
        canvas.setBitmap(null);

        // centerCrop can return the input itself. Only a new intermediate bitmap goes back to the
        // pool, because Glide owns the input.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    private int cornerFlags() {
        // Packs the four corners into the bits 1, 2, 4 and 8; for example, left-top together with
        // right-bottom gives 9.
        return (leftTop ? 1 : 0) | (rightTop ? 2 : 0) | (leftBottom ? 4 : 0) | (rightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return radius == other.radius && cornerFlags() == other.cornerFlags();
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 31 + cornerFlags();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius and the corner bits are written as two 4-byte ints, so the key changes when
        // either of them does.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(cornerFlags()).array());
    }
}
