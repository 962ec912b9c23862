/*
 * Request updating a friend entry. The caller sets the friend's id, display name and
 * importantFlag, and these are sent as three form pairs in that order to the path from getUrl.
 */
package com.gardevo.util_ysy.http.chage_friend_info;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackChangeFriendInfoUp extends PackHttpUp {

    public String frientUserId;
    public String frientUserName;
    public String importantFlag;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("frientUserId", frientUserId);
        add("frientUserName", frientUserName);
        add("importantFlag", importantFlag);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190611003";
    }

}
