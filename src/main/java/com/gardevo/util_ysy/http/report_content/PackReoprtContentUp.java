/*
 * Requests the report reason list: getHttpParams empties the shared nameValue list and returns it
 * with no pairs.
 */
package com.gardevo.util_ysy.http.report_content;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackReoprtContentUp extends PackHttpUp {

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20210427002";
    }
}
