/*
 * Asks for the districts of one city by sending areaCityId, the same field City.getId returns, so
 * a chosen city's id can be passed straight into the constructor.
 */
package com.gardevo.util_ysy.http.me;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackGetDistrictUp extends PackHttpUp {

    private String areaCityId;

    public PackGetDistrictUp(String areaCityId) {
        this.areaCityId = areaCityId;
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("areaCityId", areaCityId);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=9UN5XIMR_3QP0NA7G";
    }
}
