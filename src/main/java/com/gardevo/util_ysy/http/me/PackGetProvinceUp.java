/*
 * Top-level area request with no parent id; getHttpParams returns nameValue without clearing it,
 * unlike the city and district requests.
 */
package com.gardevo.util_ysy.http.me;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackGetProvinceUp extends PackHttpUp {


    @Override
    public List<NameValuePair> getHttpParams() {
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=9UN5XIMR_TLORY8UQ";
    }
}
