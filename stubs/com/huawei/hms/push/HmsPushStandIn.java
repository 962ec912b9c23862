// Part of the stand-in for the Huawei push service (com.huawei.hms), which no registry serves: the
// service's side of a notification push. HMS shows the notification itself; a tap sends the intent
// that the push names (in this app: a broadcast to push_hw/ToMainActivityBroadcastReceiver with
// extras "notificationId" and Bundle "data" {type, id}).
package com.huawei.hms.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * For runs and tests:
 * <pre>
 *   Intent click = new Intent(context, ToMainActivityBroadcastReceiver.class)
 *           .putExtra("notificationId", 7).putExtra("data", bundle);
 *   HmsPushStandIn.notify(context, 7, "title", "text", click);
 *   HmsPushStandIn.tap(context, 7);   // the user taps it: the click intent is broadcast
 * </pre>
 * The receiver must be declared in the manifest to get the broadcast, as on a device.
 */
public class HmsPushStandIn {

    static final String CHANNEL = "hms_push";

    private static final Map<Integer, PendingIntent> shown = new HashMap<>();

    /** Shows a notification with this id whose tap broadcasts clickIntent. */
    public static synchronized void notify(Context context, int notificationId, String title, String text,
                                           Intent clickIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        PendingIntent pending = PendingIntent.getBroadcast(context, notificationId, clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pending);
        manager.notify(notificationId, builder.build());
        shown.put(notificationId, pending);
    }

    /** The user taps notification notificationId: its click intent is sent. */
    public static synchronized void tap(Context context, int notificationId) {
        PendingIntent pending = shown.get(notificationId);
        if (pending == null) {
            throw new IllegalStateException("no push notification " + notificationId + " is shown");
        }
        try {
            pending.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
    }
}
