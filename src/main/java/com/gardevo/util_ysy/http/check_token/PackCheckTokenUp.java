/*
 * Request for a token check that sends a single checkType value, starting at "0", which callers
 * may change before getHttpParams builds the pair.
 */
package com.gardevo.util_ysy.http.check_token;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackCheckTokenUp extends PackHttpUp {
    public String checkType = "0";

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("checkType", checkType);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20200527002";
    }
}
