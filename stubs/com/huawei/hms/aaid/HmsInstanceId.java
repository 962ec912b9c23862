// Stand-in for HmsInstanceId of Huawei Mobile Services (com.huawei.hms.aaid), which no registry
// serves: the push token of this app on this device, as the HMS push service would hand it out.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A token per app id and scope, made on the first getToken and kept in the app's preferences
 * until deleteToken, so it stays the same across launches.
 */
public class HmsInstanceId {

    private static final String PREFS = "hms_standin";

    private final SharedPreferences prefs;

    private HmsInstanceId(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public synchronized String getToken(String appId, String scope) {
        String key = "token/" + appId + "/" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).apply();
        }
        return token;
    }

    /** Drops the app id's token (under any scope) when it is this token. */
    public synchronized void deleteToken(String appId, String token) {
        SharedPreferences.Editor editor = prefs.edit();
        String prefix = "token/" + appId + "/";
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(prefix) && prefs.getString(key, "").equals(token)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
