/*
 * Builds outgoing chat messages of each kind, shows them locally through one shared listener, and
 * hands them to the PIMManager message service, uploading media first where needed. Sends to the
 * current chat fill a PIMMsgInfo with the target from ToolChatListener, the sender id from
 * ConfigAppInfo, a microsecond timestamp and a read-request flag, then report it through
 * sendResult. Text and custom JSON messages go to the service at once, and their msgId becomes the
 * returned request id plus "sending". Voice, picture, video and file messages are shown first
 * under a placeholder id, uploaded with PackUpLoadUp, and sent from the upload callback; pictures,
 * videos and files then call changeSendId to swap the placeholder for the service id or a
 * "send_err" id. Batches of pictures and videos upload one at a time, each callback starting the
 * next position, while the web share methods skip the service and pass the message to the share
 * flow, directly when a target is given or through ActivityShare.
 */
package com.gardevo.activity.activity_chat_new.chat_utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.msg.AudioInfo;
import com.taldalia.sdk.msg.FileInfo;
import com.taldalia.sdk.msg.ImageInfo;
import com.taldalia.sdk.msg.MsgAction;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.msg.VideoInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.inter.PjimSendLisener;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.activity.activity_share.ToolChatPjimSend;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.activity.activity_share.fragment.ModelShareToUser;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.application.ImageMessageManager;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.ToolBitmap;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.config.MyLocationInfo;
import com.gardevo.util_ysy.eventbus.EventSendOneImgFinish;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadUp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A process-wide singleton, so the listener and every send share one object; upload callbacks read
 * the listener when they fire, not when the send began.
 */
public class ToolSendChat {
    /**
     * Declared volatile so that the unlocked first check in getInstance, on any thread, sees
     * either null or a fully built object.
     */
    private static volatile ToolSendChat instance=null;
    /**
     * The one receiver of all send reports; it may be null, and each report below is skipped while
     * it is.
     */
    private PjimSendLisener listener;
    private ToolSendChat(){
        super();
    }
    /**
     * Double-checked locking: the unlocked test avoids taking the lock once the object exists, and
     * the second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static ToolSendChat getInstance(){
        if(instance==null){
            synchronized (ToolSendChat.class){
                if(instance==null){
                    instance=new ToolSendChat();
                }
            }
        }
        return instance;
    }

    /**
     * Replacing the listener also redirects results of uploads already in flight, because their
     * callbacks read this field only when the upload finishes.
     */
    public void setListener(PjimSendLisener listener) {
        this.listener = listener;
    }
    /**
     * 发送文本信息
     * @param content
     */
    public void sendText(String content){
        // The PIMMsgInfo built here is only the local copy for display; the service call below
        // receives the chat id, type, content and action separately, not this object.
        PIMMsgInfo pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.msgType= 1;
        pimMsgInfo.msg.receiverId= ToolChatListener.getInstance().getChatId();
        pimMsgInfo.msg.receiverRole= ToolChatListener.getInstance().getChatType();
        pimMsgInfo.msg.content=content;
        // Timestamps are milliseconds multiplied by 1000, that is microseconds: a clock reading of
        // 1,500 ms is stored as 1,500,000.
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.senderName=ToolChatGroup.getInstance().getSendName();
        pimMsgInfo.msg.senderPic= ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        pimMsgInfo.msg.senderRole= 1;
        MsgAction action = MsgAction.CreateMsgActionObj();
        // read_req_flag is 1 when ToolChatListener asks for read callbacks and 0 otherwise; each
        // service call in this class repeats this same check just before sending.
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action.read_req_flag = 1;
        }else{
            action.read_req_flag = 0;
        }
        pimMsgInfo.msg.action=action;
        // A returned id of 0 is treated as failure; any other value is folded into the message id,
        // so 42 becomes "42sending".
        int requestID = PIMManager.getInstance().getMessageService().SendTextMessage(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), content, action, 0);
        if(requestID==0){
            if(listener!=null) {
                // On failure the listener receives the localized no-network text instead of the
                // message, so sendResult(false, ...) carries a String while sendResult(true, ...)
                // carries a PIMMsgInfo.
                pimMsgInfo.msg.msgId=requestID+"send_err";
                listener.sendResult(false, YsyApplication.getResString(R.string.senderremptynet));
            }
        }else{
            pimMsgInfo.msg.msgId=requestID + "sending";
            if(listener!=null) {
                listener.sendResult(true,pimMsgInfo);
            }
        }
    }
    /**
     * Shows the voice message at once, uploads the local recording, and only in the upload
     * callback calls SendAudioMessage with the remote path and the given duration.
     */
    public void sendVoice(String res_path,int duration){
        LogUtil.i("znh_send","send voice="+res_path+"   duration"+duration);
        final PIMMsgInfo pimMsgInfo=new PIMMsgInfo();
        // Assigns a fresh MsgInfo before filling it; the other sends write into pimMsgInfo.msg
        // without assigning it.
        pimMsgInfo.msg=new MsgInfo();
        pimMsgInfo.msg.msgType=5;
        pimMsgInfo.msg.receiverId= ToolChatListener.getInstance().getChatId();
        pimMsgInfo.msg.receiverRole= ToolChatListener.getInstance().getChatType();
        pimMsgInfo.msg.res_path=res_path;
        // The "location" prefix marks content that still points at a local file, so "/x/v" is
        // stored as "location/x/v"; the video code strips this prefix again with replaceFirst.
        pimMsgInfo.msg.content="location"+res_path;//本地音频，线上地址
        pimMsgInfo.msg.duration=duration;
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.senderName=ToolChatGroup.getInstance().getSendName();
        pimMsgInfo.msg.senderPic=ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        pimMsgInfo.msg.senderRole=1;
        MsgAction action = MsgAction.CreateMsgActionObj();
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action.read_req_flag = 1;
        }else{
            action.read_req_flag = 0;
        }
        pimMsgInfo.msg.action=action;
        // Every voice message starts with this same fixed id, so two voice sends in flight share
        // it until their upload callbacks overwrite it.
        pimMsgInfo.msg.msgId="voice_sending";
        if(listener!=null) {
            listener.sendResult(true,pimMsgInfo);
        }
        //上传后调用接口
        PackUpLoadUp packUpLoadUp=new PackUpLoadUp();
        // The raw, unprefixed path is uploaded; res_path is the method argument here, before the
        // callback shadows the name.
        packUpLoadUp.file=new File(res_path);
        packUpLoadUp.setIsVideo(3);
        packUpLoadUp.start(new PackUpLoadDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown httpDown) {
                PackUpLoadDown packUpLoadDown= (PackUpLoadDown) httpDown;
                // Upload code 0 means success, and only then is the audio message sent to the
                // service; any other code reports the upload's error text.
                if(httpDown.code==0){
                    // Inside the callback res_path shadows the parameter and now holds the remote
                    // path returned by the upload.
                    String res_path= packUpLoadDown.path;
                    AudioInfo audioInfo=new AudioInfo();
                    audioInfo.remote_path=res_path;
                    audioInfo.duration=duration;
                    MsgAction action = MsgAction.CreateMsgActionObj();
                    if(ToolChatListener.getInstance().isHasNeedCallBack()) {
                        action.read_req_flag = 1;
                    }else{
                        action.read_req_flag = 0;
                    }
                    // The target is read from ToolChatListener when the upload finishes, so a chat
                    // switched during the upload receives the message.
                    int sesionID = PIMManager.getInstance().getMessageService().SendAudioMessage(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), audioInfo, action, 0);
                    LogUtil.i("znh_send","rqsid="+sesionID+"   duration"+audioInfo.duration);
                    if(sesionID==0){
                        if(listener!=null) {
                            // The id is changed on the very object handed to sendResult earlier,
                            // so holders of that object see the "send_err" id; the listener
                            // additionally gets the no-network text.
                            pimMsgInfo.msg.msgId=sesionID+"send_err";
                            listener.sendResult(false, YsyApplication.getResString(R.string.senderremptynet));
                        }
                    }else{
                        // On success no listener call is made; the shared object simply takes the
                        // service id, for example 42 gives "42sending".
                        pimMsgInfo.msg.msgId=sesionID+"sending";
                    }
                }else{
                    if(listener!=null) {
                        // Upload failures pass the upload's own error string rather than the
                        // no-network text used when the service returns 0.
                        listener.sendResult(false,packUpLoadDown.errStr);
                    }
                }
            }
        });


    }

    /**
     * Sends a location as a custom JSON message shaped
     * {"type":"3","content":{"name","address","longitude","latitude"}}, with the same string used
     * as the local content and as the service payload.
     */
    public void sendMap(MyLocationInfo info) {
        final JSONObject jsonObject=new JSONObject();
        try {
            JSONObject jsonObject1=new JSONObject();
            jsonObject1.put("name",info.name);
            // The "address" key is filled from the description field of MyLocationInfo, not from a
            // field named address.
            jsonObject1.put("address",info.description);
            jsonObject1.put("longitude",info.longitude);
            jsonObject1.put("latitude",info.latitude);
            jsonObject.put("type","3");
            jsonObject.put("content",jsonObject1);
        } catch (JSONException e) {
            // If a put throws, the exception is printed and the partly filled object is still sent
            // below.
            e.printStackTrace();
        }
        final PIMMsgInfo pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.msgType=500;
        pimMsgInfo.msg.receiverId=ToolChatListener.getInstance().getChatId();
        pimMsgInfo.msg.receiverRole=ToolChatListener.getInstance().getChatType();
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.content=jsonObject.toString();
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.senderName=ToolChatGroup.getInstance().getSendName();
        pimMsgInfo.msg.senderPic=ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        pimMsgInfo.msg.senderRole=1;
        MsgAction action = MsgAction.CreateMsgActionObj();
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action.read_req_flag = 1;
        }else{
            action.read_req_flag = 0;
        }
        pimMsgInfo.msg.action=action;
        // Custom messages go through SendCustomizedMesasge with the JSON text as payload, under
        // the same 0-means-failure rule as text.
        int requestID = PIMManager.getInstance().getMessageService().SendCustomizedMesasge(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), jsonObject.toString(), action, 0);
        if(requestID == 0){
            // Here a failed send keeps the id "0" with no suffix, whereas sendText uses
            // "0send_err".
            pimMsgInfo.msg.msgId=requestID+"";
            if(listener!=null) {
                listener.sendResult(false, YsyApplication.getResString(R.string.senderremptynet));
            }
        }else{
            pimMsgInfo.msg.msgId=requestID+"sending";
            if(listener!=null) {
                listener.sendResult(true,pimMsgInfo);
            }
        }
    }

    /**
     * Builds the same link card JSON as sendMsgWeb but routes it through the share flow instead of
     * the current chat; receiver and action are not set here, the target comes from chatId and
     * chatType or from the user's choice in ActivityShare.
     */
    public void sendMsgWebInfo(Context context, String title, String introduction, String msgIcon, String toUrl, int chatType, String chatId) {
        final JSONObject jsonObject=new JSONObject();
        try {
            // The card is {"type":"35","content":{"title","introduction","toUrl","msgIcon"}}, and
            // its string form becomes the message content.
            jsonObject.put("type","35");
            JSONObject jsonObject1=new JSONObject();
            jsonObject1.put("title",title);
            jsonObject1.put("introduction",introduction);
            jsonObject1.put("toUrl",toUrl);
            jsonObject1.put("msgIcon",msgIcon);
            jsonObject.put("content",jsonObject1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final PIMMsgInfo pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.msgType=500;
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.content=jsonObject.toString();
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.senderName=ToolChatGroup.getInstance().getSendName();
        pimMsgInfo.msg.senderPic=ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        //已传入会话id则直接发送 否则跳转到选择人发送
        ToolShareIntent.getInstance().cleanSelectItem();
        // Earlier selections are cleared and this message is registered as the share item before
        // handleDirectSend or ActivityShare run; both steps act on what is registered here, so
        // this order must stay.
        ToolShareIntent.getInstance().setShareClickItem(pimMsgInfo,true);

        // When no usable target was passed, ActivityShare opens with the same chatType and chatId
        // extras and the "app_share" action so the user can pick recipients.
        if(!handleDirectSend(chatType, chatId, pimMsgInfo)){
            Intent intent = new Intent(context, ActivityShare.class);
            intent.putExtra("chatType", chatType);
            intent.putExtra("chatId", chatId);
            intent.setAction("app_share");
            context.startActivity(intent);
        }
    }

    /**
     * Shares a picture through the share flow; imgPath is stored as content exactly as given,
     * without the "location" prefix used for local pictures, and the caller's width and height are
     * kept unchanged.
     */
    public void sendMsgWebImgInfo(Context context, String imgPath, int imgW, int imgH, int chatType, String chatId) {
        final PIMMsgInfo pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.msgType=2;
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.content= imgPath;
        pimMsgInfo.msg.width= imgW;
        pimMsgInfo.msg.height= imgH;
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.senderName=ToolChatGroup.getInstance().getSendName();
        pimMsgInfo.msg.senderPic=ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        //已传入会话id则直接发送 否则跳转到选择人发送
        ToolShareIntent.getInstance().cleanSelectItem();
        ToolShareIntent.getInstance().setShareClickItem(pimMsgInfo,true);
        if(!handleDirectSend(chatType,chatId,pimMsgInfo)){
            Intent intent = new Intent(context, ActivityShare.class);
            intent.setAction("app_share");
            intent.putExtra("chatType",chatType);
            intent.putExtra("chatId",chatId);
            context.startActivity(intent);
        }

    }

    /**
     * Shares plain text through the share flow, building only the content and sender fields and
     * leaving target and read flag to the share code.
     */
    public void sendMsgWebTextInfo(Context context, String content, int chatType, String chatId) {
        final PIMMsgInfo pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.msgType=1;
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.content= content;
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.senderName=ToolChatGroup.getInstance().getSendName();
        pimMsgInfo.msg.senderPic=ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        //已传入会话id则直接发送 否则跳转到选择人发送
        ToolShareIntent.getInstance().cleanSelectItem();
        ToolShareIntent.getInstance().setShareClickItem(pimMsgInfo,true);
        if(!handleDirectSend(chatType,chatId,pimMsgInfo)){
            Intent intent = new Intent(context, ActivityShare.class);
            intent.setAction("app_share");
            intent.putExtra("chatType",chatType);
            intent.putExtra("chatId",chatId);
            context.startActivity(intent);
        }
    }

    /**
     * Sends the caller's string verbatim as a custom message, both as local content and as service
     * payload; nothing here builds or checks its JSON.
     */
    public void sendCutUserMsgForWeb(String com) {
        PIMMsgInfo pimMsgInfo = new PIMMsgInfo();
        pimMsgInfo.msg.msgType = 500;
        pimMsgInfo.msg.receiverId = ToolChatListener.getInstance().getChatId();
        pimMsgInfo.msg.receiverRole = ToolChatListener.getInstance().getChatType();
        pimMsgInfo.msg.timestamp = System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.content = com;
        pimMsgInfo.msg.senderId = ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.senderName = ToolChatGroup.getInstance().getSendName();
        pimMsgInfo.msg.senderPic = ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        pimMsgInfo.msg.senderRole = 1;
        MsgAction action = MsgAction.CreateMsgActionObj();
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action.read_req_flag = 1;
        }else{
            action.read_req_flag = 0;
        }
        pimMsgInfo.msg.action = action;
        int requestID = PIMManager.getInstance().getMessageService().SendCustomizedMesasge(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), com, action, 0);
        if(requestID == 0){
            pimMsgInfo.msg.msgId = requestID + "";
            if(listener!=null) {
                listener.sendResult(false,YsyApplication.getResString(R.string.senderremptynet));
            }
        }else{
            pimMsgInfo.msg.msgId = requestID+"sending";
            if(listener!=null) {
                listener.sendResult(true,pimMsgInfo);
            }
        }
    }

    /**
     * Sends the link card JSON built as in sendMsgWebInfo, but straight to the current chat
     * through SendCustomizedMesasge with the usual 0-means-failure handling.
     */
    public void sendMsgWeb(String title, String introduction, String msgIcon, String toUrl) {
        final JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("type","35");
            JSONObject jsonObject1=new JSONObject();
            jsonObject1.put("title",title);
            jsonObject1.put("introduction",introduction);
            jsonObject1.put("toUrl",toUrl);
            jsonObject1.put("msgIcon",msgIcon);
            jsonObject.put("content",jsonObject1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PIMMsgInfo pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.msgType=500;
        pimMsgInfo.msg.receiverId=ToolChatListener.getInstance().getChatId();
        pimMsgInfo.msg.receiverRole=ToolChatListener.getInstance().getChatType();
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.content=jsonObject.toString();
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.senderName=ToolChatGroup.getInstance().getSendName();
        pimMsgInfo.msg.senderPic=ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        pimMsgInfo.msg.senderRole=1;
        MsgAction action = MsgAction.CreateMsgActionObj();
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action.read_req_flag = 1;
        }else{
            action.read_req_flag = 0;
        }
        pimMsgInfo.msg.action=action;
        int requestID = PIMManager.getInstance().getMessageService().SendCustomizedMesasge(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), jsonObject.toString(), action, 0);
        if(requestID == 0){
            pimMsgInfo.msg.msgId=requestID+"";
            if(listener!=null) {
                listener.sendResult(false, YsyApplication.getResString(R.string.senderremptynet));
            }
        }else{
            pimMsgInfo.msg.msgId=requestID+"sending";
            if(listener!=null) {
                listener.sendResult(true,pimMsgInfo);
            }
        }
    }

    /**
     * Returns true only when both a target was given and the direct share ran without throwing;
     * callers open ActivityShare whenever it returns false.
     */
    private boolean handleDirectSend(int chatType,String chatId,PIMMsgInfo pimMsgInfo){
        // A chatType of 0 or an empty chatId means no target: chatType 2 with chatId "105" shares
        // directly, while chatType 0 always falls through to false.
        if(chatType!=0&&!TextUtils.isEmpty(chatId)){
            try {
                // Integer.parseInt runs before the first setter is entered, so a chatId like "abc"
                // throws before either share tool gets a target.
                ToolShareIntent.getInstance().setSendTagId(Integer.parseInt(chatId),chatType);
                // Text and pictures go out through ToolChatPjimSend, which reads its own target.
                ToolChatPjimSend.getInstance().setSendTagId(Integer.parseInt(chatId),chatType);
                // Called only after both share tools hold the numeric target, since the item
                // registered by the caller is shared to that target here.
                ModelShareToUser.shareAppInfoToUser(pimMsgInfo);
                return true;
            }catch (Exception e){
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Sends a contact card as custom JSON
     * {"type":"15","content":{"frientUserName","rootOrgName","frientUserId","userPhoto"}}, where
     * userPhoto holds the contact's picJsonArrStr text as is.
     */
    public void sendIdCard(Contacts c) {
        final JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("type","15");
            JSONObject jsonObject1=new JSONObject();
            jsonObject1.put("frientUserName",c.getUserName());
            jsonObject1.put("rootOrgName",c.orgName);
            jsonObject1.put("frientUserId",c.getId());
            jsonObject1.put("userPhoto",c.picJsonArrStr);
            jsonObject.put("content",jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final PIMMsgInfo pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.msgType=500;
        pimMsgInfo.msg.receiverId=ToolChatListener.getInstance().getChatId();
        pimMsgInfo.msg.receiverRole=ToolChatListener.getInstance().getChatType();
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.content=jsonObject.toString();
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.senderName=ToolChatGroup.getInstance().getSendName();
        pimMsgInfo.msg.senderPic=ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        pimMsgInfo.msg.senderRole=1;
        MsgAction action = MsgAction.CreateMsgActionObj();
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action.read_req_flag = 1;
        }else{
            action.read_req_flag = 0;
        }
        pimMsgInfo.msg.action=action;
        // The payload and the local content are the same JSON string, so the local copy shows
        // exactly what was sent.
        int requestID = PIMManager.getInstance().getMessageService().SendCustomizedMesasge(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), jsonObject.toString(), action, 0);
        if(requestID==0){
            if(listener!=null) {
                // Here the "0" id is set only when a listener exists, just before it receives the
                // no-network text.
                pimMsgInfo.msg.msgId=requestID+"";
                listener.sendResult(false, YsyApplication.getResString(R.string.senderremptynet));
            }
        }else{
            pimMsgInfo.msg.msgId=requestID+"sending";
            if(listener!=null) {
                listener.sendResult(true,pimMsgInfo);
            }
        }
    }

    /**
     * Sends one video in two chained uploads, first the thumbnail and then the video itself; the
     * message is shown at once under a placeholder id that follows both uploads.
     */
    public void sendVideo(final ImageBean imgBean) {
        final JSONObject jsonObject=new JSONObject();
        try {
            // Both paths carry the "location" prefix while they are still local; upVideoPack later
            // replaces them with the remote paths.
            jsonObject.put("video","location" + imgBean.getPath());
            jsonObject.put("snapshoot","location" + imgBean.getVideoThumbnail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("znh_send_video","video="+jsonObject.toString());
        final PIMMsgInfo pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.receiverId= ToolChatListener.getInstance().getChatId();
        pimMsgInfo.msg.receiverRole=ToolChatListener.getInstance().getChatType();
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.msgType= 6;
        pimMsgInfo.msg.res_path= imgBean.getPath();
        pimMsgInfo.msg.content=jsonObject.toString();
        // getDuration is cast to int for the message; the same value, cast again, becomes the
        // duration sent to the service.
        pimMsgInfo.msg.duration=(int)imgBean.getDuration();
        MsgAction action = MsgAction.CreateMsgActionObj();
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action.read_req_flag = 1;
        }else{
            action.read_req_flag = 0;
        }
        pimMsgInfo.msg.action=action;
        // The placeholder id is the current millisecond count plus "sending", for example 5000
        // gives "5000sending".
        pimMsgInfo.msg.msgId=System.currentTimeMillis()+"sending";
        if(listener!=null) {
            listener.sendResult(true,pimMsgInfo);
        }

        PackUpLoadUp packUpLoadUp=new PackUpLoadUp();
        // Removes the "location" marker to get a plain file path back. Only a marker at the
        // start of the path is removed.
        packUpLoadUp.file=new File(imgBean.getVideoThumbnail().replaceFirst("^location",""));
        packUpLoadUp.setIsVideo(1);
        PackUpLoadDown packUpLoadDown=new PackUpLoadDown();
        // tagUpFloag carries the placeholder id through both uploads so the final changeSendId can
        // name the message it replaces.
        packUpLoadDown.tagUpFloag=pimMsgInfo.msg.msgId;
        // The event is posted as the upload begins, not after it finishes.
        EventBus.getDefault().post(new EventSendOneImgFinish(0));
        packUpLoadUp.start(packUpLoadDown, new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown httpDown) {
                PackUpLoadDown packUpLoadDown= (PackUpLoadDown) httpDown;
                // When the thumbnail upload fails, simpImg stays empty and the video still
                // uploads, ending up with an empty snapshoot.
                String simpImg="";
                if (httpDown.code==0)
                    simpImg=packUpLoadDown.path;
                LogUtil.i("znh_send_video","video simp img="+packUpLoadDown.code);
                //上传视频包
                upVideoPack(simpImg,packUpLoadDown.tagUpFloag, imgBean.getPath(), (int) imgBean.getDuration());
            }
        });
    }

    /**
     * Uploads the video file and, on success, sends SendVideoMessage whose remote_path is a JSON
     * string {"video": remote video, "snapshoot": sim}; every outcome ends in changeSendId keyed
     * by tagUpFloag.
     */
    public void upVideoPack(final String sim, final String tagUpFloag, String path, final int duration){
        // Strips a leading "location" so both marked and plain paths work: "location/x/a" and
        // "/x/a" both become "/x/a".
        final File file=new File(path.replaceFirst("^location", ""));
        LogUtil.i("znh_send_video",file.getPath()+"------"+file.exists());
        PackUpLoadUp packUpLoadUp=new PackUpLoadUp();
        packUpLoadUp.file=file;
        packUpLoadUp.setIsVideo(2);
        PackUpLoadDown packUpLoadDown=new PackUpLoadDown();
        packUpLoadDown.tagUpFloag = tagUpFloag;
        packUpLoadUp.start(packUpLoadDown, new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown httpDown) {
                PackUpLoadDown packUpLoadDown= (PackUpLoadDown) httpDown;
                if(httpDown.code==0){
                    String res_path = packUpLoadDown.path;
                    final JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("video",res_path);
                        jsonObject.put("snapshoot",sim);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    VideoInfo videoInfo=new VideoInfo();
                    // The whole JSON text, not a bare URL, goes into remote_path, so receivers
                    // must parse it to find the video and snapshot.
                    videoInfo.remote_path=jsonObject.toString();
                    videoInfo.duration=duration;
                    MsgAction action = MsgAction.CreateMsgActionObj();
                    if(ToolChatListener.getInstance().isHasNeedCallBack()) {
                        action.read_req_flag = 1;
                    }else{
                        action.read_req_flag = 0;
                    }
                    int rqsid = PIMManager.getInstance().getMessageService().SendVideoMessage(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), videoInfo, action, 0);
                    LogUtil.i("znh_send_video","rqsid="+rqsid+"   duration"+videoInfo.duration+"  "+jsonObject.toString());

                    // A 0 from the service yields the id "<tag>send_err", so "5000sending" becomes
                    // "5000sendingsend_err"; any other value gives "<id>sending", for example 77
                    // gives "77sending".
                    if(rqsid==0){
                        if(listener!=null) {
                            listener.changeSendId(false,packUpLoadDown.tagUpFloag,packUpLoadDown.tagUpFloag+"send_err");
                        }
                    }else{
                        if(listener!=null) {
                            listener.changeSendId(false,packUpLoadDown.tagUpFloag,rqsid+"sending");
                        }

                    }
                }else{
                    // A failed video upload produces the same "send_err" id as a failed service
                    // call, so the listener cannot tell the two apart.
                    if(listener!=null) {
                        listener.changeSendId(false,packUpLoadDown.tagUpFloag,packUpLoadDown.tagUpFloag+"send_err");
                    }
                }
            }
        });
    }

    /**
     * Sends one local picture: its size is measured, the message is shown and registered with
     * ImageMessageManager, the file is uploaded, and the service send happens in the upload
     * callback.
     */
    public void sendImage(String path){
        //检查图片是否正常
        File file=new File(path);
        Bitmap bitmap=null;
        // The file is decoded only if it exists and is a regular file; a missing file or a failed
        // decode leaves bitmap null.
        if(file.exists()&&file.isFile()){
            bitmap = BitmapFactory.decodeFile(path);
        }
        // 200 by 200 is the fallback size whenever no bitmap could be decoded.
        int image_width=200;
        int image_height=200;
        image_width=bitmap!=null?bitmap.getWidth():200;
        image_height=bitmap!=null?bitmap.getHeight():200;
        PIMMsgInfo pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.receiverId= ToolChatListener.getInstance().getChatId();
        pimMsgInfo.msg.receiverRole=ToolChatListener.getInstance().getChatType();
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.msgType=2;
        // Content keeps the local path behind the "location" prefix while the upload runs.
        pimMsgInfo.msg.content="location"+path;//图片路径
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.senderName=ToolChatGroup.getInstance().getSendName();
        pimMsgInfo.msg.senderPic=ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        pimMsgInfo.msg.senderRole=1;
        pimMsgInfo.msg.width=image_width;
        pimMsgInfo.msg.height=image_height;
        MsgAction action = MsgAction.CreateMsgActionObj();
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action.read_req_flag = 1;
        }else{
            action.read_req_flag = 0;
        }
        pimMsgInfo.msg.action=action;
        // msgId is assigned only when a listener is set, and the upload tag below copies whatever
        // msgId holds at that point.
        if(listener!=null) {
            pimMsgInfo.msg.msgId=System.currentTimeMillis() + "sending";
            listener.sendResult(true,pimMsgInfo);
        }
        // ImageMessageManager learns of the message before the upload starts; its later
        // onUploadSuccess, onUploadFail, onSending and onSendFail calls are all keyed by the same
        // tag.
        ImageMessageManager.getInstance().onSendImage(pimMsgInfo);

        PackUpLoadUp packUpLoadUp=new PackUpLoadUp();
        packUpLoadUp.file=new File(path);
        packUpLoadUp.setIsVideo(1);
        PackUpLoadDown down = new PackUpLoadDown();
        // The placeholder id and measured size ride on the response object and are read back from
        // the callback's httpDown, so the callback needs no captured locals.
        down.tagUpFloag = pimMsgInfo.msg.msgId;
        down.tagH = image_height;
        down.tagW = image_width;
        // The event is posted just before the upload starts.
        EventBus.getDefault().post(new EventSendOneImgFinish(0));
        packUpLoadUp.start(down, new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown httpDown) {
                PackUpLoadDown packUpLoadDown= (PackUpLoadDown) httpDown;
                if(httpDown.code==0){
                    String res_path= packUpLoadDown.path;
                    ImageInfo imageInfo=new ImageInfo();
                    imageInfo.height = packUpLoadDown.tagH;
                    imageInfo.width = packUpLoadDown.tagW;
                    // The ImageInfo sent to the service carries the remote path and the size
                    // measured before upload.
                    imageInfo.setRemote_path(res_path);
                    if(listener!=null) {
                        // The listener and ImageMessageManager hear of the finished upload before
                        // SendImageMessage runs; the service outcome follows separately through
                        // changeSendId and onSending or onSendFail.
                        listener.sendImageSucc(packUpLoadDown.tagUpFloag, packUpLoadDown.path);
                    }
                    ImageMessageManager.getInstance().onUploadSuccess(packUpLoadDown.tagUpFloag, packUpLoadDown.path);
                    MsgAction action = MsgAction.CreateMsgActionObj();
                    if(ToolChatListener.getInstance().isHasNeedCallBack()) {
                        action.read_req_flag = 1;
                    }else{
                        action.read_req_flag = 0;
                    }
                    // The target is read from ToolChatListener at callback time, not captured when
                    // the send began.
                    int sessionId = PIMManager.getInstance().getMessageService().SendImageMessage(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), imageInfo, action, 0);
                    if(sessionId==0){
                        if(listener!=null) {
                            listener.changeSendId(false,packUpLoadDown.tagUpFloag,packUpLoadDown.tagUpFloag+"send_err");
                        }
                        // A service result of 0 marks the message failed in ImageMessageManager as
                        // well as through the "send_err" id.
                        ImageMessageManager.getInstance().onSendFail(packUpLoadDown.tagUpFloag);
                    }else{
                        if(listener!=null) {
                            listener.changeSendId(false, packUpLoadDown.tagUpFloag, sessionId + "sending");
                        }
                        ImageMessageManager.getInstance().onSending(packUpLoadDown.tagUpFloag, sessionId);
                    }
                }else{
                    if(listener!=null) {
                        listener.changeSendId(false,packUpLoadDown.tagUpFloag,packUpLoadDown.tagUpFloag+"send_err");
                    }
                    // Upload failure is reported as onUploadFail, distinct from onSendFail, while
                    // the listener sees the same "send_err" id for both.
                    ImageMessageManager.getInstance().onUploadFail(packUpLoadDown.tagUpFloag);
                }
            }
        });
    }

    /**
     * Sends a file: the message is shown at once with the local path, then the file is uploaded
     * and SendFileMessage is called from the callback with the remote path, size and name.
     */
    public void sendFile(String res_path){
        final File senfFile=new File(res_path);

        PIMMsgInfo pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.receiverId= ToolChatListener.getInstance().getChatId();
        pimMsgInfo.msg.receiverRole=ToolChatListener.getInstance().getChatType();
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.msgType=10;
        pimMsgInfo.msg.res_path= res_path;
        JSONObject jsonObject=new JSONObject();
        try {
            // Size and name come from the local file; until the upload finishes, remote_path in
            // the content holds the local path.
            jsonObject.put("size",senfFile.length());
            jsonObject.put("remote_path", res_path);
            jsonObject.put("file_name", senfFile.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pimMsgInfo.msg.content=jsonObject.toString();
        MsgAction action = MsgAction.CreateMsgActionObj();
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action.read_req_flag = 1;
        }else{
            action.read_req_flag = 0;
        }
        pimMsgInfo.msg.action=action;
        // Placeholder id of the current milliseconds plus "sending", carried to the callback in
        // tagUpFloag.
        pimMsgInfo.msg.msgId=System.currentTimeMillis()+"sending";
        if(listener!=null) {
            listener.sendResult(true, pimMsgInfo);
        }
        //上传后调用接口
        PackUpLoadUp packUpLoadUp=new PackUpLoadUp();
        packUpLoadUp.file=senfFile;
        packUpLoadUp.setIsVideo(-1);
        PackUpLoadDown down = new PackUpLoadDown();
        down.tagUpFloag = pimMsgInfo.msg.msgId;
        packUpLoadUp.start(down, new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown httpDown) {
                PackUpLoadDown packUpLoadDown= (PackUpLoadDown) httpDown;
                if(httpDown.code==0){
                    String res_path= packUpLoadDown.path;
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("size",senfFile.length());
                        jsonObject.put("remote_path", res_path);
                        jsonObject.put("file_name", senfFile.getName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    FileInfo fileInfo=new FileInfo();
                    fileInfo.remote_path=res_path;
                    // The size is read from the file again when the callback runs, so it reflects
                    // the file at that moment.
                    fileInfo.size=senfFile.length();
                    fileInfo.file_name= senfFile.getName();
                    MsgAction action = MsgAction.CreateMsgActionObj();
                    if(ToolChatListener.getInstance().isHasNeedCallBack()) {
                        action.read_req_flag = 1;
                    }else{
                        action.read_req_flag = 0;
                    }
                    int sessionId = PIMManager.getInstance().getMessageService().SendFileMessage(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), fileInfo, action, 0);
                    // Both service outcomes are reported only when a listener is set; unlike
                    // pictures, files are not tracked by ImageMessageManager.
                    if(listener!=null) {
                        if(sessionId==0){
                            listener.changeSendId(false,packUpLoadDown.tagUpFloag,packUpLoadDown.tagUpFloag+"send_err");
                        }else{
                            listener.changeSendId(false,packUpLoadDown.tagUpFloag,sessionId+"sending");
                        }

                    }
                }else{
                    if(listener!=null) {
                        listener.changeSendId(false,packUpLoadDown.tagUpFloag,packUpLoadDown.tagUpFloag+"send_err");
                    }
                }
            }
        });
    }

    /**
     * Sends a picture whose path is already remote: nothing is uploaded, and SendImageMessage runs
     * at once with path as the remote path.
     */
    public void sendImage(String path,int width,int height){
        int image_width=width;
        int image_height=height;
        // Only width is tested: width 0 with height 480 gives 200 by 200, while width 300 with
        // height 0 keeps 300 by 0.
        if(width==0){
            image_width=200;
            image_height=200;
        }
        PIMMsgInfo pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.receiverId= ToolChatListener.getInstance().getChatId();
        pimMsgInfo.msg.receiverRole=ToolChatListener.getInstance().getChatType();
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.msgType=2;
        pimMsgInfo.msg.content=path;//图片路径
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.senderName=ToolChatGroup.getInstance().getSendName();
        pimMsgInfo.msg.senderPic=ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        pimMsgInfo.msg.senderRole=1;
        pimMsgInfo.msg.width=image_width;
        pimMsgInfo.msg.height=image_height;
        MsgAction action = MsgAction.CreateMsgActionObj();
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action.read_req_flag = 1;
        }else{
            action.read_req_flag = 0;
        }
        pimMsgInfo.msg.action=action;
        // msgId is set only when a listener exists; changeSendId below follows in the same call,
        // right after sendResult.
        if(listener!=null) {
            pimMsgInfo.msg.msgId=System.currentTimeMillis() + "sending";
            listener.sendResult(true,pimMsgInfo);
        }
        ImageInfo imageInfo=new ImageInfo();
        imageInfo.height = image_height;
        imageInfo.width = image_width;
        imageInfo.setRemote_path(path);
        // A second MsgAction is built for the service call, with the same read flag rule as the
        // one stored on the local copy.
        MsgAction action1 = MsgAction.CreateMsgActionObj();
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action1.read_req_flag = 1;
        }else{
            action1.read_req_flag = 0;
        }
        int sessionId = PIMManager.getInstance().getMessageService().SendImageMessage(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), imageInfo, action1, 0);

        LogUtil.i("znh_history","发送图片 IM code"+sessionId);
        // changeSendId is called with the placeholder from above; 0 gives "<placeholder>send_err",
        // any other value "<id>sending".
        if(sessionId==0){
            if(listener!=null) {
                listener.changeSendId(false,pimMsgInfo.msg.msgId,pimMsgInfo.msg.msgId+"send_err");
            }
        }else{
            if(listener!=null) {
                listener.changeSendId(false,pimMsgInfo.msg.msgId,sessionId+"sending");
            }

        }
    }

    /**
     * Sends a reply that quotes earlier text as custom JSON
     * {"type":"45","content":{"content","quoto"}}, under the usual 0-means-failure handling.
     */
    public void sendQuotoText(String content,String quoto){
        final JSONObject jsonObject=new JSONObject();
        try {
            JSONObject jsonObject1=new JSONObject();
            jsonObject1.put("content",content);
            jsonObject1.put("quoto",quoto);
            jsonObject.put("type","45");
            jsonObject.put("content",jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final PIMMsgInfo pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.msgType=500;
        pimMsgInfo.msg.receiverId=ToolChatListener.getInstance().getChatId();
        pimMsgInfo.msg.receiverRole=ToolChatListener.getInstance().getChatType();
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.content=jsonObject.toString();
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.senderName=ToolChatGroup.getInstance().getSendName();
        pimMsgInfo.msg.senderPic=ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        pimMsgInfo.msg.senderRole=1;
        MsgAction action = MsgAction.CreateMsgActionObj();
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action.read_req_flag = 1;
        }else{
            action.read_req_flag = 0;
        }
        pimMsgInfo.msg.action=action;
        int requestID = PIMManager.getInstance().getMessageService().SendCustomizedMesasge(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), jsonObject.toString(), action, 0);
        if(requestID == 0){
            // A failed send keeps the id "0", the same form sendMap uses.
            pimMsgInfo.msg.msgId= String.valueOf(requestID);
            if(listener!=null) {
                listener.sendResult(false, YsyApplication.getResString(R.string.senderremptynet));
            }
        }else{
            pimMsgInfo.msg.msgId= requestID + "sending";
            if(listener!=null) {
                listener.sendResult(true,pimMsgInfo);
            }
        }
    }

    /**
     * Same steps as sendText, differing only in the msgType of the local copy; the service still
     * gets it through SendTextMessage.
     */
    public void sendLinkText(String content){
        PIMMsgInfo pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.msgType=11;
        pimMsgInfo.msg.receiverId=ToolChatListener.getInstance().getChatId();
        pimMsgInfo.msg.receiverRole=ToolChatListener.getInstance().getChatType();
        pimMsgInfo.msg.content=content;
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.senderName=ToolChatGroup.getInstance().getSendName();
        pimMsgInfo.msg.senderPic=ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        pimMsgInfo.msg.senderRole=1;
        MsgAction action = MsgAction.CreateMsgActionObj();
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action.read_req_flag = 1;
        }else{
            action.read_req_flag = 0;
        }
        pimMsgInfo.msg.action=action;
        int requestId = PIMManager.getInstance().getMessageService().SendTextMessage(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), content, action, 0);
        if(requestId==0){
            if(listener!=null) {
                pimMsgInfo.msg.msgId=requestId+"send_err";
                listener.sendResult(false, YsyApplication.getResString(R.string.senderremptynet));
            }
        }else{
            pimMsgInfo.msg.msgId=requestId+"sending";
            if(listener!=null) {
                listener.sendResult(true,pimMsgInfo);
            }
        }
    }

    /**
     * 发多张图片或视频到聊天
     */
    public void sendImageVideoListToChat(final Context con,ArrayList<ImageBean> whillSendImageList){
        // A null or empty list does nothing: no message is shown and no upload starts.
        if(whillSendImageList!=null&&whillSendImageList.size()!=0) {
            // Works on a copy of the caller's list; whillSendImage and itemMessage are filled in
            // the same order, so index i in one matches index i in the other throughout the upload
            // chain.
            ArrayList<ImageBean> whillSendImage=new ArrayList<>();
            ArrayList<PIMMsgInfo> itemMessage=new ArrayList<>();
            itemMessage.clear();
            whillSendImage.clear();
            whillSendImage.addAll(whillSendImageList);
            for (int i = 0; i < whillSendImage.size(); i++) {
                ImageBean beanItem=whillSendImage.get(i);
                String path = whillSendImage.get(i).getPath();
                // A positive duration marks the item as a video; everything else is handled as a
                // picture.
                if (whillSendImage.get(i).getDuration() > 0) {
                    String videoThumbnail = null;
                    // MediaPlayer is prepared only to read the real duration, and the first frame
                    // is saved as a thumbnail file for the upload.
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(con, Uri.parse(path));
                        mediaPlayer.prepare();
                        Bitmap bitmap = ToolBitmap.getVideoFirstImg(path);
                        videoThumbnail = ToolBitmap.saveBitmap(con, bitmap);
                    } catch (IOException e) {
                        // On an IOException videoThumbnail stays null, and startSendToService then
                        // uploads that video without a thumbnail.
                        e.printStackTrace();
                    }
                    // The player reports milliseconds and the bean stores seconds, so 65,400 ms
                    // becomes 65 through integer division.
                    beanItem.setDuration(mediaPlayer.getDuration() / 1000);
                    // The player is released whether or not prepare succeeded.
                    mediaPlayer.release();
                    beanItem.setPath(path);
                    beanItem.setVideoThumbnail(videoThumbnail);
                    // changeVideoItem and changeImageItem each call sendResult, so every item
                    // appears in the chat before any upload begins.
                    itemMessage.add(changeVideoItem(beanItem));
                } else {
                    itemMessage.add(changeImageItem(beanItem));
                }
            }
            // Only pictures are registered with ImageMessageManager; videos go through the chain
            // without it.
            for(PIMMsgInfo infoMsg:itemMessage){
                if(infoMsg.msg.msgType==2){
                    ImageMessageManager.getInstance().onSendImage(infoMsg);
                }

            }
            // The chat target is read once here and passed down the chain, so later items go to
            // the same chat even if the current chat changes; the read flag, by contrast, is read
            // anew in each callback.
            startSendToService(ToolChatListener.getInstance().getChatType(),ToolChatListener.getInstance().getChatId(),whillSendImage,itemMessage,0);
        }

    }

    /**
     * 根据自定义类型 发送图片或是视频上传进入
     * @param whillSendImage
     * 图片和视频列表
     * @param itemMessage
     * 消息体列表
     * @param sendPostion
     * 发送的是第几个 递归
     */
    public void startSendToService(final int chatType, final int chatId, final ArrayList<ImageBean> whillSendImage, final ArrayList<PIMMsgInfo> itemMessage, final int sendPostion){
        // Ends the chain once the position passes the last message; each step reaches the next
        // position only through its upload callback, so items upload one at a time in list order.
        if(sendPostion<itemMessage.size()){
            final ImageBean beanItem=whillSendImage.get(sendPostion);
            final PIMMsgInfo infoMsg=itemMessage.get(sendPostion);
            // changeImageItem produces type 2 and changeVideoItem type 6, the only two types the
            // chain handles.
            if(infoMsg.msg.msgType==2){
                //生成图片上传
                PackUpLoadUp packUpLoadUp=new PackUpLoadUp();
                packUpLoadUp.file=new File(beanItem.getPath());
                packUpLoadUp.setIsVideo(1);
                PackUpLoadDown down = new PackUpLoadDown();
                // Placeholder id and size are copied from the message built earlier, so the
                // callback reports against the same id the listener already shows.
                down.tagUpFloag = infoMsg.msg.msgId;
                down.tagH = infoMsg.msg.height;
                down.tagW = infoMsg.msg.width;
                packUpLoadUp.start(down, new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown httpDown) {
                        PackUpLoadDown packUpLoadDown= (PackUpLoadDown) httpDown;
                        if(httpDown.code==0){
                            String res_path= packUpLoadDown.path;
                            ImageInfo imageInfo=new ImageInfo();
                            imageInfo.height = packUpLoadDown.tagH;
                            imageInfo.width = packUpLoadDown.tagW;
                            imageInfo.setRemote_path(res_path);
                            if(listener!=null) {
                                listener.sendImageSucc(packUpLoadDown.tagUpFloag, packUpLoadDown.path);
                            }
                            ImageMessageManager.getInstance().onUploadSuccess(packUpLoadDown.tagUpFloag,packUpLoadDown.path);
                            MsgAction action = MsgAction.CreateMsgActionObj();
                            if(ToolChatListener.getInstance().isHasNeedCallBack()) {
                                action.read_req_flag = 1;
                            }else{
                                action.read_req_flag = 0;
                            }
                            // Uses the chatId and chatType captured at the start of the batch, not
                            // the current values in ToolChatListener.
                            int sessionId = PIMManager.getInstance().getMessageService().SendImageMessage(chatId, chatType, imageInfo, action, 0);
                            if(sessionId==0){
                                if(listener!=null) {
                                    listener.changeSendId(false,packUpLoadDown.tagUpFloag,packUpLoadDown.tagUpFloag+"send_err");
                                }
                                ImageMessageManager.getInstance().onSendFail(packUpLoadDown.tagUpFloag);
                            }else{
                                if(listener!=null) {
                                    listener.changeSendId(false, packUpLoadDown.tagUpFloag, sessionId + "sending");
                                }
                                ImageMessageManager.getInstance().onSending(packUpLoadDown.tagUpFloag, sessionId);
                            }
                        }else{
                            if(listener!=null) {
                                listener.changeSendId(false,packUpLoadDown.tagUpFloag,packUpLoadDown.tagUpFloag+"send_err");
                            }
                            ImageMessageManager.getInstance().onUploadFail(packUpLoadDown.tagUpFloag);

                        }
                        // The next position starts after success and after failure alike, so one
                        // failed picture does not stop the rest of the batch.
                        int sp=sendPostion+1;
                        startSendToService(chatType,chatId,whillSendImage,itemMessage,sp);
                    }
                });
            }else if(infoMsg.msg.msgType==6&&beanItem.getVideoThumbnail()==null){
                // Without a thumbnail the video uploads alone, with an empty snapshoot.
                EventBus.getDefault().post(new EventSendOneImgFinish(0));
                // Skips the thumbnail upload and goes straight to the video with an empty
                // snapshoot; upVideoPackMore continues the chain from there.
                upVideoPackMore("",infoMsg.msg.msgId,beanItem.getPath(),beanItem.getDuration(),chatType,chatId,whillSendImage,itemMessage,sendPostion);
            }else if(infoMsg.msg.msgType==6){
                //生成视频上传
                PackUpLoadUp packUpLoadUp=new PackUpLoadUp();
                // Uploads the thumbnail first, stripping the "location" prefix if one is present.
                packUpLoadUp.file=new File(beanItem.getVideoThumbnail().replaceFirst("^location", ""));
                packUpLoadUp.setIsVideo(1);
                PackUpLoadDown down = new PackUpLoadDown();
                down.tagUpFloag = infoMsg.msg.msgId;
                // Duration and source path ride on the response object so the callback can pass
                // them on without the bean.
                down.duration = beanItem.getDuration();
                down.sourcePath = beanItem.getPath();
                EventBus.getDefault().post(new EventSendOneImgFinish(0));
                packUpLoadUp.start(down, new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown httpDown) {
                        PackUpLoadDown packUpLoadDown= (PackUpLoadDown) httpDown;
                        String simpImg="";
                        // An empty snapshoot is used when the thumbnail upload fails; the video
                        // upload still follows and keeps the chain going.
                        if (httpDown.code==0)
                            simpImg=packUpLoadDown.path;
                        //上传视频包
                        upVideoPackMore(simpImg,packUpLoadDown.tagUpFloag, packUpLoadDown.sourcePath, packUpLoadDown.duration,chatType,chatId,whillSendImage,itemMessage,sendPostion);
                    }
                });
            }

        }

    }
    /**
     * Builds and shows the local copy of one picture for a batch without uploading it; the
     * returned message's id and size become the upload tags in startSendToService.
     */
    public PIMMsgInfo changeImageItem(ImageBean beanItem){
        final PIMMsgInfo pimMsgInfo;
        File file=new File(beanItem.getPath());
        Bitmap bitmap=null;
        // As in sendImage, decoding is tried only for an existing regular file, and any failure
        // leads to the 200 by 200 fallback.
        if(file.exists()&&file.isFile()){
            bitmap = BitmapFactory.decodeFile(beanItem.getPath());
        }

        int image_width=200;
        int image_height=200;
        image_width=bitmap!=null?bitmap.getWidth():200;
        image_height=bitmap!=null?bitmap.getHeight():200;
        pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.receiverId= ToolChatListener.getInstance().getChatId();
        pimMsgInfo.msg.receiverRole=ToolChatListener.getInstance().getChatType();
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.msgType=2;
        // Content keeps the local path behind the "location" prefix until the upload replaces it.
        pimMsgInfo.msg.content="location"+beanItem.getPath();
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.senderName=ToolChatGroup.getInstance().getSendName();
        pimMsgInfo.msg.senderPic=ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        pimMsgInfo.msg.senderRole=1;
        pimMsgInfo.msg.width=image_width;
        pimMsgInfo.msg.height=image_height;
        MsgAction action = MsgAction.CreateMsgActionObj();
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action.read_req_flag = 1;
        }else{
            action.read_req_flag = 0;
        }
        pimMsgInfo.msg.action=action;
        // msgId is assigned only when a listener is set; otherwise the returned message keeps
        // whatever msgId it already had.
        if(listener!=null) {
            pimMsgInfo.msg.msgId=System.currentTimeMillis() + "sending";
            listener.sendResult(true,pimMsgInfo);
        }
        return pimMsgInfo;
    }
    /**
     * Builds and shows the local copy of one video for a batch; its id is later used as the upload
     * tag in startSendToService.
     */
    public PIMMsgInfo changeVideoItem(ImageBean beanItem){
        final PIMMsgInfo pimMsgInfo;
        final JSONObject jsonObject=new JSONObject();
        try {
            // Both paths get the "location" prefix; a null thumbnail becomes the text
            // "locationnull" through string concatenation.
            jsonObject.put("video","location" + beanItem.getPath());
            jsonObject.put("snapshoot","location" + beanItem.getVideoThumbnail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pimMsgInfo=new PIMMsgInfo();
        pimMsgInfo.msg.receiverId= ToolChatListener.getInstance().getChatId();
        pimMsgInfo.msg.receiverRole=ToolChatListener.getInstance().getChatType();
        pimMsgInfo.msg.senderId=ConfigAppInfo.getInstance().getUserId();
        pimMsgInfo.msg.timestamp=System.currentTimeMillis() * 1000;
        pimMsgInfo.msg.msgType= 6;
        pimMsgInfo.msg.res_path= beanItem.getPath();
        pimMsgInfo.msg.content=jsonObject.toString();
        // The duration is the seconds value set by sendImageVideoListToChat, cast to int.
        pimMsgInfo.msg.duration=(int)beanItem.getDuration();
        MsgAction action = MsgAction.CreateMsgActionObj();
        if(ToolChatListener.getInstance().isHasNeedCallBack()) {
            action.read_req_flag = 1;
        }else{
            action.read_req_flag = 0;
        }
        pimMsgInfo.msg.action=action;
        // Placeholder id of the current milliseconds plus "sending", the same form sendVideo uses.
        pimMsgInfo.msg.msgId=System.currentTimeMillis()+"sending";
        if(listener!=null) {
            listener.sendResult(true,pimMsgInfo);
        }
        return pimMsgInfo;
    }

    /**
     * Batch version of upVideoPack: it sends to the captured chatId and chatType and, after any
     * outcome, starts the next position of the chain.
     */
    public void upVideoPackMore(final String imgSmall, final String tagUpFloag, String sourcePath, final long duration, final int chatType, final int chatId, final ArrayList<ImageBean> whillSendImage, final ArrayList<PIMMsgInfo> itemMessage, final int sendPostion){
        // Strips a leading "location" so the bean's plain path and a marked path both resolve to
        // the same file.
        final File file=new File(sourcePath.replaceFirst("^location", ""));
        PackUpLoadUp packUpLoadUp=new PackUpLoadUp();
        packUpLoadUp.file=file;
        packUpLoadUp.setIsVideo(2);
        PackUpLoadDown packUpLoadDown=new PackUpLoadDown();
        packUpLoadDown.tagUpFloag = tagUpFloag;
        packUpLoadDown.duration = duration;
        // The snapshot path and duration ride on the response object and are read back in the
        // callback, next to the placeholder id.
        packUpLoadDown.smallFilePath = imgSmall;
        packUpLoadUp.start(packUpLoadDown, new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown httpDown) {
                PackUpLoadDown packUpLoadDown= (PackUpLoadDown) httpDown;
                if(httpDown.code==0){
                    String res_path = packUpLoadDown.path;
                    final JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("video",res_path);
                        jsonObject.put("snapshoot",packUpLoadDown.smallFilePath);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    VideoInfo videoInfo=new VideoInfo();
                    // As in upVideoPack, remote_path holds the JSON text with the remote video and
                    // snapshot paths, not a bare URL.
                    videoInfo.remote_path=jsonObject.toString();
                    // The long duration is narrowed to int for VideoInfo.
                    videoInfo.duration=(int)packUpLoadDown.duration;
                    MsgAction action = MsgAction.CreateMsgActionObj();
                    if(ToolChatListener.getInstance().isHasNeedCallBack()) {
                        action.read_req_flag = 1;
                    }else{
                        action.read_req_flag = 0;
                    }
                    int sessionId = PIMManager.getInstance().getMessageService().SendVideoMessage(chatId, chatType, videoInfo, action, 0);
                    LogUtil.i("znh_send_video","rqsid="+sessionId+"   duration"+videoInfo.duration+"  "+jsonObject.toString());
                    // 0 yields "<tag>send_err", any other value "<id>sending", matching the
                    // single-video path.
                    if(sessionId==0){
                        if(listener!=null) {
                            listener.changeSendId(false,packUpLoadDown.tagUpFloag,packUpLoadDown.tagUpFloag+"send_err");
                        }
                    }else{
                        if(listener!=null) {
                            listener.changeSendId(false,packUpLoadDown.tagUpFloag,sessionId+"sending");
                        }

                    }
                }else{
                    if(listener!=null) {
                        listener.changeSendId(false,packUpLoadDown.tagUpFloag,packUpLoadDown.tagUpFloag+"send_err");
                    }
                }
                // Advances after success and failure alike, so the batch continues past a failed
                // video until the position passes the end of the list.
                int sp=sendPostion+1;
                startSendToService(chatType,chatId,whillSendImage,itemMessage,sp);
            }
        });
    }
}
