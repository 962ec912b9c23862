/*
 * Builds the request for a user to leave a discussion group, sending the caller-set groupId and
 * userId to a fixed service path.
 */
package com.gardevo.util_ysy.http.team_out;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/*
(OTS)退出讨论组
*/

public class PackTeamOutUp extends PackHttpUp {

    public String groupId;//put
    public String userId;//put
    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("groupId", groupId);
        add("userId", userId);

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190606002";
    }


}
