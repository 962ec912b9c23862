/*
 * Builds a request that carries one orgCode value: getHttpParams empties nameValue and adds
 * orgCode as text, and getUrl returns a fixed service path.
 */
package com.gardevo.util_ysy.http.search_group_user;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackSearchGroupUp extends PackHttpUp {
    public String orgCode;
    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("orgCode",""+orgCode);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190611007";
    }
}
