/*
 * Builds a request that carries one user id under the key frientUserId and sends it to a fixed
 * endpoint path.
 */
package com.gardevo.util_ysy.http.is_friend;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackIsFriendUp extends PackHttpUp {

    public String frientUserId;

    @Override
    public List<NameValuePair> getHttpParams() {
        // Clearing first lets the same object be reused without stacking parameters from earlier
        // calls.
        nameValue.clear();
        add("frientUserId", frientUserId);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190620001";
    }
}
