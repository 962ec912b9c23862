/*
 * Builds a request naming a group and the user id to remove from it, sent as groupId and
 * tickOutUserId to a fixed endpoint path.
 */
package com.gardevo.util_ysy.http.kit_out_team;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackKitTeamOutUp extends PackHttpUp {

    public String groupId;
    public String tickOutUserId;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("groupId", groupId);
        add("tickOutUserId", tickOutUserId);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190606003";
    }
}
