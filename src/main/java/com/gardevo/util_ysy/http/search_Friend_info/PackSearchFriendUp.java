/*
 * Builds the single-user lookup request: after emptying the shared list it sends frientUserId as
 * decimal text, 0 when unset, plus a searchType pair.
 */
package com.gardevo.util_ysy.http.search_Friend_info;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackSearchFriendUp extends PackHttpUp {

    public int frientUserId;
    public int searchType = 2;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("frientUserId", "" + frientUserId);
        add("searchType", "" + 1);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190611001";
    }
}
