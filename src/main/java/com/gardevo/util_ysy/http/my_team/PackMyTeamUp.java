/*
 * Builds an outgoing request from a fixed service path and two form values. getHttpParams clears
 * the inherited nameValue list before adding groupType and userId, so each call starts from an
 * empty list.
 */
package com.gardevo.util_ysy.http.my_team;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackMyTeamUp extends PackHttpUp {
    /**
     * 组织或群组
     */
    public String groupType;
    /**
     * 用户id，用于识别
     */
    public String userId;

    @Override
    public String getUrl() {
        return "/spi?code=S20190528002";
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("groupType", groupType);
        add("userId", userId);
        return nameValue;
    }
}
