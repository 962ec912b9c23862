package com.gardevo.util_ysy;

import android.os.Handler;
import android.os.Looper;

import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventNotifyChange;
import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.session.QueryRecentContacts;
import com.taldalia.sdk.session.RecentSession;
import com.taldalia.sdk.util.BaseResult;

import org.greenrobot.eventbus.EventBus;

/**
 * The red points of the main tabs: the message tab's unread count and the contacts tab's
 * new-request dots. The unread count is the chats' unread badges, taken from the recent-session
 * list that the IM engine returns whole for each query, plus the unread notifications, to-dos and
 * reminders. A change of the points is posted as EventNotifyChange.
 */
public class TooPoint implements PIMListener {

    private static volatile TooPoint instance;

    public static TooPoint getInstance() {
        if (instance == null) {
            synchronized (TooPoint.class) {
                if (instance == null) {
                    final TooPoint point = new TooPoint();
                    instance = point;
                    // registered from the main loop, so that a first use inside an IM dispatch
                    // does not change the listener list while it is being walked
                    new Handler(Looper.getMainLooper()).post(() -> PIMManager.getInstance().setListener(point));
                }
            }
        }
        return instance;
    }

    private volatile int msgUnRead;
    private volatile boolean haNewFriendMsg;
    private volatile boolean haNewGroupMsg;

    private TooPoint() {
    }

    /**
     * 消息页未读数: chats plus notifications (101, 102, 103).
     */
    public int getUnRead() {
        return msgUnRead + ConfigAppInfo.getInstance().getUnRead();
    }

    /** 有新的好友申请 */
    public boolean isHaNewFriendMsg() {
        return haNewFriendMsg;
    }

    public void setHaNewFriendMsg(boolean haNewFriendMsg) {
        this.haNewFriendMsg = haNewFriendMsg;
    }

    /** 有新的入群申请 */
    public boolean isHaNewGroupMsg() {
        return haNewGroupMsg;
    }

    public void setHaNewGroupMsg(boolean haNewGroupMsg) {
        this.haNewGroupMsg = haNewGroupMsg;
    }

    /**
     * Announces the current points and asks the IM engine for the sessions again, so the unread
     * count follows.
     */
    public void reflushMsg() {
        EventBus.getDefault().post(new EventNotifyChange());
        PIMManager.getInstance().getSessionService().QueryRecentSession();
    }

    @Override
    public void recResult(int code, BaseResult result) {
        // a failed query (code other than 200) says nothing about the sessions
        if (!(result instanceof QueryRecentContacts) || result.code != 200) {
            return;
        }
        int count = 0;
        for (RecentSession session : ((QueryRecentContacts) result).getContactList()) {
            boolean shown = (session.update_operation & 4) != 0 || (session.update_operation & 2) == 0;
            if ((session.getRole() == 1 || session.getRole() == 2) && shown) {
                count += session.badge_count;
            }
        }
        if (count != msgUnRead) {
            msgUnRead = count;
            EventBus.getDefault().post(new EventNotifyChange());
        }
    }
}
