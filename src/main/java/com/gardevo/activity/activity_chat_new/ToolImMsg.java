/*
 * Converts SDK chat messages into the app's own type codes, preview labels and favorites payloads.
 * getMsgType is the hub: it folds the sender role and the JSON "type" of msgType-500 messages into
 * one int. setConnetInfoType, setConnetInfoContent and setConnetInfoTitle each branch on that int
 * for an ItemMsgPop to produce a collect-view type, a content string and a title. getMsgContent
 * maps raw SDK types to localized labels, while getVideoImg and getRootVideoPath pull fields out
 * of video content. All methods are static and keep no state.
 */
package com.gardevo.activity.activity_chat_new;

import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.adapter.ItemMsgPop;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatListener;
import com.gardevo.activity.activity_collect.AdapterCollectView;
import com.gardevo.application.YsyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolImMsg {

    /**
     * Order matters here: senderRole 300 or 3 gives 234 before msgType is looked at. For msgType
     * 500, the content's JSON "type" picks the code: "15" gives 22, "25" gives 24, "35" gives 23
     * and "3" gives 88. Any other type, or content that fails to parse, gives 1. Every other
     * msgType is returned unchanged.
     */
    public static int getMsgType(MsgInfo info) {
        if(info.senderRole==300||info.senderRole==3){
            return 234;
        }

        if(info.msgType==500){
            String content = info.getContent();
            try {
                JSONObject jobj = new JSONObject(content);
                if(jobj.optString("type").equals("15")){
                    return 22;
                }else if(jobj.optString("type").equals("25")){
                    return 24;
                }else if(jobj.optString("type").equals("35")){
                    return 23;
                }else if(jobj.optString("type").equals("3")){
                    return 88;
                }
            } catch (Exception e) {
            }
            return 1;
        }
        return info.msgType;
    }


    public static String getMsgContent(int msgType, String content) {
        if (content.indexOf("[#@") == 0) {

        }
        // msgType is checked before the content's shape, so a type-2 message gets the picture
        // label even when its content is JSON.
        if (msgType == 14) {
            content = YsyApplication.getResString(R.string.msgReback);;
        } else if (msgType == 500) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                if(jsonObject.optString("type").equals("3")){
                    content = YsyApplication.getResString(R.string.msgLocation);
                }else if(jsonObject.optString("type").equals("25")){
                    content = YsyApplication.getResString(R.string.msgChatHistory);
                }else if(jsonObject.optString("type").equals("35")){
                    content = YsyApplication.getResString(R.string.msgAppInfo);
                }else if(jsonObject.optString("type").equals("15")){
                    content = YsyApplication.getResString(R.string.msgIDCardInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (msgType == 10) {
            content = YsyApplication.getResString(R.string.msgFile);;
        } else if (msgType == 6) {
            content = YsyApplication.getResString(R.string.msgVideo);;
        } else if (msgType == 5) {
            content = YsyApplication.getResString(R.string.msgVoice);;
        } else if (msgType == 2) {
            content = YsyApplication.getResString(R.string.msgPicture);;
        } else if (content.startsWith("{") && content.endsWith("}")) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                if(jsonObject.optString("type").equals("3")){
                    content = YsyApplication.getResString(R.string.msgLocation);
                }else if(jsonObject.optString("type").equals("15")){
                    content = YsyApplication.getResString(R.string.msgIDCardInfo);
                } else if(jsonObject.optString("type").equals("101")||jsonObject.optString("type").equals("102")||jsonObject.optString("type").equals("103")){
                    content = jsonObject.optString("content");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Content that matches no branch comes back unchanged. Content must not be null, since
        // indexOf is called on it first.
        return content;
    }

    /**
     * Returns true only for senderRole 300 or 3. Every msgType-500 path, whatever its JSON,
     * returns false, as does every other message.
     */
    public static boolean isNotPopMsg(MsgInfo info) {
        if(info.senderRole==300||info.senderRole==3){
            return true;
        }
        if(info.msgType==500){
            String content = info.getContent();
            try {
                JSONObject jobj = new JSONObject(content);
                if(jobj.optString("type").equals("15")){
                    return false;
                }else if(jobj.optString("type").equals("3")){
                    return false;
                }
            } catch (Exception e) {
            }
            return false;
        }
        return false;
    }

    //类型设置
    // 返回field字段值
    public static int setConnetInfoType(ItemMsgPop pop) {
        // Maps the getMsgType code to AdapterCollectView constants. Codes 2 and 6 share videoImg,
        // and 100, 234 and any unlisted code give 0. For example, a msgType-500 message with type
        // "3" becomes 88 and so maps to location.
        int msgType = ToolImMsg.getMsgType(pop.info.msg);

        if (msgType == 1) {
            return AdapterCollectView.chatText;
        }
        if (msgType == 2) {
            return AdapterCollectView.videoImg;
        }
        if (msgType == 5) {
            return AdapterCollectView.voice;
        }
        if (msgType == 6) {
            return AdapterCollectView.videoImg;
        }
        if (msgType == 10) {
            return AdapterCollectView.file;
        }
        if (msgType == 100) {
            return 0;
        }
        if (msgType == 11) {
            return AdapterCollectView.link;
        }
        if (msgType == 88) {
            return AdapterCollectView.location;
        }
        if (msgType == 23) {
            return AdapterCollectView.workInfo;
        }
        if (msgType == 24) {
            return AdapterCollectView.shareHistoryMsg;
        }
        if (msgType == 22) {
            return AdapterCollectView.idCard;
        }

        return 0;
    }

    // 内容设置
    public static String setConnetInfoContent(ItemMsgPop pop) {
        int msgType = ToolImMsg.getMsgType(pop.info.msg);
        String connectInfo = "";
        // getMsgType yields a single code, so at most one block applies. Codes 11, 88, 23, 24 and
        // 22 return early. The rest fall through to the final return, which stays "" for codes not
        // handled.
        if (msgType == 1) {
            connectInfo = pop.info.msg.content;
        }
        if (msgType == 2) {
            // The image payload uses the content as img_url, fixes duration and video_url at 0,
            // and stores the height under the key "hight".
            JSONObject object = new JSONObject();
            try {
                object.put("img_url", pop.info.msg.content);
                object.put("duration", 0);
                object.put("width", pop.info.msg.width);
                object.put("hight", pop.info.msg.height);
                object.put("video_url", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            connectInfo = object.toString();
        }
        if (msgType == 5) {
            JSONObject object = new JSONObject();
            try {
                object.put("url", pop.info.msg.content);
                object.put("duration", pop.info.msg.duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
            connectInfo = object.toString();
        }
        if (msgType == 6) {
            JSONObject object = new JSONObject();
            try {
                // Both fields come from the content's JSON. Non-JSON content gives an empty
                // img_url and passes the content itself through as video_url.
                object.put("img_url", ToolImMsg.getVideoImg(pop.info.msg.content));
                object.put("duration", pop.info.msg.duration);
                object.put("width", pop.info.msg.width);
                object.put("hight", pop.info.msg.height);
                object.put("video_url",ToolImMsg.getRootVideoPath(pop.info.msg.content) );
            } catch (Exception e) {
                e.printStackTrace();
            }
            connectInfo = object.toString();
            LogUtil.i("znh_chat_video_pop3",pop.info.msg.content+"----"+connectInfo+"------"+ToolImMsg.getVideoImg(pop.info.msg.content));
        }
        if (msgType == 10) {
            JSONObject object = new JSONObject();
            try {
                //原始格式
                String contentStr = pop.info.msg.content;

                // The content must itself be JSON. If it fails to parse, the catch leaves object
                // empty and the payload is "{}".
                JSONObject contentobj = new JSONObject(contentStr);

                object.put("remote_path", contentobj.optString("remote_path"));
                object.put("file_name", contentobj.optString("file_name"));
                object.put("size", contentobj.optInt("size"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            connectInfo = object.toString();
        }
        if (msgType == 100) {
            connectInfo = "";
        }
        if (msgType == 11) {
            return pop.info.msg.content;
        }
        if (msgType == 88) {
            JSONObject object = new JSONObject();
            try {
                JSONObject jsonObject = new JSONObject(pop.info.msg.content);
                // The fields are read from the nested "content" object. If that object is absent,
                // jsonobj is null, the first read throws, and "{}" is returned.
                JSONObject jsonobj = jsonObject.optJSONObject("content");
                object.put("longitude", jsonobj.optDouble("longitude"));
                object.put("latitude", jsonobj.optDouble("latitude"));
                object.put("address", jsonobj.optString("address"));
                object.put("name", jsonobj.optString("name"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return object.toString();
        }
        if (msgType == 23) {
            return pop.info.msg.content;
        }
        if (msgType == 24) {
            return pop.info.msg.content;
        }
        if (msgType == 22) {
            JSONObject object = new JSONObject();
            try {
                JSONObject jsonObject = new JSONObject(pop.info.msg.content);
                JSONObject jsonobj = jsonObject.optJSONObject("content");
                // frientUserId is read with optDouble and stored as a number under userId.
                object.put("userId", jsonobj.optDouble("frientUserId"));
                object.put("userOrgName", jsonobj.optString("rootOrgName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return object.toString();
        }

        return connectInfo;
    }

    // 标题设置
    public static String setConnetInfoTitle(ItemMsgPop pop) {
        // Only code 24 gets a title; every other code returns "".
        int msgType = ToolImMsg.getMsgType(pop.info.msg);
        String connectInfo = "";
        if (msgType == 1) {
            connectInfo = "";
        }
        if (msgType == 2) {
            connectInfo = "";
        }
        if (msgType == 5) {
            connectInfo = "";
        }
        if (msgType == 6) {
            connectInfo = "";
        }
        if (msgType == 10) {
            connectInfo = "";
        }
        if (msgType == 100) {
            connectInfo = "";
        }
        if (msgType == 11) {
            connectInfo = "";
        }
        if (msgType == 88) {
            connectInfo = "";
        }
        if (msgType == 23) {
            connectInfo = "";
        }
        if (msgType == 24) {
            // Chat type 1 gives the chat title followed by the text for "chat history". Any other
            // type gives the fixed text for "group chat history".
            if ( 1== ToolChatListener.getInstance().getChatType()){
                connectInfo = ToolChatListener.getInstance().getChatTitle()+"聊天记录";
            }else{
                connectInfo = "群聊记录";
            }
        }
        return connectInfo;
    }

    /**
     * Returns the "snapshoot" field when url looks like a JSON object, and "" otherwise. For
     * example, {"snapshoot":"a.jpg","video":"a.mp4"} gives "a.jpg", while plain "a.mp4" gives "".
     */
    public static String getVideoImg(String url) {
        String imgurl = "";
        try {
            if (url.startsWith("{") && url.endsWith("}")) {
                JSONObject json = new JSONObject(url);
                imgurl = json.optString("snapshoot");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return imgurl;
    }

    /**
     * Returns the "video" field of JSON-shaped input, otherwise the input itself. s is replaced
     * only after a successful parse, so malformed JSON also comes back unchanged. For example, the
     * JSON above gives "a.mp4".
     */
    public static String getRootVideoPath(String url) {
        String s = url;
        try {
            if (url.startsWith("{") && url.endsWith("}")) {
                JSONObject json = new JSONObject(url);
                s = json.optString("video");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return s;
    }
}
