/*
 * Builds a search request: getHttpParams rebuilds the shared nameValue list with userName and
 * userCode on every call, and getUrl returns a fixed service path.
 */
package com.gardevo.util_ysy.http.search_friend_use_name_or_id;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackSearchUserNameOrIdUp extends PackHttpUp {
    /**
     * Both fields start as empty strings, so an unset field is never null when passed to add.
     */
    public String userName="";
    public String userCode="";
    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("userName",userName);
        add("userCode",userCode);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190611006";
    }
}
