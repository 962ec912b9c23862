/*
 * Asks for the members of one group and sends groupId as its only parameter; the field is read
 * when getHttpParams runs, so it must be set before that call.
 */
package com.gardevo.util_ysy.http.team_user_list;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackTeamUserListUp extends PackHttpUp {
    public String groupId;
    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
         add("groupId", groupId);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190528003";
    }
}
