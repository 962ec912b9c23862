/*
 * Turns shared content into outgoing chat messages, sent either through ToolChatPjimSend or
 * directly through the message service. The instance method handles content from another app in
 * the Intent given to setIntent. It picks a send path from the MIME type and reports files it
 * cannot send through the InterModelPresenter callback. The static method re-sends one stored
 * PIMMsgInfo from inside the app, choosing the send call from ToolImMsg.getMsgType.
 * Message-service calls take their target from ToolShareIntent's tag id and type, and setIntent
 * must run before shareOtherAppInfo.
 */
package com.gardevo.activity.activity_share.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.msg.FileInfo;
import com.taldalia.sdk.msg.MsgAction;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolImMsg;
import com.gardevo.activity.activity_share.ToolChatPjimSend;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.ToolBitmap;
import com.gardevo.util_ysy.eventbus.EventMsgDetail;
import com.gardevo.util_ysy.fileutils.ToolUri;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelShareToUser {
    private InterModelPresenter listener;
    private Context context;
    /**
     * Set only through setIntent; shareOtherAppInfo reads it directly, so it must be set before
     * that call.
     */
    Intent intent;

    public ModelShareToUser(Context context, InterModelPresenter listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /* 他应用信息分享 */
    public void shareOtherAppInfo() {
        String type = intent.getType();
        LogUtil.i("znh_share_getData", type + "  " + intent.toString());
        if (type.startsWith("text/")) {
            // Only text/plain may carry a file stream; every other text subtype always sends
            // EXTRA_TEXT as chat text.
            if (type.equals("text/plain")) {
                Uri fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                // No stream means a plain text share, so the text extra is sent and the method
                // stops before any path lookup.
                if (fileUri == null) {
                    String text = intent.getStringExtra(Intent.EXTRA_TEXT);
                    ToolChatPjimSend.getInstance().sendText(text, false);
                    return;
                }
                // The stream Uri is resolved to a filesystem path, and paths inside this app's
                // private storage are refused with a "content not found" toast instead of being
                // sent.
                String file = ToolUri.getPath(context, fileUri);
                if (ToolUri.isAppPrivatePath(context, file)) {
                    listener.shareToast("分享内容未找到");
                    return;
                }
                ToolChatPjimSend.getInstance().sendFile(file, false);
            } else {
                String text = intent.getStringExtra(Intent.EXTRA_TEXT);
                ToolChatPjimSend.getInstance().sendText(text, false);
            }
        } else if (type.startsWith("image/")) {
            Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            String picFile = ToolUri.getPath(context, imageUri);
            LogUtil.i("znh_share_", "file=" + picFile);
            // Unlike the other branches, the image path is also checked for empty, so an
            // unresolvable Uri stops here rather than reaching sendImage.
            if (TextUtils.isEmpty(picFile) || ToolUri.isAppPrivatePath(context, picFile)) {
                listener.shareToast("分享内容未找到");
                return;
            }
            ToolChatPjimSend.getInstance().sendImage(picFile, false);
        } else if (type.startsWith("video/")) {
            Uri videoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            String videoPath = ToolUri.getPath(context, videoUri);
            if (ToolUri.isAppPrivatePath(context, videoPath)) {
                listener.shareToast("分享内容未找到");
                return;
            }
            String videoTumb = null;
            // The player is prepared only to read the duration, and the thumbnail is the first
            // frame saved to a file by ToolBitmap; on IOException the thumbnail stays null and the
            // send still goes ahead.
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(context, Uri.parse(videoPath));
                mediaPlayer.prepare();
                Bitmap bitmap = ToolBitmap.getVideoFirstImg(videoPath);
                videoTumb = ToolBitmap.saveBitmap(context, bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // getDuration is in milliseconds, so integer division turns 12500 ms into 12 s; the
            // player is released right after because nothing else uses it.
            int duration = mediaPlayer.getDuration() / 1000;//转换秒
            mediaPlayer.release();
            File file = new File(videoPath);
            if (file.exists()) {
                //50兆限制
                if (file.length() > 50 * 1024 * 1024) {
                    listener.shareToast(YsyApplication.getResString(R.string.place_no_more_50m));
                    return;
                }
            }
            // ImageBean carries the path, the duration in seconds and the thumbnail path to the
            // video send call.
            ImageBean imageBean = new ImageBean();
            imageBean.setDuration(duration);
            imageBean.setPath(videoPath);
            imageBean.setVideoThumbnail(videoTumb);
            ToolChatPjimSend.getInstance().sendVoide(imageBean, false);
        } else {
            // Any other MIME type gets the same private-path check and is then sent as a generic
            // file.
            Uri videoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            String videoPath = ToolUri.getPath(context, videoUri);
            if (ToolUri.isAppPrivatePath(context, videoPath)) {
                listener.shareToast("分享内容未找到");
                return;
            }
            ToolChatPjimSend.getInstance().sendFile(videoPath, false);
        }
    }

    //[分享]YSY应用分享到个人或团队
    public static void shareAppInfoToUser(PIMMsgInfo mMsgInfo) {
        // The message is recorded in ToolShareIntent and an EventMsgDetail with code 3 is posted
        // before the type branch, so both happen even for types that send nothing.
        ToolShareIntent.getInstance().setAppShareToOtherInfo(mMsgInfo);
        EventBus.getDefault().post(new EventMsgDetail(3, mMsgInfo));
        // Branches on the numeric type: 1, 2, 5, 6 and 10 have their own send paths, 88, 22, 24
        // and 23 go out as customized messages, and 100, 11, 14 or any unlisted type send nothing.
        int msgType = ToolImMsg.getMsgType(mMsgInfo.msg);
        if (msgType == 1) {//文本
            String text = mMsgInfo.msg.content;
            ToolChatPjimSend.getInstance().sendText(text, false);
        } else if (msgType == 2) {//图片
            String file = mMsgInfo.msg.content;
            // A leading "location" prefix is stripped to leave the file path, e.g.
            // "location/sdcard/a.jpg" becomes "/sdcard/a.jpg".
            if (file.startsWith("location")) {
                file = file.substring("location".length());
            }
            ToolChatPjimSend.getInstance().sendImgFunc(file, mMsgInfo.msg.height,
                    mMsgInfo.msg.width, false);
        } else if (msgType == 5) {//语音
            String file = mMsgInfo.msg.content;
            ToolChatPjimSend.getInstance().sendVoiceIM(file, mMsgInfo.msg.duration, false);
        } else if (msgType == 6) {//视频
            try {
                String str = mMsgInfo.msg.content;
                // Video content is a JSON object holding "snapshoot" and "video"; content not
                // wrapped in braces is skipped without a send, and malformed JSON only prints a
                // stack trace.
                if (str.startsWith("{") && str.endsWith("}")) {
                    JSONObject obj = new JSONObject(str);
                    String file = obj.optString("snapshoot");
                    String videoPath = obj.optString("video");
                    if (videoPath.startsWith("location")) {
                        videoPath = videoPath.substring("location".length());
                    }
                    // The snapshot may be empty, so its prefix is stripped only when a value is
                    // present.
                    if (!TextUtils.isEmpty(file) && file.startsWith("location")) {
                        file = file.substring("location".length());
                    }
                    ToolChatPjimSend.getInstance().sendToVoideIm(videoPath, file,
                            mMsgInfo.msg.duration, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msgType == 10) {//文件
            try {
                // File messages are forwarded by reference: remote_path, file_name and size from
                // the stored JSON are packed into a FileInfo and sent with a receipt requested.
                JSONObject object = new JSONObject(mMsgInfo.msg.content);
                String remote_path = object.optString("remote_path");
                String file_name = object.optString("file_name");
                int size = object.optInt("size");
                FileInfo info = new FileInfo();
                info.remote_path = remote_path;
                info.size = size;
                info.file_name = file_name;
                MsgAction msgAction = MsgAction.CreateMsgActionObj();
                msgAction.need_receipt = true;
                // The target conversation is the tag id and type stored in ToolShareIntent when
                // the user picked a recipient.
                PIMManager.getInstance().getMessageService().SendFileMessage(
                        ToolShareIntent.getInstance().getTagId(),
                        ToolShareIntent.getInstance().getType(),
                        info, msgAction, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msgType == 100 || msgType == 11) {//不转发

        } else if (msgType == 88) {
            // Types 88, 22, 24 and 23 forward their content unchanged as a customized message with
            // a receipt requested; only type 22 reads it through getContent() instead of the
            // field.
            MsgAction msgAction = MsgAction.CreateMsgActionObj();
            msgAction.need_receipt = true;
            PIMManager.getInstance().getMessageService().SendCustomizedMesasge(
                    ToolShareIntent.getInstance().getTagId(),
                    ToolShareIntent.getInstance().getType(),
                    mMsgInfo.msg.content, msgAction, 0);
        } else if (msgType == 22) {
            MsgAction msgAction = MsgAction.CreateMsgActionObj();
            msgAction.need_receipt = true;
            PIMManager.getInstance().getMessageService().SendCustomizedMesasge(
                    ToolShareIntent.getInstance().getTagId(),
                    ToolShareIntent.getInstance().getType(),
                    mMsgInfo.msg.getContent(), msgAction, 0);
        } else if (msgType == 24) {
            MsgAction msgAction = MsgAction.CreateMsgActionObj();
            msgAction.need_receipt = true;
            PIMManager.getInstance().getMessageService().SendCustomizedMesasge(
                    ToolShareIntent.getInstance().getTagId(),
                    ToolShareIntent.getInstance().getType(),
                    mMsgInfo.msg.content, msgAction, 0);
        } else if (msgType == 23) {
            MsgAction msgAction = MsgAction.CreateMsgActionObj();
            msgAction.need_receipt = true;
            PIMManager.getInstance().getMessageService().SendCustomizedMesasge(
                    ToolShareIntent.getInstance().getTagId(),
                    ToolShareIntent.getInstance().getType(),
                    mMsgInfo.msg.content, msgAction, 0);
        } else if (msgType == 14) {//不转发

        }
    }
}
