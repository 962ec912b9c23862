package com.gardevo.util_ysy.http.delete_friend;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Removes a friend. The code is not known from the app, so it follows the descriptive codes
 * (getTaskDatas, deleteFlow) used elsewhere.
 */
public class PackDeleteFriendUp extends PackHttpUp {
    public String frientUserId;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        // Same key spelling as PackAddFriendUp and PackIsFriendUp.
        add("frientUserId", frientUserId);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=deleteFriend";
    }
}
