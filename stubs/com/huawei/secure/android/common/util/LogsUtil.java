// Stand-in for LogsUtil of Huawei's secure-android library (com.huawei.secure.android.common.util),
// which no registry serves: a debug log line.
package com.huawei.secure.android.common.util;

import android.util.Log;

public class LogsUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
