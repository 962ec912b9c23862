/*
 * Builds the team-info request: getHttpParams empties the shared nameValue list, adds groupId as
 * decimal text and isInGroup, and returns that list.
 */
package com.gardevo.util_ysy.http.query_team_info;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackQueryTeamInfoUp extends PackHttpUp {

    public int groupId;
    /**
     * Starts as an empty string, so an unset flag is sent as an empty value.
     */
    public String isInGroup="";

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("groupId",""+groupId);
        add("isInGroup",""+isInGroup);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190621001";
    }
}
