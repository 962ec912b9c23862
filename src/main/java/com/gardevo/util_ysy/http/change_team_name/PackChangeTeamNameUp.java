/*
 * Request renaming a group. Every call sends groupName, groupId and groupPhoto together, so the id
 * has to be set alongside whichever value is being changed.
 */
package com.gardevo.util_ysy.http.change_team_name;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackChangeTeamNameUp extends PackHttpUp {
    public String groupName;
    public String groupId;
    public String groupPhoto;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("groupName", groupName);
        add("groupId", groupId);
        add("groupPhoto", groupPhoto);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190605001";
    }
}
