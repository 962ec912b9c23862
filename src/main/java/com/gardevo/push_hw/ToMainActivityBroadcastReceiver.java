/*
 * Reacts to a tapped push notification: it first removes that notification by the id carried in
 * the intent, then, only while the app is in the background, turns the bundled room data into a
 * push message and opens the screen that PushManager builds for it.
 */
package com.gardevo.push_hw;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gardevo.push.PushManager;
import com.gardevo.push.PushMessage;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.SimpleActivityLifecycle;

public class ToMainActivityBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A missing "notificationId" extra falls back to -1, and any failure here is only
            // printed so the navigation below still runs.
            manager.cancel(intent.getIntExtra("notificationId", -1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the app is in the foreground, only the notification is dismissed and no screen is
        // opened.
        if (SimpleActivityLifecycle.getInstance().isBackground) {
            try {
                Bundle bundle = intent.getBundleExtra("data");
                int groupType = bundle.getInt("type");
                String roomId = bundle.getString("id");
                PushMessage message = new PushMessage();
                message.jumpType = "2";
                // A type of 2 selects the group-message path, and any other type selects the
                // one-to-one chat path, so for example type 2 with id "abc" gives
                // "message-groupMessage(abc)".
                if (groupType == 2) {
                    message.path = "message-groupMessage(" + roomId + ")";
                } else {
                    message.path = "message-chatMessage(" + roomId + ")";
                }
                Intent intent2 = PushManager.onPushMessage(context, message);
                // Starting an activity from a receiver's context needs NEW_TASK, and CLEAR_TOP
                // reuses an existing instance of the target instead of stacking another.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent2);
            } catch (Throwable e) {
                Logger.e("BroadcastReceiver", e.getMessage(), e);
            }
        }
    }
}
