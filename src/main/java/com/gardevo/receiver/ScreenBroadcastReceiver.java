/*
 * Turns the system screen-on and screen-off broadcasts into calls on the ScreenStateListener given
 * to the constructor. The listener is its only state, and any other action is ignored. It hears
 * only the actions it is registered for.
 */
package com.gardevo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardevo.service.ScreenStateListener;

public class ScreenBroadcastReceiver extends BroadcastReceiver{
    private String SCREEN_ON = "android.intent.action.SCREEN_ON";
    private String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

    private ScreenStateListener listener;

    public ScreenBroadcastReceiver(ScreenStateListener l) {
        this.listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // equals is called on the constant, so a null action falls through both branches.
        if (SCREEN_ON.equals(intent.getAction())) {
            listener.onScreenOn();
        } else if (SCREEN_OFF.equals(intent.getAction())){
            listener.onScreenOff();
        }
    }

}
