package com.gardevo.widget.imageviw_sc;

import android.graphics.RectF;

/**
 * Told by PhotoView after every zoom or move, with the rectangle the picture now covers in the
 * view's coordinates.
 */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
