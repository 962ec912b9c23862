/*
 * Builds the paged request for a group's files. Unlike the team search request, page and pageSize
 * are strings with no defaults, so they stay null until assigned.
 */
package com.gardevo.util_ysy.http.team_file;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackTeamFIleUp extends PackHttpUp {

    public String groupId;//put
    public String page;//put
    public String pageSize;//put

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("groupId", groupId);
        add("page", page);
        add("pageSize", pageSize);

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190606004";
    }


}
