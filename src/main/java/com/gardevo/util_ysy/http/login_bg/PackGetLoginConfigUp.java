/*
 * Builds the login configuration request, sending only the rootKey field to a fixed endpoint path.
 */
package com.gardevo.util_ysy.http.login_bg;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackGetLoginConfigUp extends PackHttpUp {

    //开机页的项目id
    public String rootKey = "YOUR_ROOT_KEY";

    @Override
    public List<NameValuePair> getHttpParams() {
        // Clearing first means repeated calls send rootKey once.
        nameValue.clear();

        add("rootKey", rootKey);

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20220415001";
    }
}
