/*
 * Data holder for one member of a group, either parsed from the member list reply or copied from
 * an ItemUserInfo.
 */
package com.gardevo.util_ysy.http.team_user_list;

import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;

public class ItemTeamUser {
    //用户昵称.
    public String nickName;
    //用户注册账号.
    public String userName;
    //用户编号.
    public String userId;
    //用户头像.
    public String userPhoto;
    //0普通成员 1群主 2管理员
    public String groupRole;
    //关系编号.
    public String relationId;

    /**
     * Copies only the four user fields, so groupRole and relationId stay null.
     */
    public ItemTeamUser(ItemUserInfo info) {
        nickName = info.nickName;
        userName = info.userName;
        userId = info.userId;
        userPhoto = info.userPhoto;
    }

    public ItemTeamUser() {
    }
}
