/*
 * Receives JPush callbacks and turns them into app behaviour. A custom message is parsed into a
 * PushMessage and shown as a local notification; tapping it runs the intent built by PushManager.
 * An opened system notification starts that intent directly. Command results that carry a vendor
 * token are passed to PushProxy for registration, the registration id is stored in ConfigAppInfo,
 * and the remaining callbacks only log.
 */
package com.gardevo.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.gardevo.R;
import com.gardevo.activity.activity_loading.ActivityLoading;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.config.ConfigAppInfo;

/**
 * jpush通知
 */

public class PushReceiver extends JPushMessageService {
    private static final String TAG = "PushMessageService";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.e(TAG, "[onMessage] " + customMessage.message);
        PushMessage push = PushMessage.parse(customMessage.message);
        // Only a null parse result stops here; text that is not JSON still yields a message whose
        // body is the raw text.
        if (push == null) {
            return;
        }

        String id = "6";
        String CHANNEL_ONE_ID = "notification_push";
        String CHANNEL_ONE_NAME = "Notification Push";
        // On Android O and later the channel must exist before notifying; on older releases the
        // method returns null and no channel is used.
        CHANNEL_ONE_ID = createNotificationChannel(context, CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);

        // The fixed request code 6 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are replaced by the newest message's intent.
        PendingIntent pi = PendingIntent.getActivity(context, Integer.parseInt(id), PushManager.onPushMessage(context, push), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ONE_ID)
                .setSmallIcon(R.mipmap.launch)
                .setContentTitle("收到新消息")
                .setContentText(push.getMsg())
                .setContentIntent(pi)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // The fixed id 1 makes each new message replace the previous notification instead of
        // adding another one.
        notificationManagerCompat.notify(1, mBuilder.build());

    }

    private String createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mNotificationChannel = new NotificationChannel(channelId, channelName, importance);
            mNotificationChannel.enableVibration(false);
            mNotificationChannel.setShowBadge(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mNotificationChannel);
            return channelId;
        } else {
            return null;
        }
    }


    @Override
    public void onNotifyMessageOpened(final Context context, NotificationMessage nm) {
        Logger.e(PushManager.TAG_OFFLINE_MESSAGE, "[onNotifyMessageOpened] " + nm.notificationContent);
        Logger.e(PushManager.TAG_OFFLINE_MESSAGE, "[notificationExtras] " + nm.notificationExtras);
        // Any failure while parsing the extras or starting the activity is caught and logged, so
        // it does not propagate out of this callback.
        try {
            //处理消息
            Intent intent;
            PushMessage push = PushMessage.parse(nm.notificationExtras);
            // When parsing yields null, the loading activity opens without any push extras.
            if(push!=null){
                intent = PushManager.onPushMessage(context, push);
            }else{
                intent = new Intent(context, ActivityLoading.class);
            }
            // NEW_TASK lets the start succeed from a non-activity context such as a service;
            // CLEAR_TOP removes activities above an existing instance of the target.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Throwable throwable) {
            Logger.e(TAG, throwable.getMessage(), throwable);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Logger.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The action extra identifies which notification button was clicked; the branches below
        // only log which of three known values it matched.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extram字段的不同，自行处理不同的 Action 点击回调
        if (nActionExtra == null) {
            Logger.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        //Action1
        if (nActionExtra.equals("my_extra1")) {
            Logger.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) { //Action2
            Logger.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) { //Action3
            Logger.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Logger.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Logger.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Logger.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Logger.e(TAG, "[onRegister] " + s);
        // The registration id is kept in the shared ConfigAppInfo instance.
        ConfigAppInfo.getInstance().jpushRegisterId = s;
        Logger.i("Jpush", "onRegisterId=" + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Logger.e(TAG, "[onConnected] " + b);
    }

    /**
     * 指令调用结果回调
     *
     * @param context   上下文对象
     * @param cmdMessage 消息
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logger.e(TAG, "[onCommandResult] " + cmdMessage);
        // Only command 10000 with non-null extras is handled; any other command is just logged.
        if (null!=cmdMessage&&cmdMessage.cmd == 10000&&cmdMessage.extra!=null) {
            int platform = cmdMessage.extra.getInt("platform", 0);
            String token = cmdMessage.extra.getString("token");
            Logger.e(TAG, "[onCommandResult] platform%token=" + platform + "&" + token);
            // Platform values map to the mobile type passed on: 1 gives 3, 2 gives 2, and both 4
            // and 5 give 4. Any other platform registers nothing. Each call passes the package
            // name, no push detail and a zero mute window.
            if (platform == 1) {
                PushProxy.getInstance().RegPushAndroid(3, token,
                        context.getPackageName(), false, 0, 0);
            } else if (platform == 2) {
                PushProxy.getInstance().RegPushAndroid(2, token,
                        context.getPackageName(), false, 0, 0);
            }else if (platform == 4) {
                PushProxy.getInstance().RegPushAndroid(4, token,
                        context.getPackageName(), false, 0, 0);
            }else if (platform == 5)
            {
                PushProxy.getInstance().RegPushAndroid(4 , token,
                        context.getPackageName(), false, 0, 0);
            }
        }
    }

}
