// Stand-in for JCollectionAuth of the JiGuang SDK (cn.jiguang.api.utils), which no registry
// serves as the app uses it: the user's privacy consent that the JPush stand-in waits for.
package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Whether the user has agreed that the push SDK may work. Until it is set true, the JPush
 * stand-in registers nothing (JPushUPSManager.registerToken answers with a non-zero code).
 */
public class JCollectionAuth {

    private static volatile boolean auth;

    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }

    /** For the JPush stand-in: the last value set, false before any. */
    public static boolean getAuth(Context context) {
        return auth;
    }
}
