package com.gardevo.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Registered by YsyApplication for screen on/off. Screen off opens OnePixelActvity to keep the
 * process alive; screen on closes it again.
 */
public class ScreenStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Intent onePixel = new Intent(context, OnePixelActvity.class);
            onePixel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(onePixel);
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            // OnePixelActvity also closes itself on resume, since OnePixelLive may hold no reference.
            WeakReference<Activity> activityRef = OnePixelLive.getmActivityWref();
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().finish();
            }
        }
    }
}
