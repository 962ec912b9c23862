/*
 * Turns an incoming push message into the Intent to open. onPushMessage first fills in a route
 * path when the message has none. It then hands the message to OfflineMsgRouterUtils.initRouter
 * and picks the target activity by whether the app is in the background.
 */
package com.gardevo.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.gardevo.activity.activity_loading.ActivityLoading;
import com.gardevo.activity.activity_main.RouterActivity;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.OfflineMsgRouterUtils;
import com.gardevo.util_ysy.SimpleActivityLifecycle;

/**
 * 推送消息处理
 */

public class PushManager {

    public static final String PUSH_MESSAGE_NORMAL = "1";
    public static final String PUSH_MESSAGE_WEB = "2";
    public static final String PUSH_MESSAGE_COMMON = "3";
    public static final String EXTRA_FROM_PUSH = "EXTRA_FROM_PUSH";
    public static final String EXTRA_PUSH_TYPE = "EXTRA_PUSH_TYPE";
    public static final String EXTRA_PUSH_INFO = "EXTRA_PUSH_INFO";public static final String EXTRA_PUSH_PATH = "EXTRA_PUSH_PATH";
    public static final String TAG_OFFLINE_MESSAGE = "TAG_OFFLINE_MESSAGE";

    public static Intent onPushMessage(Context context, PushMessage push) {
        if(TextUtils.isEmpty(push.path) && TextUtils.isEmpty(push.linkUrl)){
            //旧通知消息默认转跳到待办.
            push.jumpType = PUSH_MESSAGE_WEB;
            push.path = "message-todoList";
        }
        //拼接新路由格式.只是用于跳转web页面时.
        if(TextUtils.isEmpty(push.path) && !TextUtils.isEmpty(push.linkUrl)){
            // For example, an empty path with a linkUrl set gives message-webPage( plus the Base64
            // of the link's bytes plus ). A non-empty path is left as it is.
            push.path = "message-webPage("+ Base64.encodeToString(push.linkUrl.getBytes(), Base64.DEFAULT) +")";
        }
        OfflineMsgRouterUtils.initRouter(push);

        Intent intent;
        // In the foreground, RouterActivity opens with no extras. In the background,
        // ActivityLoading receives the from-push flag, the jump type and the link.
        if (!SimpleActivityLifecycle.getInstance().isBackground) {
            //APP在前台
            Logger.i(TAG_OFFLINE_MESSAGE, "MyActivityLifecycleCallbacks.isForeground");
            intent = new Intent(context, RouterActivity.class);
        } else {
            //APP在后台
            Logger.i(TAG_OFFLINE_MESSAGE, "MyActivityLifecycleCallbacks.isBackGroup");
            intent = new Intent(context, ActivityLoading.class);
            intent.putExtra(EXTRA_FROM_PUSH, true);
            intent.putExtra(EXTRA_PUSH_TYPE, push.jumpType);
            intent.putExtra(EXTRA_PUSH_INFO, push.linkUrl);
        }

        return intent;
    }

}
