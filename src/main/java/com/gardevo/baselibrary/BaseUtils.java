package com.gardevo.baselibrary;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App information helpers.
 */
public class BaseUtils {

    /**
     * The installed version name, e.g. "2.3.1"; "" when the package cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
