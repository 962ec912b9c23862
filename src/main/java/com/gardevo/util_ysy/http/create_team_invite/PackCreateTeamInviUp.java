package com.gardevo.util_ysy.http.create_team_invite;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Creates a group and invites the chosen users into it. The code is not known from the app, so it
 * follows the descriptive codes (getTaskDatas, deleteFlow) used elsewhere.
 */
public class PackCreateTeamInviUp extends PackHttpUp {
    /**被邀请人，JSON 文本 [{"recvUserId":"42"}]*/
    public String recvUserIds;
    public String groupName;
    public String groupType;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("recvUserIds", recvUserIds);
        add("groupName", groupName);
        add("groupType", groupType);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=createTeamInvite";
    }
}
