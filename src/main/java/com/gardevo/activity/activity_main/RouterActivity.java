package com.gardevo.activity.activity_main;

import android.app.Activity;
import android.os.Bundle;

import com.gardevo.util_ysy.OfflineMsgRouterUtils;

/**
 * Opened by PushManager when a push is tapped while the app is in the foreground. The push's
 * route is already in OfflineMsgRouterUtils: this screen starts its first step and closes.
 */
public class RouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OfflineMsgRouterUtils.applyRouter(this);
        finish();
    }
}
