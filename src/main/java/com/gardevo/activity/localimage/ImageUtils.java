package com.gardevo.activity.localimage;

import android.graphics.BitmapFactory;

/**
 * Image file helpers for the picker.
 */
public class ImageUtils {

    /**
     * {width, height} of the image file in pixels, read from its header without decoding the
     * pixels; {-1, -1} when the file is missing or not an image.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
