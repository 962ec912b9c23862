// Part of the stand-in for the JPush SDK and service (cn.jpush), which no registry serves: the
// service's side. It hands out registration ids, and a run or test sends pushes through it; each
// push reaches every JPushMessageService subclass that the app's manifest declares (as <service>),
// through the same callbacks that the SDK would call.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.jpush.android.service.JPushMessageService;

/**
 * For runs and tests:
 * <pre>
 *   JPushStandIn.sendCustomMessage(context, "{\"msg\":\"hi\",\"jumpType\":\"2\"}");
 *   NotificationMessage nm = JPushStandIn.sendNotification(context, "text", "{...extras...}");
 *   JPushStandIn.openNotification(context, nm);            // the user taps it
 *   JPushStandIn.sendCommand(context, 10000, extra);       // e.g. a vendor token
 * </pre>
 * Each send returns the number of services reached (0 when the manifest declares none).
 */
public class JPushStandIn {

    private static final String TAG = "JPushStandIn";
    private static final String PREFS = "jpush_standin";
    private static final String KEY_ID = "registration_id";

    static volatile boolean debug;
    private static final Map<String, JPushMessageService> services = new HashMap<>();

    /**
     * The registration id of this device, made on the first registration and kept in the app's
     * preferences, so it stays the same across launches.
     */
    public static synchronized String register(Context context, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_ID, id).putString("app_key", appKey).apply();
        }
        log("register " + appKey + " -> " + id);
        return id;
    }

    static String registrationId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ID, "");
    }

    /** What the service tells the app after a registration: its id, and that it is connected. */
    public static int deliverRegistration(Context context, String registrationId) {
        List<JPushMessageService> targets = services(context);
        for (JPushMessageService service : targets) {
            service.onRegister(context, registrationId);
            service.onConnected(context, true);
        }
        return targets.size();
    }

    /** A pass-through message: onMessage. */
    public static int sendCustomMessage(Context context, String message) {
        CustomMessage customMessage = new CustomMessage();
        customMessage.message = message;
        List<JPushMessageService> targets = services(context);
        for (JPushMessageService service : targets) {
            service.onMessage(context, customMessage);
        }
        log("custom message to " + targets.size() + " service(s): " + message);
        return targets.size();
    }

    /** A notification push: onNotifyMessageArrived. Returns the message, for openNotification. */
    public static NotificationMessage sendNotification(Context context, String content, String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationContent = content;
        message.notificationExtras = extras;
        List<JPushMessageService> targets = services(context);
        for (JPushMessageService service : targets) {
            service.onNotifyMessageArrived(context, message);
        }
        log("notification to " + targets.size() + " service(s): " + content);
        return message;
    }

    /** The user taps a notification that sendNotification delivered: onNotifyMessageOpened. */
    public static int openNotification(Context context, NotificationMessage message) {
        List<JPushMessageService> targets = services(context);
        for (JPushMessageService service : targets) {
            service.onNotifyMessageOpened(context, message);
        }
        return targets.size();
    }

    /** The result of an SDK command: onCommandResult. */
    public static int sendCommand(Context context, int cmd, Bundle extra) {
        CmdMessage cmdMessage = new CmdMessage();
        cmdMessage.cmd = cmd;
        cmdMessage.extra = extra;
        List<JPushMessageService> targets = services(context);
        for (JPushMessageService service : targets) {
            service.onCommandResult(context, cmdMessage);
        }
        return targets.size();
    }

    /** One instance of each JPushMessageService subclass that the manifest declares. */
    private static synchronized List<JPushMessageService> services(Context context) {
        List<JPushMessageService> list = new ArrayList<>();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (info.services == null) {
            return list;
        }
        for (ServiceInfo serviceInfo : info.services) {
            JPushMessageService service = services.get(serviceInfo.name);
            if (service == null) {
                try {
                    Class<?> type = Class.forName(serviceInfo.name, true, context.getClassLoader());
                    if (!JPushMessageService.class.isAssignableFrom(type)) {
                        continue;
                    }
                    service = (JPushMessageService) type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + serviceInfo.name, e);
                }
                services.put(serviceInfo.name, service);
            }
            list.add(service);
        }
        return list;
    }

    private static void log(String text) {
        if (debug) {
            Log.d(TAG, text);
        }
    }
}
