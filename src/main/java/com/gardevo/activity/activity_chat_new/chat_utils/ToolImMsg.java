/*
 * Classifies chat messages and turns them into preview text and favourites payloads. getMsgType
 * folds the sender role and the JSON "type" of msgType 500 messages into one int.
 * setConnetInfoType, setConnetInfoTitle and setConnetInfoContent compare that int against the
 * CHAT_* constants. getMsgContent works from the raw message type and returns resource strings for
 * non-text messages. getVideoImg and getRootVideoPath read video content that may be JSON or a
 * plain path.
 */
package com.gardevo.activity.activity_chat_new.chat_utils;

import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.adapter.ItemMsgPop;
import com.gardevo.activity.activity_collect.AdapterCollectView;
import com.gardevo.application.YsyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolImMsg {
    //消息类型(3是位置、15是名片、25是聊天记录、35是转发应用)

    public static int getMsgType(MsgInfo msg) {
        // Sender role wins over content: senderRole 300 or 3 always gives 234. Only msgType 500 is
        // decoded further, and its JSON "type" picks 22, 24, 23 or 88. Any other type, or content
        // that fails to parse, keeps the default 1, which is CHAT_TEXT. Example: msgType 500 with
        // {"type":"25"} returns 24, which equals CHAT_HISTORY.
        int msgType = 1;
        if (msg.senderRole == 300 || msg.senderRole == 3) {
            msgType = 234;
        } else if (msg.msgType == 500) {
            String str = msg.getContent();
            try {
                JSONObject obj = new JSONObject(str);
                if (obj.optString("type").equals("15")) {//属于名片
                    msgType = 22;
                } else if (obj.optString("type").equals("25")) {//属于转发消息
                    msgType = 24;
                } else if (obj.optString("type").equals("35")) {//属于工作信息
                    msgType = 23;
                } else if (obj.optString("type").equals("3")) {//属于位置
                    msgType = 88;
                }
            } catch (Exception e) {

            }
        } else {
            msgType = msg.msgType;
        }
        return msgType;
    }

    /**
     * Uses the raw message type, not getMsgType, so sender role plays no part. Type 14 gives the
     * recall text, and msgType 500 payloads and the media constants give fixed resource strings.
     * msgContent is dereferenced before any branch, so it must not be null.
     */
    public static String getMsgContent(int MsgType, String msgContent) {
        msgContent.indexOf("[#@");
        String content = msgContent;
        if (MsgType == 14) {
            content = YsyApplication.getResString(R.string.msgReback);
        } else if (MsgType == 500) {
            try {
                JSONObject obj = new JSONObject(msgContent);
                if (obj.optString("type").equals("3")) {//属于位置
                    content = YsyApplication.getResString(R.string.msgLocation);
                } else if (obj.optString("type").equals("25")) {//属于聊天记录
                    content = YsyApplication.getResString(R.string.msgChatHistory);
                } else if (obj.optString("type").equals("35")) {//属于转发应用消息
                    content = YsyApplication.getResString(R.string.msgAppInfo);
                } else if (obj.optString("type").equals("15")) {//属于名片
                    content = YsyApplication.getResString(R.string.msgIDCardInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (MsgType == CHAT_FILE) {//属于文件
            content = YsyApplication.getResString(R.string.msgFile);
        } else if (MsgType == CHAT_VIDEO) {//属于视频
            content = YsyApplication.getResString(R.string.msgVideo);
        } else if (MsgType == CHAT_VOICE) {//属于语音
            content = YsyApplication.getResString(R.string.msgVoice);
        } else if (MsgType == CHAT_IMG) {//属于图片
            content = YsyApplication.getResString(R.string.msgPicture);
        } else if (msgContent.startsWith("{") && msgContent.endsWith("}")) {
            try {
                JSONObject obj = new JSONObject(msgContent);
                if (obj.optString("type").equals("3")) {//属于位置
                    content = YsyApplication.getResString(R.string.msgLocation);
                } else if (obj.optString("type").equals("15")) {//属于名片
                    content = YsyApplication.getResString(R.string.msgIDCardInfo);
                } else if (obj.optString("type").equals("101") || obj.optString("type").equals("102") || obj.optString("type").equals("103")) {//属于自定义消息
                    content = obj.optString("content");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return content;
    }

    public static boolean isNotPopMsg(MsgInfo msg) {
        // Only a sender role of 300 or 3 returns true; every other message returns false.
        if (msg.senderRole == 300 || msg.senderRole == 3) {
            return true;
        } else if (msg.msgType == 500) {
            String str = msg.getContent();
            try {
                JSONObject obj = new JSONObject(str);
                if (!obj.optString("type").equals("15")) {
                    obj.optString("type").equals("3");
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    public static final int CHAT_TEXT = 1;
    public static final int CHAT_IMG = 2;//图片
    public static final int CHAT_VOICE = 5;
    public static final int CHAT_VIDEO = 6;
    public static final int CHAT_FILE = 10;//文件

    /**
     * These four values (24, 23, 88, 22) are what getMsgType assigns to decoded msgType 500
     * payloads. Changing one here without changing getMsgType breaks the matches below.
     */
    public static final int CHAT_HISTORY = 24;//转发消息列表
    public static final int CHAT_WORK_INFO = 23;//工作信息

    //发送链接
    public static final int CHAT_LINK = 11;

    //位置
    public static final int CHAT_MAP = 88;

    //发送名片
    public static final int CHAT_IDCARD = 22;

    //转换为收藏列表使用的类型
    public static int setConnetInfoType(ItemMsgPop item) {
        // Image and video share videoImg. A type with no branch, such as the 234 given for
        // senderRole 300 or 3, returns 0.
        int msgType = ToolImMsg.getMsgType(item.info.msg);
        if (msgType == CHAT_TEXT) {
            return AdapterCollectView.chatText;
        } else if (msgType == CHAT_IMG) {//属于图片
            return AdapterCollectView.videoImg;
        } else if (msgType == CHAT_VIDEO) {//属于视频
            return AdapterCollectView.videoImg;
        } else if (msgType == CHAT_VOICE) {//属于语音
            return AdapterCollectView.voice;
        } else if (msgType == CHAT_FILE) {//属于文件
            return AdapterCollectView.file;
        } else if (msgType == CHAT_HISTORY) {//属于转发消息
            return AdapterCollectView.shareHistoryMsg;
        } else if (msgType == CHAT_LINK) {//属于链接
            return AdapterCollectView.link;
        } else if (msgType == CHAT_MAP) {//属于位置
            return AdapterCollectView.location;
        } else if (msgType == CHAT_IDCARD) {//属于名片
            return AdapterCollectView.idCard;
        } else if (msgType == CHAT_WORK_INFO) {//属于工作信息
            return AdapterCollectView.workInfo;
        }
        return 0;
    }

    //区分聊天&群聊
    public static String setConnetInfoTitle(ItemMsgPop item) {
        // Only CHAT_HISTORY gets a non-empty title; every other type returns "".
        int msgType = ToolImMsg.getMsgType(item.info.msg);
        String content = "";
        if (msgType == CHAT_TEXT) {
            return content;
        } else if (msgType == CHAT_IMG) {//属于图片
            return content;
        } else if (msgType == CHAT_VIDEO) {//属于视频
            return content;
        } else if (msgType == CHAT_VOICE) {//属于语音
            return content;
        } else if (msgType == CHAT_FILE) {//属于文件
            return content;
        } else if (msgType == CHAT_HISTORY) {//属于转发消息
            // The title comes from the chat currently held by the ToolChatListener singleton, not
            // from the message. Chat type 1 appends "聊天记录" to that chat's title, and any other
            // type uses "群聊记录".
            if (1 == ToolChatListener.getInstance().getChatType()) {//聊天
                content = ToolChatListener.getInstance().getChatTitle() + "聊天记录";
            } else {//群聊
                content = "群聊记录";
            }
        } else if (msgType == CHAT_LINK) {//属于链接
            return content;
        } else if (msgType == CHAT_MAP) {//属于位置
            return content;
        } else if (msgType == CHAT_IDCARD) {//属于名片
            return content;
        } else if (msgType == CHAT_WORK_INFO) {//属于工作信息
            return content;
        }
        return content;
    }

    //设置收藏内容
    public static String setConnetInfoContent(ItemMsgPop item) {
        // History, link and work-info content is returned as is, and other types copy selected
        // fields into a fresh object. If a step throws, the fields put before it are kept, so a
        // failed parse yields "{}".
        int msgType = ToolImMsg.getMsgType(item.info.msg);
        String content = "";
        if (msgType == CHAT_TEXT) {
            content = item.info.msg.content;
        } else if (msgType == CHAT_IMG) {//属于图片
            JSONObject objCon = new JSONObject();
            try {
                // Image content is used as img_url, and duration and video_url are fixed at 0. The
                // height key is spelled "hight", and renaming any key changes the stored payload
                // format.
                objCon.put("img_url", item.info.msg.content);
                objCon.put("duration", 0);
                objCon.put("width", item.info.msg.width);
                objCon.put("hight", item.info.msg.height);
                objCon.put("video_url",0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            content = objCon.toString();
        } else if (msgType == CHAT_VIDEO) {//属于视频
            JSONObject objCon = new JSONObject();
            try {
                String conImg = getVideoImg(item.info.msg.content);
                objCon.put("img_url", conImg);
                objCon.put("duration", item.info.msg.duration);
                objCon.put("width", item.info.msg.width);
                objCon.put("hight", item.info.msg.height);
                objCon.put("video_url",getRootVideoPath(item.info.msg.content));
            } catch (Exception e) {
                e.printStackTrace();
            }
            content = objCon.toString();
            LogUtil.i("znh_chat_video_pop3",item.info.msg.content+"----"+content+"------"+getVideoImg(item.info.msg.content));

        } else if (msgType == CHAT_VOICE) {//属于语音
            JSONObject objCon = new JSONObject();
            try {
                objCon.put("url", item.info.msg.content);
                objCon.put("duration", item.info.msg.duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
            content = objCon.toString();
        } else if (msgType == CHAT_FILE) {//属于文件
            JSONObject objCon = new JSONObject();
            try {
                String con = item.info.msg.content;
                // File content is itself JSON, and only three fields are copied. Missing fields
                // come back as "" or 0 from the opt getters.
                JSONObject obj = new JSONObject(con);
                objCon.put("remote_path", obj.optString("remote_path"));
                objCon.put("file_name", obj.optString("file_name"));
                objCon.put("size", obj.optInt("size"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            content = objCon.toString();
        } else if (msgType == CHAT_HISTORY) {//属于转发消息
            return item.info.msg.content;
        } else if (msgType == CHAT_LINK) {//属于链接
            return item.info.msg.content;
        } else if (msgType == CHAT_MAP) {//属于位置
            JSONObject objCon = new JSONObject();
            try {
                JSONObject obj = new JSONObject(item.info.msg.content);
                // Location fields sit in a nested "content" object. If that object is absent,
                // objMap is null, the next call throws inside the try, and the result is "{}".
                JSONObject objMap = obj.optJSONObject("content");
                objCon.put("longitude", objMap.optDouble("longitude"));
                objCon.put("latitude", objMap.optDouble("latitude"));
                objCon.put("address", objMap.optString("address"));
                objCon.put("name", objMap.optString("name"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            content = objCon.toString();
        } else if (msgType == CHAT_IDCARD) {//属于名片
            JSONObject objCon = new JSONObject();
            try {
                JSONObject obj = new JSONObject(item.info.msg.content);
                JSONObject objUser = obj.optJSONObject("content");
                // frientUserId is read with optDouble, so it is stored as a number rather than a
                // string.
                objCon.put("userId", objUser.optDouble("frientUserId"));
                objCon.put("userOrgName", objUser.optString("rootOrgName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            content = objCon.toString();
        } else if (msgType == CHAT_WORK_INFO) {//属于工作信息
            return item.info.msg.content;
        }
        return content;
    }

    //视频封面
    public static String getVideoImg(String str) {
        String videoPath = "";
        try {
            // Returns "" unless str is a braces-wrapped JSON object, and str must not be null.
            // Example: {"video":"v.mp4","snapshoot":"s.jpg"} gives "s.jpg", while "/sdcard/v.mp4"
            // gives "".
            if (str.startsWith("{") && str.endsWith("}")) {
                JSONObject tempObj = new JSONObject(str);
                videoPath = tempObj.optString("snapshoot");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoPath;
    }

    public static String getRootVideoPath(String str) {
        // Unlike getVideoImg, a non-JSON string, or one that fails to parse, comes back unchanged,
        // so plain paths pass through. The JSON example above gives "v.mp4".
        String videoPath = str;
        try {
            if (str.startsWith("{") && str.endsWith("}")) {
                JSONObject obj = new JSONObject(str);
                videoPath = obj.optString("video");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoPath;
    }
}
