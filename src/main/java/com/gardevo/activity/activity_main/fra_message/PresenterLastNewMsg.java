package com.gardevo.activity.activity_main.fra_message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.session.QueryRecentContacts;
import com.taldalia.sdk.session.RecentSession;
import com.taldalia.sdk.util.BaseResult;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolImMsg;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.util_ysy.ToolDate;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.Message;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.EventLastMsg;
import com.gardevo.util_ysy.eventbus.EventTop;
import com.gardevo.util_ysy.sortlist.ListTimeSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Keeps the message tab's lists from the IM engine's recent sessions (result 16): the chats with
 * users (role 1) and groups (role 2), pinned first and then newest first, and the notices, whose
 * last message is a notification, reminder or to-do notice (JSON type "101", "102" or "103", kept
 * in msgId). A new message (result 9) reloads the sessions.
 */
public class PresenterLastNewMsg implements PIMListener {
    private InterLastMsg interLastMsg;
    private Context context;
    private List<Message> lastMsg = new ArrayList<>();
    private List<Message> noti = new ArrayList<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public PresenterLastNewMsg(InterLastMsg interLastMsg, Context context) {
        this.interLastMsg = interLastMsg;
        this.context = context;
    }

    public void onRegeistIm() {
        PIMManager.getInstance().setListener(this);
    }

    public void onUnRegeistIm() {
        PIMManager.getInstance().removeListener(this);
    }

    /**
     * Asks the IM engine for the recent sessions; the answer arrives as result 16. May be called
     * from any thread.
     */
    public void reflushDataList(EventLastMsg event) {
        PIMManager.getInstance().getSessionService().QueryRecentSession();
    }

    public List<Message> getLastMsg() {
        return lastMsg;
    }

    public List<Message> getNoti() {
        return noti;
    }

    @Override
    public void recResult(int code, BaseResult result) {
        if (code == 16) {
            QueryRecentContacts contacts = (QueryRecentContacts) result;
            if (contacts != null && contacts.code == 200) {
                fillSessions(contacts.contactList);
                reflushSortDataAdapter();
                interLastMsg.loadFinish(true);
            } else {
                interLastMsg.loadFinish(false);
            }
        } else if (code == 9) {
            reflushDataList(new EventLastMsg());
        }
    }

    private void fillSessions(List<RecentSession> sessions) {
        lastMsg.clear();
        noti.clear();
        for (RecentSession session : sessions) {
            String notiType = getNotiType(session.getLatest_msg().content);
            if (notiType != null) {
                noti.add(createMessage(session, notiType));
            } else if (session.getRole() == 1 || session.getRole() == 2) {
                // Bit 2 without bit 4 marks a session the user removed.
                if ((session.update_operation & 4) == 0 && (session.update_operation & 2) != 0) {
                    continue;
                }
                lastMsg.add(createMessage(session, session.getLatest_msg().msg_id));
            }
        }
    }

    private Message createMessage(RecentSession session, String msgId) {
        Message item = new Message();
        item.msgId = msgId;
        item.msgType = session.getLatest_msg().msg_type;
        item.setId(session.id);
        item.setType(session.getRole());
        item.setTimestamp(session.getLatest_msg().timestamp);
        // The IM timestamp is in microseconds.
        item.setTime(ToolDate.getTime(session.getLatest_msg().timestamp / 1000));
        item.setUnRead(session.badge_count);
        item.setMessage(ToolImMsg.getMsgContent(item.msgType, session.getLatest_msg().content));
        item.isTop = (session.update_operation & 4) != 0;
        setIconName(item);
        return item;
    }

    /**
     * "101", "102" or "103" for a notice message ({"type":"101",...}), otherwise null.
     */
    private String getNotiType(String content) {
        if (content == null || !content.startsWith("{") || !content.endsWith("}")) {
            return null;
        }
        try {
            String type = new JSONObject(content).optString("type");
            if (type.equals("101") || type.equals("102") || type.equals("103")) {
                return type;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Own chat shows the user's own name and picture. Others come from the user/group cache; a miss
     * is fetched and arrives later as EventGetInfo.
     */
    private void setIconName(Message message) {
        if (message.getType() == 2) {
            ItemDbUserInfo info = ToolGetUserInfo.getInfo().getGroupInfo("" + message.getId());
            message.setAvatar(info.user_icon);
            message.setName(info.user_name);
        } else if (ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + message.getId())) {
            message.setAvatar(ConfigAppInfo.getInstance().getUserInfo().userPhoto);
            message.setName(ConfigAppInfo.getInstance().getUserInfo().userName);
        } else {
            ItemDbUserInfo info = ToolGetUserInfo.getInfo().getUserInfo("" + message.getId());
            message.setAvatar(info.user_icon);
            message.setName(info.user_name);
        }
    }

    /**
     * Sorts the chats (pinned first, then newest first) and redraws the tab and the unread badge.
     * Runs on the main thread whatever thread calls it.
     */
    public void reflushSortDataAdapter() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::reflushSortDataAdapter);
            return;
        }
        Collections.sort(lastMsg, new ListTimeSort());
        List<Message> top = new ArrayList<>();
        List<Message> others = new ArrayList<>();
        for (Message message : lastMsg) {
            if (message.isTop) {
                top.add(message);
            } else {
                others.add(message);
            }
        }
        lastMsg.clear();
        lastMsg.addAll(top);
        lastMsg.addAll(others);
        interLastMsg.reflushLast(-1);
        if (context instanceof ActivityMain) {
            ((ActivityMain) context).onUnreadNumUpdate();
        }
    }

    /**
     * A pin changed on a settings screen: every chat with that id follows it.
     */
    public void setSetTopChange(EventTop info) {
        for (Message message : lastMsg) {
            if (message.getId() == info.userId) {
                message.isTop = info.isTop;
            }
        }
        reflushSortDataAdapter();
    }

    public void deleteMsg(Message message) {
        for (int i = lastMsg.size() - 1; i >= 0; i--) {
            Message item = lastMsg.get(i);
            if (item.getId() == message.getId() && item.getType() == message.getType()) {
                lastMsg.remove(i);
            }
        }
    }
}
