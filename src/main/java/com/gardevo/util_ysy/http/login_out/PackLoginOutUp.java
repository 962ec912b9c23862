/*
 * Builds a request for a fixed endpoint with no parameters, since getHttpParams empties the shared
 * nameValue list before returning it.
 */
package com.gardevo.util_ysy.http.login_out;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackLoginOutUp extends PackHttpUp {

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190527006";
    }
}
