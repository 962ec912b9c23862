/*
 * Request changing one member's settings inside a group. Each getHttpParams call sends nickName,
 * groupId, userId and ShieldingTpye, the last under its exact capitalized spelling.
 */
package com.gardevo.util_ysy.http.change_team_user_info;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 修改团队成员信息
 */
public class PackChangeTeamUserInfoUp extends PackHttpUp{
    public String nickName;
    public String groupId;
    public String userId;
    public String ShieldingTpye;


    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("nickName", nickName);
        add("groupId", groupId);
        add("userId", userId);
        add("ShieldingTpye", ShieldingTpye);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190606001";
    }
}
