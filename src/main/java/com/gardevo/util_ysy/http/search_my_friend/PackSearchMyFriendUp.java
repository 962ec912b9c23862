/*
 * Builds a request with a single userName parameter: getHttpParams empties nameValue and adds
 * userName as text, and getUrl returns a fixed service path.
 */
package com.gardevo.util_ysy.http.search_my_friend;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackSearchMyFriendUp extends PackHttpUp {

    public String userName;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("userName",""+userName);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190528005";
    }
}
