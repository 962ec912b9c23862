/*
 * Builds a paged friend request from public fields the caller sets before getHttpParams. It sends
 * page and isvalidate as decimal strings, both 0 unless set, along with userName.
 */
package com.gardevo.util_ysy.http.my_friend;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackMyFriendUp extends PackHttpUp {

    public int page;

    public int isvalidate;

    public String userName;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("page", "" + page);
        add("isvalidate", "" + isvalidate);
        add("userName", userName);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190528005";
    }
}
