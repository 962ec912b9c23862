/*
 * Static permission helpers: one reports whether any location provider is switched on, the other
 * reads an app-op mode for this app, by reflection where possible, with a support-library fallback
 * and -1 when neither gives an answer.
 */
package com.gardevo.activity.activity_chat_new.fragment;

import android.content.Context;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;

import androidx.core.app.AppOpsManagerCompat;

import java.lang.reflect.Method;

public class PermissionHelper {
    /**
     * 判断定位服务是否开启
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean isLocServiceEnable(Context context) {
        // Returns true if either the GPS or the network provider is enabled, so a device with only
        // network location still counts as on.
        LocationManager locationManager
                = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return (gps || network);
    }
    /**
     * On API 19 and up, calls AppOpsManager.checkOp(int, int, String) by reflection with op, the
     * calling uid (this app's own uid when no IPC is in progress) and the package name, and
     * returns the mode. If reflection fails, API 23 and up fall back to AppOpsManagerCompat.noteOp
     * with the op name in field, which also records the operation. Older versions return -1.
     */
    public static int checkOp(Context context, int op, String field) {//mOp, Binder.getCallingUid(), callingPkg
        final int version = Build.VERSION.SDK_INT;
        if (version >= 19) {
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            Class c = object.getClass();
            try {
                Method lMethod = c.getDeclaredMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                return (int) lMethod.invoke(object, op, Binder.getCallingUid(), context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return AppOpsManagerCompat.noteOp(context, field, context.getApplicationInfo().uid, context.getPackageName());
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }
}
