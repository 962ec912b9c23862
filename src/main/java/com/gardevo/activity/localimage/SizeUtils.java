package com.gardevo.activity.localimage;

import android.content.Context;

/**
 * Size conversions for the current display.
 */
public class SizeUtils {

    /**
     * dp to whole pixels, rounded to nearest: 5 dp at density 3.0 gives 15.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Width of the display in pixels, in its current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
