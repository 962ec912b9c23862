package com.gardevo.util_ysy;

import android.text.TextUtils;

import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 使用数据采集: each event (a function used, a slow or failed server call, a session's length) is
 * written to the log and, when the login config names a collection address (logUrl), posted there
 * as JSON on a background thread. A failed post is only logged.
 */
public class UseDataHelper {

    private static final String TAG = "UseDataHelper";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static volatile UseDataHelper instance;

    public static UseDataHelper getInstance() {
        if (instance == null) {
            synchronized (UseDataHelper.class) {
                if (instance == null) {
                    instance = new UseDataHelper();
                }
            }
        }
        return instance;
    }

    private OkHttpClient client;

    private UseDataHelper() {
    }

    /**
     * @param eventType kind of event, e.g. "usedFunc", "interfaceReq", "usedTime"
     * @param module    the part of the app, e.g. "chat", "station"; may be ""
     * @param eventName readable name, e.g. "聊天-发送照片"; may be ""
     * @param eventCode event code, e.g. "chat_send_photo"
     * @param params    extra values, or null
     */
    public void onEvent(String eventType, String module, String eventName, String eventCode, Map<String, String> params) {
        final JSONObject event = new JSONObject();
        try {
            event.put("eventType", eventType);
            event.put("module", module);
            event.put("eventName", eventName);
            event.put("eventCode", eventCode);
            event.put("userId", String.valueOf(ConfigAppInfo.getInstance().getUserId()));
            event.put("time", System.currentTimeMillis());
            if (params != null) {
                event.put("params", new JSONObject(params));
            }
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage(), e);
            return;
        }
        Logger.i(TAG, event.toString());
        final String url = ConfigAppInfo.getInstance().getUploadUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ToolThreadPool.getInstance().exeRunable(() -> post(ConfigPath.getRealUrl(url), event.toString()));
    }

    private void post(String url, String body) {
        synchronized (this) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", ConfigAppInfo.getInstance().getToken())
                .post(RequestBody.create(JSON, body))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                Logger.i(TAG, "upload " + response.code());
            }
        } catch (IOException | IllegalArgumentException e) {
            Logger.i(TAG, "upload failed: " + e.getMessage());
        }
    }
}
