/*
 * Builds the request for a work-status update. The constructor stores the four string values, and
 * getHttpParams turns them into form pairs that are posted to the fixed path returned by getUrl.
 */
package com.gardevo.util_ysy.http;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackUpdateWorkStateUp extends PackHttpUp {
    public String workStatus, workStatusIcon, statusExpireFlag, statusExpire;

    public PackUpdateWorkStateUp(String workStatus, String workStatusIcon, String statusExpireFlag, String statusExpire) {
        this.workStatus = workStatus;
        this.workStatusIcon = workStatusIcon;
        this.statusExpireFlag = statusExpireFlag;
        this.statusExpire = statusExpire;
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        // Clearing the inherited list first stops repeated calls from adding the same four pairs
        // twice.
        nameValue.clear();
        add("workStatusIcon", workStatusIcon);
        add("workStatus", workStatus);
        add("statusExpireFlag", statusExpireFlag);
        add("statusExpire", statusExpire);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=SK5T1K93_37TDGZI6";
    }
}
