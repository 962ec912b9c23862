/*
 * Builds a request with a group id, the requesting user id and a remark, added in that order, for
 * a fixed endpoint path.
 */
package com.gardevo.util_ysy.http.join_team;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackJoinTeamUp extends PackHttpUp {

    public String groupId;
    public String reqUserId;
    public String remark;

    @Override
    public List<NameValuePair> getHttpParams() {
        // The fields are read when this method runs, so set them before calling it.
        nameValue.clear();
        add("groupId", groupId);
        add("reqUserId", reqUserId);
        add("remark", remark);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190528006";
    }
}
