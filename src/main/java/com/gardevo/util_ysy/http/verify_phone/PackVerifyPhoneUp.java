/*
 * Sends phone and rootKey to a fixed relative URL; rootKey starts with a preset value that callers
 * may overwrite before getHttpParams reads it.
 */
package com.gardevo.util_ysy.http.verify_phone;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackVerifyPhoneUp extends PackHttpUp {
    public String phone;
    public String rootKey = "YOUR_ROOT_KEY";

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("phone", phone);
        add("rootKey", rootKey);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20220415002";
    }
}
