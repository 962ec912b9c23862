/*
 * Builds the my-collections request, sending only collectType, which is empty by default, to a
 * fixed service path; getHttpParams clears the inherited list before adding it.
 */
package com.gardevo.util_ysy.http.collect_my;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackMyCollectUp extends PackHttpUp {

    public String collectType = "";

    @Override
    public String getUrl() {
        return "/spi?code=S20190716006";
    }


    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("collectType",collectType);
        return nameValue;
    }
}
