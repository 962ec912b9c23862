/*
 * Sends the rootOrg of the current user as rootOrgCode; the value is read from ConfigAppInfo each
 * time getHttpParams runs, so it follows later changes to the user info.
 */
package com.gardevo.util_ysy.http.work_info;

import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackWorkInfoUp_New extends PackHttpUp {

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("rootOrgCode", ConfigAppInfo.getInstance().getUserInfo().rootOrg);

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20220507001";
    }
}
