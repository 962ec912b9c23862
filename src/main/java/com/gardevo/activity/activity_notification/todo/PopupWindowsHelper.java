package com.gardevo.activity.activity_notification.todo;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.gardevo.R;

/**
 * Sizing shared by the to-do filter popups.
 */
public class PopupWindowsHelper {

    /**
     * Makes the popup cover the screen from the bottom of the anchor down, full width, over a
     * dimmed background, so it can be shown with showAsDropDown(anchor).
     */
    public static void fillBottom(Context context, PopupWindow window, View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(screenHeight - location[1] - anchor.getHeight());
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.bleak_33)));
    }
}
