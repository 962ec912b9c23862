/*
 * Sends only rootKey, which starts at a preset value, to a fixed relative URL.
 */
package com.gardevo.util_ysy.http.work_info;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackMyWorkStationUp extends PackHttpUp {

    public String rootKey = "YOUR_ROOT_KEY";

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("rootKey", rootKey);

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20220507007";
    }
}
