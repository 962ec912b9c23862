package com.gardevo.util_ysy;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gardevo.util_ysy.phonesystem.OSHelper;

/**
 * Shows a number on the app's launcher icon. Android has no common call for it: Huawei launchers
 * take it through their badge provider, most others through the BADGE_COUNT_UPDATE broadcast.
 * 0 clears the badge.
 */
public class NotificationBadgesManager {

    private final Context context;
    private int lastNum = -1;

    public NotificationBadgesManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void updateNum(int num) {
        if (num < 0) {
            num = 0;
        }
        if (num == lastNum) {
            return;
        }
        String launcherClass = getLauncherClassName();
        if (launcherClass == null) {
            return;
        }
        lastNum = num;
        if (OSHelper.isHuawei()) {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", launcherClass);
            extra.putInt("badgenumber", num);
            try {
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extra);
            } catch (Exception e) {
                Logger.e("NotificationBadgesManager", "huawei badge: " + e.getMessage(), e);
            }
        } else {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", num);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClass);
            context.sendBroadcast(intent);
        }
    }

    private String getLauncherClassName() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return null;
        }
        ComponentName component = launch.getComponent();
        return component == null ? null : component.getClassName();
    }
}
