package com.gardevo.util_ysy.http.enum_option;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Asks which rows the "mine" page shows. The code is not known from the app, so it follows the
 * descriptive codes (getTaskDatas, deleteFlow) used elsewhere.
 */
public class PackEnumOptionUp extends PackHttpUp {

    @Override
    public List<NameValuePair> getHttpParams() {
        // No parameters; cleared so a reused instance sends none.
        nameValue.clear();
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=getEnumOptions";
    }
}
