/*
 * Sends no parameters of its own: getHttpParams returns the inherited nameValue list as it stands,
 * without clearing it.
 */
package com.gardevo.util_ysy.http.reflush_code;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackReflushCodeUp extends PackHttpUp {
    @Override
    public List<NameValuePair> getHttpParams() {
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190716005";
    }
}
