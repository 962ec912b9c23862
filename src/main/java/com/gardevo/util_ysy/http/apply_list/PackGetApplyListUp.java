/*
 * Request for the application list, filtered by one value. That value is sent under the spelling
 * validateTpye, so the name must stay exactly as written.
 */
package com.gardevo.util_ysy.http.apply_list;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackGetApplyListUp extends PackHttpUp {

    public String validateTpye;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("validateTpye", validateTpye);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190812002";
    }
}
