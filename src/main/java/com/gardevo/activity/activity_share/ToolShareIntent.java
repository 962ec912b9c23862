/*
 * Holds one process-wide share session: the incoming share Intent, a flag for share mode, the
 * receiver id and role, and the list of chat messages the user has picked. Picked messages are
 * stored as copies whose ids get a "new_msg" marker plus a timestamp, and lookup and removal strip
 * that marker to match the original id. getShareContentToSingleList folds the picked messages into
 * one merged message of type 500 for the stored receiver and leaves it as the only selection, so
 * setSendTagId, or setTagId and setType, must run first. getMsgString and getMsgPack turn a
 * message into a flat JSON string and back.
 */
package com.gardevo.activity.activity_share;

import android.content.Intent;

import com.google.gson.Gson;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolImMsg;
import com.gardevo.activity.activity_click_friend.ListShareTimeSort;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.ToolAtCommentUser;
import com.gardevo.util_ysy.ToolAtGroupUser;
import com.gardevo.util_ysy.config.ConfigAppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolShareIntent {
    /**
     * Created lazily by getInstance with no locking and then shared, so the selection and receiver
     * persist across screens until they are cleared or overwritten.
     */
    private static ToolShareIntent instance;
    private Intent intent;
    /**
     * Whether the share flow is active; it is read and written only through isShareAct and
     * setIsShare.
     */
    private boolean isShare = false;
    private int limitTxt = 20;
    public final static String AppShare = "app_share";
    public final static String OtherAppShare = "otherAppShare";
    public final static String NEWMSG = "new_msg";
    /**
     * Receiver id and role copied into each outgoing message built here; both are zero until set.
     */
    private int tagId;
    private int type;
    /**
     * Current selection; getShareContentList sorts it in place, so its order can change each time
     * it is read.
     */
    private List<PIMMsgInfo> itemListSelect = new ArrayList<>();
    private ToolShareIntent(){}
    public static ToolShareIntent getInstance(){
        if (instance == null){
            instance = new ToolShareIntent();
        }
        return instance;
    }
    public boolean isShareAct(){
        return isShare;
    }
    public void setIsShare(boolean isShare){
        this.isShare = isShare;
    }
    public void setIntent(Intent intent){
        this.intent = intent;
    }
    public Intent getIntent(){
        return intent;
    }
    /**
     * Builds {"type":"25","content":[...],"info":{"title","content"}}, where each array entry is a
     * message serialized by Gson as a string, not a nested object. The summary has one "name:text"
     * line per message, e.g. picks from Ann "hi" then from the user "ok" give "Ann:hi" and "<own
     * userName>:ok" joined by a newline, before mention ids become text. The content argument is
     * used only to fill the non-group title. If JSON building throws, the partly filled object is
     * still sent.
     */
    public void getShareContentToSingleList(int chatType,String content){
        String allContent = "";
        List<PIMMsgInfo> sharelist = getShareContentList();
        JSONObject json = new JSONObject();
        try {
            json.put("type","25");
            JSONObject info = new JSONObject();
            JSONArray jsArray = new JSONArray();
            for (int i=0;i<sharelist.size();i++){
                jsArray.put(new Gson().toJson(sharelist.get(i).msg));
                String name = sharelist.get(i).msg.senderName;
                // The user's own messages are labelled with the profile userName instead of the
                // stored senderName.
                if (sharelist.get(i).msg.senderId == ConfigAppInfo.getInstance().getUserId()){
                    name = ConfigAppInfo.getInstance().getUserInfo().userName;
                }
                if (i == 0){
                    allContent = name+":"+ToolImMsg.getMsgContent(sharelist.get(i).msg.msgType,sharelist.get(i).msg.content);
                }else {
                    allContent = allContent+"\n"+name+":"+ToolImMsg.getMsgContent(sharelist.get(i).msg.msgType,sharelist.get(i).msg.content);
                }
            }
            // Group mention markup is resolved to display text first, then comment mention markup.
            allContent = ToolAtGroupUser.getInstance().replaceIdToText(allContent).toString();
            allContent = ToolAtCommentUser.getInstance().replaceIdToText(allContent).toString();
            // chat type 2 is a group chat
            if (chatType == 2){
                info.put("title", YsyApplication.getResString(R.string.groupmsg));
            }else {
                info.put("title", YsyApplication.getResString(R.string.groupmsguser, content,ConfigAppInfo.getInstance().getUserInfo().userName));
            }
           info.put("content",allContent);
           json.put("content",jsArray);
           json.put("info",info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The merged message goes to the stored receiver and replaces the whole selection, so a
        // later getShareContentList returns only this one item.
        PIMMsgInfo msg = new PIMMsgInfo();
        msg.msg.msgType = 500;
        msg.msg.senderId = ConfigAppInfo.getInstance().getUserId();
        msg.msg.senderName = ConfigAppInfo.getInstance().getUserInfo().nickName;
        msg.msg.senderPic = ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        msg.msg.receiverId = tagId;
        msg.msg.receiverRole = type;
        msg.msg.content = json.toString();
        itemListSelect.clear();
        itemListSelect.add(msg);
    }
    /**
     * Sorts with ListShareTimeSort and returns the live list rather than a copy, so callers that
     * modify it change the selection.
     */
    public List<PIMMsgInfo> getShareContentList(){
        Collections.sort(itemListSelect,new ListShareTimeSort());
        return itemListSelect;
    }
    /**
     * Selecting stores a copy with a marked id; deselecting removes the first entry whose id, with
     * any "new_msg" suffix stripped, equals the clicked id. An id "42" is stored as "42new_msg"
     * plus the current millis, and unselecting "42" strips it back to "42" and removes it.
     * Selecting the same message twice adds two copies.
     */
    public void setShareClickItem(PIMMsgInfo msg,boolean isClick){
        LogUtil.i("znh_click",isClick+"  "+msg.msg.msgId);
        if (isClick){
            PIMMsgInfo msgPush = changSelectMsg(msg);
            itemListSelect.add(msgPush);
        }else {
            for (int i=0;i<itemListSelect.size();i++){
                String msgId = itemListSelect.get(i).msg.msgId;
                int index = msgId.indexOf(NEWMSG);
                // An id that begins with the marker (index 0) is compared whole rather than
                // stripped.
                if (index>0){
                    String oldMsgId = msgId.substring(0,msgId.indexOf(NEWMSG));
                    if (oldMsgId.equals(msg.msg.msgId)){
                        itemListSelect.remove(i);
                        break;
                    }
                }else {
                    if (msgId.equals(msg.msg.msgId)){
                        itemListSelect.remove(i);
                        break;
                    }
                }
            }
        }
    }

    public void cleanSelectItem(){
        itemListSelect.clear();
    }
    /**
     * Uses the same matching rule as deselection: true once any selected entry's id, minus a
     * "new_msg" suffix, equals the item's id, and false for an empty selection.
     */
    public boolean isSelectHistory(PIMMsgInfo item){
        boolean isSelect = false;
        for (int i=0;i<itemListSelect.size();i++){
            String msgId = itemListSelect.get(i).msg.msgId;
            int index = msgId.indexOf(NEWMSG);
            if (index>0){
                String oldMsgId = msgId.substring(0,msgId.indexOf(NEWMSG));
                if (oldMsgId.equals(item.msg.msgId)){
                    isSelect = true;
                    break;
                }
            }else {
                if (msgId.equals(item.msg.msgId)){
                    isSelect = true;
                    break;
                }
            }
        }
        return isSelect;
    }
    /**
     * Field-by-field copy, so the original chat message stays untouched; only msgId differs,
     * gaining "new_msg" and the current time so the copy can be told apart from the original and
     * mapped back by stripping the suffix.
     */
    public PIMMsgInfo changSelectMsg(PIMMsgInfo msg){
        PIMMsgInfo msgPush = new PIMMsgInfo();
        msgPush.msg.resCode = msg.msg.resCode;
        msgPush.msg.senderId = msg.msg.senderId;
        msgPush.msg.senderDev = msg.msg.senderDev;
        msgPush.msg.senderRole = msg.msg.senderRole;
        msgPush.msg.senderName = msg.msg.senderName;
        msgPush.msg.senderPic = msg.msg.senderPic;
        msgPush.msg.receiverId = msg.msg.receiverId;
        msgPush.msg.receiverDev = msg.msg.receiverDev;
        msgPush.msg.receiverRole = msg.msg.receiverRole;
        msgPush.msg.msgId = msg.msg.msgId+NEWMSG+System.currentTimeMillis();
        msgPush.msg.content = msg.msg.content;
        msgPush.msg.msgType = msg.msg.msgType;
        msgPush.msg.msgAttr = msg.msg.msgAttr;
        msgPush.msg.timestamp = msg.msg.timestamp;
        msgPush.msg.action = msg.msg.action;
        msgPush.msg.res_path = msg.msg.res_path;
        msgPush.msg.width = msg.msg.width;
        msgPush.msg.height = msg.msg.height;
        msgPush.msg.duration = msg.msg.duration;
        msgPush.msg.file_size = msg.msg.file_size;
        msgPush.msg.status = msg.msg.status;
        return msgPush;
    }
    /**
     * Rewrites the given message in place as sent by the current user to the stored receiver,
     * leaving its content and type as they were.
     */
    public void setAppShareToOtherInfo(PIMMsgInfo msgPush){
        msgPush.msg.senderId = ConfigAppInfo.getInstance().getUserId();
        msgPush.msg.senderName = ConfigAppInfo.getInstance().getUserInfo().nickName;
        msgPush.msg.senderPic = ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        msgPush.msg.receiverId = tagId;
        msgPush.msg.receiverRole = type;
    }
    /**
     * Sets receiver and role together; both are read whenever the merged message or an outgoing
     * share is built.
     */
    public void setSendTagId(int tagId,int type){
        this.tagId = tagId;
        this.type = type;
    }
    public int getTagId(){
        return tagId;
    }
    public void setTagId(int tagId){
        this.tagId = tagId;
    }
    public int getType(){
        return type;
    }
    public void setType(int type){
        this.type = type;
    }

    /**
     * Flattens the message into JSON with the field names getMsgPack reads; like changSelectMsg it
     * appends "new_msg" and the current time to msgId, so a round trip changes the id. JSON errors
     * are printed, and whatever was put before the error is returned.
     */
    public String getMsgString(PIMMsgInfo msg){
        JSONObject json = new JSONObject();
        try {
            json.put("resCode",msg.msg.resCode);
            json.put("senderId",msg.msg.senderId);
            json.put("senderDev",msg.msg.senderDev);
            json.put("senderRole",msg.msg.senderRole);
            json.put("senderName",msg.msg.senderName);
            json.put("senderPic",msg.msg.senderPic);
            json.put("receiverId",msg.msg.receiverId);
            json.put("receiverDev",msg.msg.receiverDev);
            json.put("receiverRole",msg.msg.receiverRole);
            json.put("msgId",msg.msg.msgId+NEWMSG+System.currentTimeMillis());
            json.put("content",msg.msg.content);
            json.put("msgType",msg.msg.msgType);
            json.put("msgAttr",msg.msg.msgAttr);
            json.put("timestamp",msg.msg.timestamp);
            json.put("res_path",msg.msg.res_path);
            json.put("width",msg.msg.width);
            json.put("height",msg.msg.height);
            json.put("duration",msg.msg.duration);
            json.put("file_size",msg.msg.file_size);
            json.put("read_status",msg.msg.status);
            json.put("status",msg.msg.status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
    /**
     * Parses a string produced by getMsgString; missing keys fall back to the org.json opt
     * defaults, and unparsable input returns a default message after printing the error.
     */
    public PIMMsgInfo getMsgPack(String msgStr){
        PIMMsgInfo msg = new PIMMsgInfo();
        try {
            JSONObject content = new JSONObject(msgStr);
            msg.msg.resCode = content.optInt("resCode");
            msg.msg.resCode = content.optInt("resCode");
            msg.msg.senderId = content.optInt("senderId");
            msg.msg.senderDev = content.optInt("senderDev");
            msg.msg.senderRole = content.optInt("senderRole");
            msg.msg.senderName = content.optString("senderName");
            msg.msg.senderPic = content.optString("senderPic");
            msg.msg.receiverId = content.optInt("receiverId");
            msg.msg.receiverDev = content.optInt("receiverDev");
            msg.msg.receiverRole = content.optInt("receiverRole");
            msg.msg.msgId = content.optString("msgId");
            msg.msg.content = content.optString("content");
            msg.msg.msgType = content.optInt("msgType");
            msg.msg.msgAttr = content.optInt("msgAttr");
            msg.msg.timestamp = content.optInt("timestamp");
            msg.msg.res_path = content.optString("res_path");
            msg.msg.width = content.optInt("width");
            msg.msg.height = content.optInt("height");
            msg.msg.duration = content.optInt("duration");
            msg.msg.file_size = content.optInt("file_size");
            msg.msg.status = content.optInt("read_status");
            msg.msg.status = content.optInt("status");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }
}
