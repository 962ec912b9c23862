package com.gardevo.activity.activity_register;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Asks for the categories a registration can pick from (industries). The code is not known from
 * the app, so it follows the descriptive codes (getTaskDatas, deleteFlow) used elsewhere.
 */
public class PackRegisterCategoryUp extends PackHttpUp {

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=getRegisterCategory";
    }
}
