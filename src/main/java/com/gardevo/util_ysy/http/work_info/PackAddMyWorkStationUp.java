/*
 * Adds one module by sending rootKey, reqUserId, moduleId and orderNum in that order; each keeps
 * its preset value or empty string until the caller sets it.
 */
package com.gardevo.util_ysy.http.work_info;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackAddMyWorkStationUp extends PackHttpUp {
    public String rootKey = "YOUR_ROOT_KEY";
    public String reqUserId = "";
    public String moduleId = "";
    public String orderNum = "";

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("rootKey", rootKey);
        add("reqUserId", reqUserId);
        add("moduleId", moduleId);
        add("orderNum", orderNum);

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190611015";
    }
}
