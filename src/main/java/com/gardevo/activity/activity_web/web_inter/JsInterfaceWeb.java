/*
 * Bridge whose annotated methods a WebView page calls from JavaScript; each one forwards to the
 * InterWeb listener passed to the constructor. Several overloads of the same action fill in fixed
 * defaults before forwarding, so the listener always receives the full argument set. Methods that
 * take a JSON string parse it with org.json, where missing keys become an empty string, 0 or a
 * stated default, and a parse failure shows a short toast containing the raw text instead of
 * throwing. While the listener is null nothing is forwarded, except by onTodoFinish, which posts
 * to the EventBus.
 */
package com.gardevo.activity.activity_web.web_inter;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.taldalia.sdk.util.LogUtil;
import com.gardevo.activity.activity_web.web_inter.ja_result.ItemWebSelect;
import com.gardevo.activity.activity_web.web_inter.ja_result.WebSelectResut;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.eventbus.EventTodoFinish;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class JsInterfaceWeb {

    /**
     * Set once by the constructor and may be null; each forwarding method tests it first, so a
     * null listener turns those calls into silent no-ops.
     */
    private InterWeb listener;

    public JsInterfaceWeb(InterWeb listener) {
        this.listener = listener;
    }

    /**
     * 返回
     */
    @JavascriptInterface
    public void actFinish() {
        if (listener != null)
            getListener().actFinish();
    }

    /**
     * 获取Location
     */
    @JavascriptInterface
    public void getLocation() {
        if (listener != null)
            getListener().getLocation();
    }

    /**
     * 开始扫码
     *
     * @param str
     */
    @JavascriptInterface
    public void toScanning(String str) {
        if (listener != null) {
            getListener().toScanning(str);
        }
    }

    /**
     * 开始扫码
     */
    @JavascriptInterface
    public void toScanning() {
        if (listener != null) {
            // The argument-less form forwards an empty string, so the listener's toScanning never
            // needs a separate no-argument path.
            getListener().toScanning("");
        }
    }

    /**
     * 结束扫码
     *
     * @param str
     */
    @JavascriptInterface
    public void stopScanning(String str) {
        if (listener != null)
            getListener().stopScanning(str);
    }

    /**
     * 开始选择照片
     */
    @JavascriptInterface
    public void toSelectPic() {
        // Without a count the page gets a single-photo picker: count defaults to 1.
        if (listener != null)
            getListener().toSelectImg(1);
    }

    @JavascriptInterface
    public void toSelectPic(int count) {
        if (listener != null)
            getListener().toSelectImg(count);
    }

    /**
     * 跳转页面
     *
     * @param dataStr
     */
    @JavascriptInterface
    public void toActivity(String dataStr) {
        // Logged before the listener check, so the raw request appears in the log even when
        // nothing handles it.
        LogUtil.i("znh_web_toActivity", dataStr);
        try {
            // Parsing sits inside the listener check, so with no listener a malformed string is
            // neither parsed nor reported by toast.
            if (listener != null) {
                JSONObject jsonObject = new JSONObject(dataStr);
                // optString yields an empty string for a missing key; for example {"type":"a"}
                // forwards type "a" and value "".
                String type = jsonObject.optString("type");
                String value = jsonObject.optString("value");
                getListener().toActivity(type, value);
            }
        } catch (JSONException e) {
            // The exception is swallowed after the toast, so the page receives no error signal.
            Toast.makeText(YsyApplication.application, "JSON 解析失败：" + dataStr, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * destoryACtivity
     */
    @JavascriptInterface
    public void destoryActivity() {
        // Same effect as actFinish: both names end at the listener's actFinish.
        if (listener != null)
            getListener().actFinish();
    }

    /**
     * 弹出选框
     *
     * @param str
     */
    @JavascriptInterface
    public void selectCriteria(String str) {
        LogUtil.i("znh_web_inter", str);
        if (listener != null) {
            WebSelectResut result = new WebSelectResut();
            // fixPara turns the raw string into the option list, which is handed to the listener
            // as returned.
            List<ItemWebSelect> list = result.fixPara(str);
            getListener().selectItem(list);
        }
    }

    @JavascriptInterface
    public void toControlTopRightBtn(String str) {
        LogUtil.i("znh_web_inter", str);
        if (listener != null) {
            // The string goes to the listener unparsed; interpreting it is the listener's job.
            getListener().showRightBtn(str);
        }
    }

    @JavascriptInterface
    public void startLocation(int str) {
        // The int is logged as text and forwarded as the listener's isHighCurr argument.
        LogUtil.i("znh_web_inter", "" + str);
        if (listener != null) {
            getListener().startLocation(str);
        }
    }

    /**
     * 重新刷新界面，string 类型
     *
     * @param url
     */
    @JavascriptInterface
    public void appControlReflush(String url) {
        LogUtil.i("znh_web_inter", "appControlReflush string=" + url);
        if (listener != null) {
            getListener().appControlReflush(url);
        }
    }

    /**
     * 重新刷新界面，int 类型
     *
     * @param cmd
     */
    public void appControlReflush(int cmd) {
        // This overload has no @JavascriptInterface annotation, so on API level 17 and above the
        // WebView does not expose it to JavaScript; the number is forwarded as its decimal text,
        // e.g. 3 becomes "3".
        LogUtil.i("znh_web_inter", "appControlReflush int=" + cmd);
        if (listener != null) {
            getListener().appControlReflush("" + cmd);
        }
    }

    /**
     * 发送消息（图文）
     *
     * @param json
     */
    @JavascriptInterface
    public void sendMsgTo(String json) {
        if (listener != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String title = jsonObject.optString("title");
                String info = jsonObject.optString("info");
                String icon = jsonObject.optString("icon");
                String url = jsonObject.optString("url");
                // choseUser defaults to "1" here but to "0" in sendCutUserMsg. Example:
                // {"title":"A","chatId":"9"} forwards title "A", empty info, icon and url,
                // choseUser "1", chatType 0 and chatId "9".
                String choseUser = jsonObject.optString("choseUser", "1");
                int chatType = jsonObject.optInt("chatType", 0);
                String chatId = jsonObject.optString("chatId");
                getListener().sendMsgTo(title, info, icon, url, choseUser, chatType, chatId);
            } catch (JSONException e) {
                Toast.makeText(YsyApplication.application, "JSON 解析失败：" + json, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
    }

    /**
     * 发送图片消息
     *
     * @param imgPath
     * @param w
     * @param h
     */
    @JavascriptInterface
    public void sendImageTo(String imgPath, int w, int h) {
        if (listener != null)
            getListener().sendImageTo(imgPath, w, h, "1", 0, "");
    }

    /**
     * 发送图片
     *
     * @param imgPath
     * @param w
     * @param h
     * @param chatType
     * @param chatId
     */
    @JavascriptInterface
    public void sendImageTo(String imgPath, int w, int h, int chatType, String chatId) {
        if (listener != null)
            getListener().sendImageTo(imgPath, w, h, "1", chatType, chatId);
    }

    /**
     * 发送图片消息
     *
     * @param json
     */
    @JavascriptInterface
    public void sendImageTo(String json) {
        if (listener != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String imgPath = jsonObject.optString("imgPath");
                // optInt returns 0 for a missing or non-numeric size, so {"imgPath":"p"} forwards
                // width and height 0.
                int imgW = jsonObject.optInt("imgW");
                int imgH = jsonObject.optInt("imgH");
                int chatType = jsonObject.optInt("chatType", 0);
                String chatId = jsonObject.optString("chatId");
                getListener().sendImageTo(imgPath, imgW, imgH, "1", chatType, chatId);
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(YsyApplication.application, "JSON 解析失败：" + json, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 发送消息
     *
     * @param imgPath
     * @param w
     * @param h
     * @param choseUser
     */
    @JavascriptInterface
    public void sendImageTo(String imgPath, int w, int h, String choseUser) {
        if (listener != null) {
            getListener().sendImageTo(imgPath, w, h, choseUser, 0, "");
        }
    }

    /**
     * 发送图片消息
     *
     * @param imgPath
     * @param w
     * @param h
     * @param choseUser 1.跳出选框；0.不跳出选框
     * @param chatType
     * @param chatId
     */
    @JavascriptInterface
    public void sendImageTo(String imgPath, int w, int h, String choseUser, int chatType, String chatId) {
        if (listener != null) {
            getListener().sendImageTo(imgPath, w, h, choseUser, chatType, chatId);
        }
    }

    /**
     * 发送文本
     *
     * @param json
     */
    @JavascriptInterface
    public void sendTextTo(String json) {
        if (listener != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String text = jsonObject.optString("text");
                int chatType = jsonObject.optInt("chatType", 0);
                String chatId = jsonObject.optString("chatId");
                // The JSON form reads its message from the "text" key and always forwards
                // choseUser "1".
                getListener().sendTextTo(text, "1", chatType, chatId);
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(YsyApplication.application, "JSON 解析失败：" + json, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 发送文本消息
     *
     * @param msg
     * @param chatType
     * @param chatId
     */
    @JavascriptInterface
    public void sendTextTo(String msg, int chatType, String chatId) {
        if (listener != null) {
            getListener().sendTextTo(msg, "1", chatType, chatId);
        }
    }

    /**
     * 发送文本消息
     *
     * @param msg
     * @param choseUser
     */
    @JavascriptInterface
    public void sendTextTo(String msg, String choseUser) {
        if (listener != null) {
            // Without a target, chatType 0 and an empty chatId are forwarded, as in the other
            // short overloads.
            getListener().sendTextTo(msg, choseUser, 0, "");
        }
    }

    @JavascriptInterface
    public void sendTextTo(String msg, String choseUser, int chatType, String chatId) {
        if (listener != null) {
            getListener().sendTextTo(msg, choseUser, chatType, chatId);
        }
    }

    /**
     * 发送消息到指定聊天会话
     */
    @JavascriptInterface
    public void sendCutUserMsg(String json) {
        // Logged even when no listener is attached, since the log call precedes the check.
        LogUtil.i("znh_web", "@@" + json);
        try {
            if (listener != null) {
                JSONObject jsonObject = new JSONObject(json);
                String title = jsonObject.optString("title");
                String info = jsonObject.optString("info");
                String icon = jsonObject.optString("icon");
                String url = jsonObject.optString("url");
                // Unlike sendMsgTo, a missing choseUser defaults to "0" here, while chatType and
                // chatId default to 0 and "".
                String choseUser = jsonObject.optString("choseUser", "0");
                int chatType = jsonObject.optInt("chatType", 0);
                String chatId = jsonObject.optString("chatId");
                getListener().sendCutUserTo(title, info, icon, url, choseUser, chatType, chatId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(YsyApplication.application, "JSON 解析失败：" + json, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 下载附件
     *
     * @param url
     */
    @JavascriptInterface
    public void downloadFile(String url) {
        if (listener != null) {
            getListener().downloadFile(url);
        }
    }

    @JavascriptInterface
    public void logout(String str) {
        if (listener != null) {
            // The string argument is ignored; logout takes no parameters on the listener.
            getListener().logout();
        }
    }

    /**
     * 修改标题
     *
     * @param title
     */
    @JavascriptInterface
    public void changeTitle(String title) {
        if (listener != null) {
            getListener().changeTitle(title);
        }
    }

    /**
     * 显示首页按钮
     *
     * @param isShow
     */
    @JavascriptInterface
    public void showHomeButton(boolean isShow) {
        if (listener != null) {
            getListener().showHomeButton(isShow);
        }
    }

    /**
     * 通知待办完成
     */
    @JavascriptInterface
    public void onTodoFinish(String json) {
        // Posted to the default EventBus with the raw JSON even when the listener is null, so any
        // registered subscriber of EventTodoFinish receives it.
        EventBus.getDefault().post(new EventTodoFinish(json));
    }

    /**
     * 获取设备ID
     */
    @JavascriptInterface
    public void getDeviceID() {
        if (listener != null) {
            getListener().getDeviceID();
        }
    }

    /**
     * Returns the field as is; callers test for null before calling through it.
     */
    private InterWeb getListener() {
        return listener;
    }

}
