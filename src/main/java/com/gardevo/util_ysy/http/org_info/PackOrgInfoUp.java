/*
 * Request with no parameters: getHttpParams only clears the inherited list, so the fixed path from
 * getUrl is all that identifies it.
 */
package com.gardevo.util_ysy.http.org_info;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackOrgInfoUp extends PackHttpUp {
    @Override
    public String getUrl() {
        return "/spi?code=43GVAK30_60BJ2OXH";
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        return nameValue;
    }
}
