package com.gardevo.util_ysy;

import android.content.Context;

/**
 * Screen size conversions.
 */
public class ToolScreenDensity {

    /**
     * dp to whole pixels, rounded, e.g. 33 dp on a density 3 screen gives 99.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * The system status bar height in pixels; 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
