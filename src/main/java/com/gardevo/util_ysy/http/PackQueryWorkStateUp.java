/*
 * Request pack that sends a user id as its single userId name-value parameter to a fixed path;
 * queryWorkState fills it from the current user info.
 */
package com.gardevo.util_ysy.http;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackQueryWorkStateUp extends PackHttpUp {
    public String userId;

    public PackQueryWorkStateUp(String userId) {
        this.userId = userId;
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        // Clearing first keeps repeated calls from piling up duplicate userId entries in the
        // shared nameValue list.
        nameValue.clear();
        add("userId", userId);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=SK5T1K93_1HEWG0RS";
    }
}
