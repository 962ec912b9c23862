/*
 * Holds the state of the open chat screen in a process-wide singleton: chat id and type, title
 * texts, group member count, bottom button type, cached history items and a callback position.
 * Screen events such as voice results and panel toggles are passed on to the registered
 * InterChatNew. It also derives chat id and type from a MsgInfo, and checks whether a forwarded
 * message belongs to the open chat.
 */
package com.gardevo.activity.activity_chat_new.chat_utils;

import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.activity.activity_chat_new.adapter.history_item.ItemHistory;
import com.gardevo.activity.activity_chat_new.inter.InterChatNew;
import com.gardevo.util_ysy.config.ConfigAppInfo;

import java.util.HashMap;
import java.util.Map;

// 本类保存聊天界面的基本信息
public class ToolChatListener {

    private static volatile ToolChatListener instance = null;
    /**
     * Static, unlike the other state, and written only by setChatIdType, so the chat type and chat
     * id change together.
     */
    private static int msgType; // 消息类型（判断是群还是个人）
    private int groupNumb = 0;
    /**
     * -1 until setChatIdType is first called.
     */
    private int chatId = -1;
    private String chatTitle = "";
    private String chatTitleDetail = "";
    /**
     * Starts at 1, the value of btnTypeAdd; setBottonType stores any int without checking it.
     */
    private int bottonType = 1;
    private InterChatNew actListener;
    private Map<Integer, ItemHistory> itemContent = new HashMap<>(); // 将要跳转的涵总内容
    private boolean hasNeedCallBack = false;
    private int callBackPos = -1;
    private ToolChatListener() {
    }

    public static ToolChatListener getInstance() {
        if (instance == null) {
            synchronized (ToolChatListener.class) {
                if (instance == null) {
                    instance = new ToolChatListener();
                }
            }
        }
        return instance;
    }

    public void setTeamUserNum(int num) {
        this.groupNumb = num;
    }

    public int getTeamNumb() {
        return groupNumb;
    }

    public void setChatIdType(int id, int chatType) {
        this.chatId = id;
        ToolChatListener.msgType = chatType;
    }

    public int getChatId() {
        return chatId;
    }

    /**
     * Receiver role 2 marks a group, whose id is the receiver. Otherwise the chat id is the party
     * that is not the current user: with self 10, sender 10 and receiver 20 the result is 20, and
     * with sender 20 and receiver 10 it is also 20.
     */
    public int getChatIdFromMsg(MsgInfo msgInfo){
        int selfUserId = ConfigAppInfo.getInstance().getUserId();
        // This local shadows the chatId field, which stays unchanged here.
        int chatId = 0;
        if (msgInfo.getReceiverRole() == 2) {
            // 群
            chatId = msgInfo.getReceiverId();
        } else {
            // 个人
            if (msgInfo.getSenderId() == selfUserId) {
                // 自己发送
                chatId = msgInfo.getReceiverId();
            } else {
                // 他人发送给自己
                chatId = msgInfo.getSenderId();
            }
        }
        return chatId;
    }
    public int getChatTypeFromMsg(MsgInfo msgInfo){
        // Returns the raw receiver role; getChatIdFromMsg treats 2 as a group and any other value
        // as one-to-one.
        return msgInfo.getReceiverRole();
    }

    public int getChatType() {
        return msgType;
    }

    public void setChatTitle(String chatTitle) {
        this.chatTitle = chatTitle;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public void setChatTitleDetail(String chatTitleDetail) {
        this.chatTitleDetail = chatTitleDetail;
    }

    public String getChatTitleDetial() {
        return chatTitleDetail;
    }

    // 触发录音完成接口
    public void recVoice(int type, int stateCode) {
        // Each forwarder checks for null, so events fired before setActChatNew, or after it is
        // given null, are dropped silently.
        if (actListener != null) {
            actListener.revVoiceState(type, stateCode);
        }
    }

    // 触发更多按键事件
    public void hitSoftBoxMore() {
        if (actListener != null) {
            actListener.hitSoftBoxMore();
        }
    }

    // 保存本类 当前Act
    public void setActChatNew(InterChatNew listener) {
        // Only one listener is held. A new screen replaces the previous one, and the reference
        // lives as long as the singleton unless it is cleared with null.
        this.actListener = listener;
    }

    // 改变输入栏的 "+"
    public void changeChatPlus() {
        if (actListener != null) {
            actListener.edtMoreViewClick();
        }
    }

    // 触发关闭所有界面接口
    public void closeChatPlus() {
        if (actListener != null) {
            actListener.closeAllBox();
        }
    }

    public static final int btnTypeAdd = 1;
    public static final int btnTypeEmoj = 2;

    // 设置右下角图标类型
    public void setBottonType(int btnType) {
        bottonType = btnType;
    }

    public int bottomClickType() {
        return bottonType;
    }

    // 设置 ItemContent 用于页面跳转前 缓存
    public void setItemContent(int pos, ItemHistory item) {
        // Entries are keyed by position and never removed here. Setting the same pos again
        // overwrites the older item, and getItemContent returns null for an unknown pos.
        itemContent.put(pos, item);
    }

    // 获取 ItemContent 用于后页面获取
    public ItemHistory getItemContent(int pos) {
        return itemContent.get(pos);
    }

    public boolean isHasNeedCallBack() {
        return hasNeedCallBack;
    }

    public void setHasNeedCallBack(boolean hasNeedCallBack) {
        // Plain storage; nothing else in this class reads this flag or callBackPos.
        this.hasNeedCallBack = hasNeedCallBack;
    }

    public int getCallBack() {
        return callBackPos;
    }

    public void setCallBack(int callBack) {
        this.callBackPos = callBack;
    }

    // 判断本次转发是否是当前的事件（2 群聊，1 个人）
    public boolean isCutChat(int revId, int revType) {
        boolean isCut = false;
        // In a group chat the result is true when revId is the open group id. In a one-to-one chat
        // it is true only when revId is the current user's id and revType equals the open chat id:
        // with open chat 20 and user 10, (10, 20) gives true and (20, 10) gives false.
        if (ToolChatListener.getInstance().getChatType() == 2 && revId == ToolChatListener.getInstance().getChatId()) {
            isCut = true;
        } else if (getChatType() == 1 && ConfigAppInfo.getInstance().getUserInfo().userId.equals(revId + "")) {
            // 发给自己
            if (revType == ToolChatListener.getInstance().getChatId()) {
                isCut = true;
            }
        }
        return isCut;
    }

}
