/*
 * Builds the team delete request from groupId and masterUserId, which the caller sets before
 * getHttpParams runs, and sends them to a fixed service path.
 */
package com.gardevo.util_ysy.http.team_delete;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackTeamDeleteUp extends PackHttpUp {
    public String groupId;//put
    public String masterUserId;//put

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("groupId", groupId);
        add("masterUserId", masterUserId);

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190830002";
    }


}
