/*
 * A callback pair, called by ScreenBroadcastReceiver when the screen turns on or off.
 */
package com.gardevo.service;

public interface ScreenStateListener {
    void onScreenOn();

    void onScreenOff();
}
