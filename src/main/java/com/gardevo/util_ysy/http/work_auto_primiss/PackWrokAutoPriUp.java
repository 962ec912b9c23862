/*
 * Takes no parameters: getHttpParams clears the inherited list and returns it, and getUrl returns
 * a fixed relative URL.
 */
package com.gardevo.util_ysy.http.work_auto_primiss;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackWrokAutoPriUp extends PackHttpUp {

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20200525001";
    }
}
