/*
 * Keeps the member list of the current group chat in a process-wide singleton and finds the
 * signed-in user's own entry in it. getGroupUser clears the list and asks the server for one
 * group's members. On a code 0 reply it refills the list, records the own entry, hands the list to
 * ToolAtGroupUser and posts a finish event on the EventBus; other codes post an error event. The
 * id lookup, the send-name choice and the nickname change all work on this same shared list, so
 * their answers depend on whether a fetch has finished.
 */
package com.gardevo.activity.activity_chat_new.chat_utils;

import android.text.TextUtils;

import com.gardevo.util_ysy.ToolAtGroupUser;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventGetGroupUserError;
import com.gardevo.util_ysy.eventbus.EventGetGroupUserFinish;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;
import com.gardevo.util_ysy.http.team_user_list.PackTeamUserListDown;
import com.gardevo.util_ysy.http.team_user_list.PackTeamUserListUp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ToolChatGroup {

    /**
     * Double-checked lazy singleton; volatile makes the instance built by one thread visible to
     * the others.
     */
    private static volatile ToolChatGroup instance = null;
    // 保存群内用户的信息
    private List<ItemTeamUser> dataList = new ArrayList<>();
    // 自己在群内的信息
    private ItemTeamUser myInGroupInfo;

    private ToolChatGroup() {
    }

    public static ToolChatGroup getInstance() {
        if (instance == null) {
            synchronized (ToolChatGroup.class) {
                if (instance == null) {
                    instance = new ToolChatGroup();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the live list itself, so callers see later clears and refills, and any change they
     * make alters the shared state.
     */
    public List<ItemTeamUser> getUserList(){
        return dataList;
    }

    // 获取群内成员
    public void getGroupUser(int groupid) {

        // Resetting before the request means lookups made while it is in flight find no members,
        // and getMyUserInfo falls back to the account profile.
        myInGroupInfo = null;   // 置空自己在群内的信息
        dataList.clear();
        // ToolAtGroupUser is handed the emptied list now and the refilled one after a successful
        // reply.
        ToolAtGroupUser.getInstance().setUserInfo(dataList);

        PackTeamUserListUp up = new PackTeamUserListUp();
        // The group id is sent as a decimal string, so 42 becomes "42".
        up.groupId = groupid + "";
        up.start(new PackTeamUserListDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                PackTeamUserListDown d = (PackTeamUserListDown) down;
                // Code 0 is success. The list is filled only then, so a failed fetch leaves it
                // empty.
                if (d.code == 0) {
                    // 成功
                    dataList.clear();
                    // The clear just before this stops the list holding two copies when two
                    // fetches overlap, since each reply refills it.
                    dataList.addAll(d.dataList);

                    /**
                     * 保存自己在群内的信息
                     */
                    for (int i = 0; i < dataList.size(); i++) {
                        // Ids are compared as strings. The loop does not break, so with duplicate
                        // ids the last match wins, and with no match myInGroupInfo stays null from
                        // the reset.
                        if (dataList.get(i).userId.equals(ConfigAppInfo.getInstance().getUserInfo().userId + "")) {
                            myInGroupInfo = dataList.get(i);
                        }
                    }

                    // The list and the own entry are both set before the finish event is posted,
                    // so its listeners can read them at once.
                    ToolAtGroupUser.getInstance().setUserInfo(dataList);
                    EventBus.getDefault().post(new EventGetGroupUserFinish());
                } else {
                    // 失败
                    EventBus.getDefault().post(new EventGetGroupUserError(d.errStr));
                }
            }
        });
    }

    // 根据ID 获取群用户信息
    public ItemTeamUser getUserInfo(int id) {
        // Linear search returning the first entry whose id string matches, or null if none does,
        // which includes the time before a fetch succeeds.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).userId.equals(id + "")) {
                return dataList.get(i);
            }
        }
        return null;
    }

    // 获取自己的信息
    public ItemTeamUser getMyUserInfo() {
        // myInGroupInfo 如果为空，说明还没有从服务器
        // 获取到自己的信息
        if (myInGroupInfo == null) {
            // The fallback copies only the nickname, user name and photo from the account profile.
            // It is cached in myInGroupInfo until getGroupUser resets it or a fetch finds the
            // user's own entry.
            myInGroupInfo = new ItemTeamUser();
            myInGroupInfo.nickName = ConfigAppInfo.getInstance().getUserInfo().nickName;
            myInGroupInfo.userName = ConfigAppInfo.getInstance().getUserInfo().userName;
            myInGroupInfo.userPhoto = ConfigAppInfo.getInstance().getUserInfo().userPhoto;
        }
        return myInGroupInfo;
    }

    // 发送消息的昵称
    public String getSendName() {
        // Private chats always use the account userName. A group chat prefers the group nickName,
        // then the group userName; for example, nickName "" and userName "bob" give "bob".
        String sendName = ConfigAppInfo.getInstance().getUserInfo().userName;
        // 2 表示群聊
        if (2 == ToolChatListener.getInstance().getChatType()) {
            ItemTeamUser myInfo = getMyUserInfo();
            if (!TextUtils.isEmpty(myInfo.nickName)) {
                sendName = myInfo.nickName;
            } else if (!TextUtils.isEmpty(myInfo.userName)) {
                sendName = myInfo.userName;
            }
        }
        return sendName;
    }

    // 重新赋值自己的用户信息
    public void changeMyUser(String nickName) {
        // Only list entries change. After a fetch, myInGroupInfo is the same object as the list
        // entry, so it sees the new name, but a fallback built by getMyUserInfo does not.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).userId.equals(ConfigAppInfo.getInstance().getUserInfo().userId + "")) {
                dataList.get(i).nickName = nickName;
            }
        }
    }

}
