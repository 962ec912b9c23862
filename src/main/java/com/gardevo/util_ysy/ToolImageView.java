package com.gardevo.util_ysy;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * ImageView shapes.
 */
public class ToolImageView {

    /**
     * Clips the view to the largest circle that fits it, whatever image it shows later.
     */
    public static void setCircle(ImageView imageView) {
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        imageView.setClipToOutline(true);
    }
}
