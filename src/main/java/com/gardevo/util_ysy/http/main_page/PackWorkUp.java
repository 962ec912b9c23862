/*
 * Names a second fixed endpoint beside PackMainUp; getHttpParams returns nameValue without
 * clearing it, so entries added earlier through add stay in place.
 */
package com.gardevo.util_ysy.http.main_page;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackWorkUp extends PackHttpUp {

    @Override
    public List<NameValuePair> getHttpParams() {
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/api/IPLATFORM_9YURP8EG/Biz_WEGUK1MT";
    }
}
