package com.gardevo.news;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Glide target that puts the loaded drawable into the view as it is. Loading into a target rather
 * than into the ImageView skips the crop or fit Glide adds from the view's scale type, so icons
 * keep their own shape and the view's scale type alone decides the fit.
 */
public class ImageViewTarget extends DrawableImageViewTarget {

    public ImageViewTarget(ImageView view) {
        super(view);
    }
}
