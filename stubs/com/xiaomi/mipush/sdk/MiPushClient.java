// Stand-in for MiPushClient of Xiaomi push (com.xiaomi.mipush.sdk), which no registry serves: the
// registration of this device and its aliases with the push service, kept in the app's preferences.
// The app declares no MiPush receiver, so the service's answers are only kept (readable through
// getRegId and getAllAlias).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class MiPushClient {

    private static final String PREFS = "mipush_standin";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Registers the device for appId: a registration id is made once and kept. */
    public static synchronized void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString("reg_id", null) == null) {
            prefs.edit().putString("reg_id", UUID.randomUUID().toString().replace("-", ""))
                    .putString("app_id", appId).apply();
        }
    }

    /** The registration id, null before registerPush. */
    public static String getRegId(Context context) {
        return prefs(context).getString("reg_id", null);
    }

    /** Pushes to alias reach this device from now on (category is not used by the service here). */
    public static synchronized void setAlias(Context context, String alias, String category) {
        Set<String> aliases = new HashSet<>(getAllAlias(context));
        aliases.add(alias);
        prefs(context).edit().putStringSet("aliases", aliases).apply();
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        Set<String> aliases = new HashSet<>(getAllAlias(context));
        aliases.remove(alias);
        prefs(context).edit().putStringSet("aliases", aliases).apply();
    }

    public static Set<String> getAllAlias(Context context) {
        return prefs(context).getStringSet("aliases", new HashSet<>());
    }
}
