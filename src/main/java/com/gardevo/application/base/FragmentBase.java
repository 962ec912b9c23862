/*
 * Base fragment offering a reused toast, two empty hooks and a delayed status bar theme update for
 * the host activity. Both the toast and the theme update run through one Handler created with the
 * fragment, so they execute on the looper of the thread that created it.
 */
package com.gardevo.application.base;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gardevo.util_ysy.PreferencesUtil;

public class FragmentBase extends Fragment {
    private Toast toast;
    /**
     * Shows msgInfo as it stands when the message is handled, so two showToast calls before it
     * runs both display the later text. The single Toast is reused, so new text replaces the old.
     */
    private Handler handlerTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (toast == null) {
                    toast = Toast.makeText(getContext(), msgInfo, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(msgInfo);
                }
                toast.show();
            } catch (Exception r) {
                r.printStackTrace();
            }

        }
    };
    private String msgInfo = "";

    public void showToast(String msg) {
        msgInfo = msg;
        handlerTime.sendEmptyMessage(0);
    }

    /**
     * Empty hooks for subclasses to override.
     */
    public void onSelected() {

    }

    public void onDismiss() {

    }

    /**
     * Runs 60 ms later on the handler; if the fragment is detached by then nothing happens, and
     * any exception is ignored. Night mode leaves the icons light, and other modes set the
     * light-status-bar flag.
     */
    public void setFitSystemForTheme(int colorId) {
        handlerTime.postDelayed(() -> {
            try {
                if (getActivity() != null) {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getActivity().getWindow().setStatusBarColor(getResources().getColor(colorId));
                    // 0 = light, 1 = night, 2 = follow system
                    int mode = PreferencesUtil.getIntAttr("ui_mode_sys_v1", 0);
                    boolean isNightMode = false;
                    if (mode == 1) {
                        isNightMode = true;
                    } else if (mode == 2) {
                        UiModeManager uiModeManager = (UiModeManager) getActivity().getApplicationContext().getSystemService(Context.UI_MODE_SERVICE);
                        isNightMode = uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
                    } else {
                        isNightMode = false;
                    }


                    if (isNightMode) {
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                    } else {

                        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
            } catch (Exception ret) {
            }

        }, 60);
    }
}
