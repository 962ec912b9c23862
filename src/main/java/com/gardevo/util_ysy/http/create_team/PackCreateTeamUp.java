package com.gardevo.util_ysy.http.create_team;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Creates a group with the current user as master. The code is not known from the app, so it
 * follows the descriptive codes (getTaskDatas, deleteFlow) used elsewhere.
 */
public class PackCreateTeamUp extends PackHttpUp {
    public String groupName;
    /**群类别，如 "group"，或群类型列表的 extend*/
    public String groupType;
    /**成员，JSON 文本 [{"recvUserId":"42"}]*/
    public String recvUserIds;
    /**群头像，上传接口返回的 data 原文*/
    public String groupPhoto;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("groupName", groupName);
        add("groupType", groupType);
        // Unset members or photo go as null and are left out of the form.
        add("recvUserIds", recvUserIds);
        add("groupPhoto", groupPhoto);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=createTeam";
    }
}
