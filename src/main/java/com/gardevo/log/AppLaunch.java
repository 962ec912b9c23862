/*
 * Defines the "appLaunch" event, which leaves the oprInfo map empty.
 */
package com.gardevo.log;

public class AppLaunch extends LogWrap{
    public AppLaunch() {
        super("appLaunch");
    }
}
