/*
 * Drives the share-to-friend screen: it loads recent sessions into Message rows, lets the user
 * pick one as the target, and on confirmation sends either in-app messages or another app's shared
 * content. Results of the session query and of each send come back through reqImMsgResult, keyed
 * by action id 16 and 8. For in-app shares, each successful send triggers the next entry of
 * infoShareList, with shareCount as the cursor, until the last one finishes the share.
 * setSendIntent must run before confirmation so that msgShareActionType and the model's intent are
 * set.
 */
package com.gardevo.activity.activity_share.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.msg.SendMessageResult;
import com.taldalia.sdk.session.QueryRecentContacts;
import com.taldalia.sdk.session.RecentSession;
import com.taldalia.sdk.util.BaseResult;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.inter.PjimSendLisener;
import com.gardevo.activity.activity_share.ToolChatPjimSend;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.Message;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PresendterShareFriend {
    private InterUiShareFriend interUiShareFriend;
    /**
     * Holds either "app_share" for in-app forwarding or "otherAppShare"; it chooses the confirm
     * texts and how send results are handled.
     */
    private String msgShareActionType = "app_share";//当前分享操作
    private List<Message> messageList = new ArrayList<>();
    /**
     * dfDate compares calendar days, df formats HH:mm for sessions from today, and df2 formats
     * MM-dd for older ones.
     */
    private DateFormat dfDate = new SimpleDateFormat("yyyyMMdd");
    private DateFormat df = new SimpleDateFormat("HH:mm");
    private DateFormat df2 = new SimpleDateFormat("MM-dd");
    /**
     * Recipient from the last item click; it is handed to the confirm dialog.
     */
    private Message msgShareUser;
    private ModelShareToUser modelShare;
    private ActivitySubBase activity;
    /**
     * Messages to forward, loaded in clickUserSure; shareCount indexes the one currently being
     * sent.
     */
    private List<PIMMsgInfo> infoShareList;
    /**
     * 发送消息回调
     */
    private PjimSendLisener sendIMMsgListener = new PjimSendLisener() {
        @Override
        public void sendImageSucc(String s, String s1) {

        }

        @Override
        public void changeSendId(boolean b, String s, String s1) {

        }

        @Override
        public void sendResult(boolean success, Object type) {
            // Only failures are reported here, since successes are handled as action 8 in
            // reqImMsgResult; shareState registers this listener.
            if (!success) {
                if (interUiShareFriend != null)
                    interUiShareFriend.shareFinish(true,
                            YsyApplication.getResString(R.string.send_fail));
            }
        }
    };


    public PresendterShareFriend(ActivitySubBase activity, InterUiShareFriend interUiShareFriend) {
        this.activity = activity;
        this.interUiShareFriend = interUiShareFriend;
        // Toasts from the model are relayed to the UI as fragment toasts.
        modelShare = new ModelShareToUser(activity, new InterModelPresenter() {

            @Override
            public void shareToast(String msg) {
                interUiShareFriend.shareToastFra(msg);
            }
        });
    }

    public void setSendIntent() {
        Intent intent = ToolShareIntent.getInstance().getIntent();
        modelShare.setIntent(intent);
        // Any action other than "app_share", including a null one, is mapped to "otherAppShare".
        msgShareActionType = intent.getAction();
        if (!"app_share".equals(msgShareActionType)) {//其他应用分享
            msgShareActionType = "otherAppShare";
        }
    }

    //获取最近聊天

    /**
     * 获取历史聊天列表
     */
    public void getHistoryChat() {
        // The result is handled in reqImMsgResult as action 16, where it is cast to
        // QueryRecentContacts.
        PIMManager.getInstance().getSessionService().QueryRecentSession();
    }

    //获取最近聊天界面信息

    /**
     * 聊天列表数据返回
     *
     * @param action_id 协议id
     * @param result    实体
     */
    public void reqImMsgResult(int action_id, BaseResult result) {
        // Action 16 rebuilds the list from a recent-contacts result, but only when code is 200 and
        // the list is non-null; only then are the old rows cleared.
        if (action_id == 16) {
            QueryRecentContacts queryRecentContacts = (QueryRecentContacts) result;
            if (queryRecentContacts != null && queryRecentContacts.code == 200) {
                if (queryRecentContacts.contactList != null) {
                    messageList.clear();
                    for (int i = 0; i < queryRecentContacts.contactList.size(); i++) {
                        RecentSession recentSession = queryRecentContacts.contactList.get(i);
                        // Only roles 1 (user) and 2 (team) are listed, the same two cases
                        // setIconName resolves.
                        if (recentSession.getRole() == 1
                                || recentSession.getRole() == 2) {
                            Message message = new Message();
                            message.msgType = recentSession.getLatest_msg().msg_type;
                            message.msgId = recentSession.getLatest_msg().msg_id;
                            // Recalled (14), image (2) and voice (5) previews use fixed resource
                            // strings, and any other type shows the raw content.
                            if (recentSession.getLatest_msg().msg_type == 14) {
                                message.setMessage(YsyApplication.getResString(R.string.msgReback));//消息已撤回
                            } else if (recentSession.getLatest_msg().msg_type == 2) {
                                message.setMessage(YsyApplication.getResString(R.string.msgPicture));//[图片]
                            } else if (recentSession.getLatest_msg().msg_type == 5) {
                                message.setMessage(YsyApplication.getResString(R.string.msgVoice));//[语音]
                            } else {
                                message.setMessage(recentSession.getLatest_msg().content);
                            }
                            message.setId(recentSession.id);
                            message.setType(recentSession.getRole());
                            message.setTimestamp(recentSession.getLatest_msg().timestamp);
                            long timestamp = recentSession.getLatest_msg().timestamp / 1000;
                            Date dateNow = new Date();
                            Date dateSend = new Date(timestamp);
                            // When the yyyyMMdd strings of now and the send time match, only the
                            // clock time is shown, e.g. "14:05"; otherwise month and day are
                            // shown.
                            if (dfDate.format(dateNow).equals(dfDate.format(dateSend))) {
                                message.setTime(df.format(dateSend));
                            } else {
                                message.setTime(df2.format(dateSend));
                            }
                            message.setUnRead(recentSession.badge_count);
                            setIconName(message);
                            // Bit 4 of update_operation marks a pinned session, which is inserted
                            // at the head, so later pinned sessions come before earlier ones; a
                            // session with bit 2 set and bit 4 clear is not added at all.
                            if ((recentSession.update_operation & 4) != 0) {
                                message.isTop = true;
                                messageList.add(0, message);
                            } else if ((recentSession.update_operation & 2) != 0) {
                                message.isTop = false;
                            } else {
                                message.isTop = false;
                                messageList.add(message);
                            }
                        }
                    }
                    // The UI is refreshed even when the filtered list is empty.
                    interUiShareFriend.reflushLastMsg(messageList);
                }
            }
        } else if (action_id == 8) {
            // Action 8 is a send result; for in-app shares, while shareCount is below the last
            // index it advances and sends the next item, e.g. with 3 items, the results for items
            // 0 and 1 trigger items 1 and 2, and the third result finishes.
            SendMessageResult sendMsg = (SendMessageResult) result;
            if (sendMsg != null && sendMsg.code == 200) {
                //发送完成回调
                if (msgShareActionType.equals("app_share")) {
                    if (infoShareList != null && infoShareList.size() > 0 &&
                            shareCount < infoShareList.size() - 1) {
                        shareCount++;
                        ModelShareToUser.shareAppInfoToUser(infoShareList.get(shareCount));
                    } else {
                        interUiShareFriend.shareFinish(true, "");
                    }
                } else {
                    // An external share reports completion after its single successful send.
                    interUiShareFriend.otherAppShareYsy(YsyApplication.getResString(R.string.share_finish_info));
                }
            } else {
                // On failure the progress dialog is closed and the server code and message are
                // shown.
                activity.closeProgressDialog();
                interUiShareFriend.shareFinish(true, sendMsg.code + " " + sendMsg.msg);//分享失败
            }
        }
    }

    /**
     * Reset to 0 in clickUserSure before the first item is sent.
     */
    private int shareCount = 0;

    public void setIconName(Message message) {
        // For a user row, the own id uses the profile photo and userName, falling back to nickName
        // when it is empty, and other users use their cached record if one is found; team rows use
        // the cached team record, and rows with no match are left unchanged.
        if (message.getType() == 1) {//用户
            ItemDbUserInfo item = ToolGetUserInfo.getInfo().findOtherUserInfo("" + message.getId());
            if (ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + message.getId())) {
                message.setAvatar(ConfigAppInfo.getInstance().getUserInfo().userPhoto);
                if(!TextUtils.isEmpty( ConfigAppInfo.getInstance().getUserInfo().userName)) {
                    message.setName(ConfigAppInfo.getInstance().getUserInfo().userName);
                }else{
                    message.setName(ConfigAppInfo.getInstance().getUserInfo().nickName);
                }
            } else if (item != null) {
                message.setAvatar(item.user_icon);
                message.setName(item.user_name);
            }
        } else if (message.getType() == 2) {//团队
            ItemDbUserInfo item = ToolGetUserInfo.getInfo().findTeamInfo("" + message.getId());
            if (item != null) {
                message.setAvatar(item.user_icon);
                message.setName(item.user_name);
            }
        }
    }


    //条目点击
    public void itemClick(int position) {
        // position indexes messageList, the same list last passed to reflushLastMsg.
        setMessageClickItem(messageList.get(position));
        showClickItem();
    }

    /**
     * item点击选中
     */
    public void showClickItem() {
        //提示是否确认发送
        if (msgShareActionType.equals("app_share")) {
            // The confirm texts differ by share kind, and the dialog receives the clicked
            // recipient.
            interUiShareFriend.sendToUserConfirm(msgShareUser,
                    YsyApplication.getResString(R.string.changeSend), YsyApplication.getResString(R.string.suresendto));
        } else {
            interUiShareFriend.sendToUserConfirm(msgShareUser,
                    YsyApplication.getResString(R.string.share), YsyApplication.getResString(R.string.sureShareto));
        }
    }

    public void setMessageClickItem(Message message) {
        msgShareUser = message;
        // Stores the recipient id and role in ToolShareIntent, where the send calls read the
        // target tag id and type.
        ToolShareIntent.getInstance().setSendTagId(message.getId(), message.getType());
    }

    public void shareState() {
        // Registers the failure listener on the shared sender singleton.
        ToolChatPjimSend.getInstance().setListener(sendIMMsgListener);
    }

    //确认分享点击
    public void clickUserSure() {
        // The dialog is closed here when the list has nothing to send, and in reqImMsgResult on a
        // failed send.
        activity.showProgressDialog("");//转圈
        if (msgShareActionType.equals("app_share")) {
            //分享开始
            infoShareList = ToolShareIntent.getInstance().getShareContentList();
            PIMMsgInfo mMsgInfo = null;
            shareCount = 0;
            // An empty list, or a null first entry, ends the share with a failure message instead
            // of sending.
            if (infoShareList.size() > 0) {
                mMsgInfo = infoShareList.get(0);
            }
            if (mMsgInfo == null) {
                interUiShareFriend.shareFinish(true,
                        YsyApplication.getResString(R.string.send_fail));
                activity.closeProgressDialog();
                return;
            }
            // Only the first item is sent here; each following item is sent after the previous one
            // succeeds as action 8.
            ModelShareToUser.shareAppInfoToUser(mMsgInfo);
        } else {
            // External content goes through the model, which uses the intent set by setSendIntent.
            modelShare.shareOtherAppInfo();
        }
    }
}
