/*
 * Static helpers that start the loading, login or main screen. On a notification tap, routing is
 * handed to OfflineMsgRouterUtils.applyRouter.
 */
package com.gardevo.util_ysy.config;

import android.content.Context;
import android.content.Intent;

import com.gardevo.activity.activity_loading.ActivityLoading;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.util_ysy.OfflineMsgRouterUtils;

/**
 * 跳转下一个Activity集合
 */

public class IntentToNext {


    public static void intentLoading(Context context, boolean flag){
        Intent intent = new Intent(context, ActivityLoading.class);
        // Pass true when context is not an Activity, because Android needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity from such a context. setFlags replaces any flags already on the
        // intent.
        if(flag) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void intentLogin(Context context,boolean flag){
        Intent intent = new Intent(context, ActivityYSYLogin.class);
        if(flag) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * No NEW_TASK flag is ever set here, so context must be an Activity.
     */
    public static void intentToMain(Context context){
        Intent intent = new Intent( context, ActivityMain.class);
        context.startActivity(intent);
    }


    public static void intentToMainFromNotify(Context context, Intent intent){
        OfflineMsgRouterUtils.applyRouter(context);
    }
}
