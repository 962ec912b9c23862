package com.gardevo.util_ysy;

import android.content.Context;

/**
 * Looks resources up by name.
 */
public class ResourceUtil {

    /**
     * The string resource called name, in the current language. A name with no such resource is
     * returned as it is.
     */
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            return name;
        }
        return context.getString(id);
    }
}
