/*
 * Sends smsCode and then sequence to a fixed relative URL; both fields are read when getHttpParams
 * runs, so they must be set before it.
 */
package com.gardevo.util_ysy.http.verify_phone;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackVerifyCodeUp extends PackHttpUp {
    public String smsCode;
    public String sequence;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("smsCode", smsCode);
        add("sequence", sequence);

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20220415003";
    }
}
