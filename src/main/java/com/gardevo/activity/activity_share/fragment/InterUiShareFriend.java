/*
 * Callbacks the share presenter uses to update the friend-share screen: show chats, confirm a
 * target, show a toast, finish, or close after an external share.
 */
package com.gardevo.activity.activity_share.fragment;

import com.gardevo.util_ysy.config.Message;

import java.util.List;

public interface InterUiShareFriend {
    public void reflushLastMsg(List<Message> listMsg);
    public void sendToUserConfirm(Message message,String cancel,String etUserName);
    public void shareToastFra(String msg);
    public void shareFinish(boolean isFinish,String txt);
    public void otherAppShareYsy(String userName);
}
