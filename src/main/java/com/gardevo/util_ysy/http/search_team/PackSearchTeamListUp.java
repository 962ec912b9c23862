/*
 * Builds a paged team search request from a group code and name. It starts at page 1 with 50
 * entries a page unless the caller changes those fields.
 */
package com.gardevo.util_ysy.http.search_team;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackSearchTeamListUp extends PackHttpUp {
    public String groupCode;//put
    public String groupName;//put
    public int page = 1;//put
    public int pageSize = 50;//put

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();

        add("groupCode", groupCode);
        add("groupName", groupName);
        // The int fields are sent as decimal strings, so page 2 becomes "2".
        add("page" , page + "");
        add("pageSize" , pageSize + "");
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190528007";
    }


}
