/*
 * Request switching organization. rootOrg names the target organization and oprUserId the acting
 * user, and both are rebuilt into form pairs on each getHttpParams call.
 */
package com.gardevo.util_ysy.http.change_org;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackChangeOrgUp extends PackHttpUp {
    public String oprUserId;
    public String rootOrg;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("rootOrg", rootOrg);
        add("oprUserId", oprUserId);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190719001";
    }
}
