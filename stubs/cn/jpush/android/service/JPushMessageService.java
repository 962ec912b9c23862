// Stand-in for JPushMessageService of JPush (cn.jpush.android.service), which no registry serves:
// the service that the app extends (push/PushReceiver) and declares in its manifest to hear from
// the push SDK. The stand-in SDK (cn.jpush.android.api.JPushStandIn) calls these methods on each
// declared subclass, as the SDK would.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Each callback only logs unless the app overrides it.
 */
public class JPushMessageService extends Service {

    private static final String TAG = "JPushMessageService";

    /** Nothing binds to it: the SDK calls it directly. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A pass-through message. */
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.d(TAG, "onMessage " + customMessage);
    }

    /** The user tapped a notification of the SDK. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.d(TAG, "onNotifyMessageOpened " + message);
    }

    /** The user tapped a button of a notification; the intent carries the button's extra. */
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.d(TAG, "onMultiActionClicked " + intent);
    }

    /** The SDK showed a notification. */
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.d(TAG, "onNotifyMessageArrived " + message);
    }

    /** The user swiped a notification away. */
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.d(TAG, "onNotifyMessageDismiss " + message);
    }

    /** This device's registration id. */
    public void onRegister(Context context, String registrationId) {
        Log.d(TAG, "onRegister " + registrationId);
    }

    /** The push connection came up (true) or went down (false). */
    public void onConnected(Context context, boolean isConnected) {
        Log.d(TAG, "onConnected " + isConnected);
    }

    /** The result of an SDK command. */
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.d(TAG, "onCommandResult " + cmdMessage);
    }
}
