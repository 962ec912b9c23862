package com.gardevo.widget.imageviw_sc;

import android.widget.ImageView;

/**
 * A single tap on the picture of a PhotoView. x and y are fractions (0..1) of the picture's shown
 * width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
