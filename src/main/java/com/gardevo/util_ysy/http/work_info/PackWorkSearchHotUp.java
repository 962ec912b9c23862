/*
 * Takes no parameters: getHttpParams returns the inherited list just cleared, and getUrl returns a
 * fixed relative URL.
 */
package com.gardevo.util_ysy.http.work_info;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackWorkSearchHotUp extends PackHttpUp {

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20220507006";
    }
}
