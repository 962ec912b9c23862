/*
 * Builds a request with no parameters: getHttpParams only empties the shared nameValue list before
 * returning it, and getUrl returns a fixed service path.
 */
package com.gardevo.util_ysy.http.search_my_info;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackSearchMyInfoUp extends PackHttpUp {
    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190613001";
    }
}
