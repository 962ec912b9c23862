package com.gardevo.widget.imageviw_sc;

import android.view.MotionEvent;

/**
 * A one-finger fling on a PhotoView. Returning true marks the fling as used.
 */
public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
