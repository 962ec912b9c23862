/*
 * Request for the app configuration. It carries no parameters, so getHttpParams only empties the
 * inherited list and returns it.
 */
package com.gardevo.util_ysy.http.app_config;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackAppConfigUp extends PackHttpUp {
    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190611017";
    }
}
