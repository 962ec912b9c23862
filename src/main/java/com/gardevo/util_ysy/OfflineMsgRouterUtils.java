/*
 * Turns a push or offline message's path into a queue of route segments and opens the matching
 * screen for a segment. initRouter splits the path on '-' into sRouterList. applyRouter then
 * consumes segments front to back, one per call, while applyRouterOnce acts only on the last
 * segment and drops the rest. handleMainFragment looks through the queue for a main tab name
 * without consuming anything. route maps a segment to a screen by its prefix, and getParams pulls
 * an argument out of parentheses.
 */
package com.gardevo.util_ysy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_loading.ActivityLoading;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_notification.ActivityDetailNotificationNew;
import com.gardevo.activity.activity_notification.todo.NewTodoListActivity;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.activity.set_pack.AboutActivity;
import com.gardevo.activity.set_pack.ActiityAccountSafe;
import com.gardevo.activity.set_pack.ActivityReceiveMsgNoti;
import com.gardevo.activity.set_pack.ActivitySet;
import com.gardevo.activity.set_pack.ActivitySetCom;
import com.gardevo.activity.z_xing.android.CaptureActivity;
import com.gardevo.push.PushMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//离线消息和推送到路由分发汇总类
public class OfflineMsgRouterUtils {
    public static final String OFFLINE_MSG_ROUTER = "OFFLINE_MSG_ROUTER";

    /**
     * Shared static queue of pending segments; it lasts until it is consumed or replaced by the
     * next initRouter call.
     */
    private static List<String> sRouterList = new ArrayList<>();
    private static PushMessage sPushMessage = new PushMessage();

    /**
     * Main tab names; handleMainFragment needs an exact match, while route only checks prefixes.
     */
    private static String[] sMainList = {"message", "addressBook", "workSation", "mine", "mainPage"};


    public static void initRouter(PushMessage pushMessage) {
        // A null message leaves the previous queue and message in place.
        if (pushMessage == null) return;
        sPushMessage = pushMessage;
        sRouterList.clear();
        String path = pushMessage.path;
        if (!TextUtils.isEmpty(path)) {
            // For example, a path of "mainPage-chatMessage(42)" yields the segments "mainPage" and
            // "chatMessage(42)"; an empty path leaves the queue empty.
            String[] split = path.split("-");
            List<String> routerList = Arrays.asList(split);
            sRouterList.addAll(routerList);
        }

    }


    public static String handleMainFragment() {
        List<String> mainRoutes = Arrays.asList(sMainList);
        if (sRouterList.size() > 0) {
            // Scans from the end, so the last main tab named in the path wins; returns an empty
            // string if none matches.
            for (int i = sRouterList.size() - 1; i >= 0; i--) {
                String s = sRouterList.get(i);
                if (mainRoutes.contains(s)) {
                    return s;
                }
            }
        }
        return "";
    }


    public static void applyRouter(Context context) {
        if (sRouterList.size() > 0) {
            // Removing the head means each call advances one step along the path.
            String removeRouter = sRouterList.remove(0);
            try {
                route(context, removeRouter);
            } catch (Exception e) {
                // Failures such as a non-numeric chat id in Integer.parseInt are only printed, and
                // the failed segment is already gone from the queue.
                e.printStackTrace();
            }
        }
    }

    public static void applyRouterOnce(Context context) {
        if (sRouterList.size() > 0) {
            int index = sRouterList.size() - 1;
            if (index >= 0) {
                // Only the last segment is routed; clearing the list discards the earlier
                // segments, so later calls find nothing.
                String removeRouter = sRouterList.remove(index);
                sRouterList.clear();
                try {
                    route(context, removeRouter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public static void route(Context context, String router) {
        LogUtil.i("TAG_OFFLINE_MESSAGE", "route=" + router);
        // Prefixes are tested in order and the first match wins; a segment matching none is only
        // logged.
        if ((router.startsWith("message")) ||
                (router.startsWith("addressBook")) ||
                (router.startsWith("workSation")) ||
                (router.startsWith("mine")) ||
                (router.startsWith("mainPage"))) {

            Intent intent = new Intent(context, ActivityMain.class);
            intent.putExtra("EXTRA_FROM_PUSH", true);
            // The whole segment, not just the tab name, is passed on to ActivityMain.
            intent.putExtra("EXTRA_PUSH_INFO", router);

            context.startActivity(intent);

        } else if (router.startsWith("webPage")) {
            // The parenthesised argument is Base64 text whose CR and LF characters are removed
            // before decoding; a missing or empty argument opens nothing.
            String params = getParams(router);
            if (!TextUtils.isEmpty(params)) {
                //进行特殊字符处理
                String urlSt = params.replaceAll("\n", "").replaceAll("\r", "");
                //进行base64解码
                byte[] decode = Base64.decode(urlSt, Base64.DEFAULT);
                // The decoded bytes become text in the platform default charset.
                String url = new String(decode);

                Logger.i("TAG_OFFLINE_MESSAGE","url="+urlSt+":"+url);

                //跳转web地址
                ActivityWebTitle.toWebTitle(context, url, "", true);

            }
        } else if (router.startsWith("setting")) {
            context.startActivity(new Intent(context, ActivitySet.class));
        } else if (router.startsWith("account")) {
            context.startActivity(new Intent(context, ActiityAccountSafe.class));
        } else if (router.startsWith("universal")) {
            context.startActivity(new Intent(context, ActivitySetCom.class));
        } else if (router.startsWith("news")) {
            context.startActivity(new Intent(context, ActivityReceiveMsgNoti.class));
        } else if (router.startsWith("about")) {
            context.startActivity(new Intent(context, AboutActivity.class));
        } else if (router.startsWith("todoList")) {
            NewTodoListActivity.toTodoList(context);
        } else if (router.startsWith("notifyList")) {
            ActivityDetailNotificationNew.toNotification(context, context.getResources().getString(R.string.notificationMessage), 101, 1000099999);
        } else if (router.startsWith("remindList")) {
            ActivityDetailNotificationNew.toNotification(context, context.getResources().getString(R.string.notificationMessage), 102, 1000099999);
        } else if (router.startsWith("chatMessage")) {
            String params = getParams(router);
            if (!TextUtils.isEmpty(params)) {
                // The argument must parse as an int and is passed with 1 here, against 2 for
                // groupMessage.
                ActivityChatNew.startChat(context, Integer.parseInt(params), 1);
            }
        } else if (router.startsWith("groupMessage")) {
            String params = getParams(router);
            if (!TextUtils.isEmpty(params)) {
                ActivityChatNew.startChat(context, Integer.parseInt(params), 2);
            }
        } else if (router.startsWith("update")) {
            context.startActivity(new Intent(context, ActivityLoading.class));
        } else if (router.startsWith("scan")) {

            Intent intentScan = new Intent(context, CaptureActivity.class);
            intentScan.putExtra("type", "friend");
            context.startActivity(intentScan);
        }


    }

    private static String getParams(String router) {
        String params = "";
        if (!TextUtils.isEmpty(router)) {
            int i1 = router.indexOf("(");
            int i2 = router.lastIndexOf(")");
            // Takes the text between the first '(' and the last ')'; for "chatMessage(42)", i1 is
            // 11 and i2 is 14, giving "42", while "x()" or a segment without parentheses gives an
            // empty string.
            if (i1 > -1 && i2 > -1 && i2 > i1 + 1) {
                params = router.substring(i1 + 1, i2);
            }
        }
        return params;
    }
}
