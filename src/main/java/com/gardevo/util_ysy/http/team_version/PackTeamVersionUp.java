/*
 * Sends the userId field as its only parameter; set userId before getHttpParams is called, because
 * the value is read at that moment.
 */
package com.gardevo.util_ysy.http.team_version;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackTeamVersionUp extends PackHttpUp {
    public String userId;
    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("userId",userId);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190606005";
    }
}
