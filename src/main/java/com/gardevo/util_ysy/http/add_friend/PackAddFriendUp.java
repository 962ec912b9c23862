/*
 * Request for adding a friend. The caller sets the target user id and the accompanying message,
 * and getHttpParams sends both under these exact field names.
 */
package com.gardevo.util_ysy.http.add_friend;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackAddFriendUp extends PackHttpUp {
    public String frientUserId;
    //添加信息
    public String appendInfo;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("frientUserId", frientUserId);
        add("appendInfo", appendInfo);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190611005";
    }
}
