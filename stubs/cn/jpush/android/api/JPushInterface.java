// Stand-in for JPushInterface of JPush (cn.jpush.android.api), which no registry serves.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Whether the stand-in logs each delivery (JPushStandIn). */
    public static void setDebugMode(boolean debug) {
        JPushStandIn.debug = debug;
    }

    /** This device's registration id, "" before the first registration. */
    public static String getRegistrationID(Context context) {
        return JPushStandIn.registrationId(context);
    }
}
