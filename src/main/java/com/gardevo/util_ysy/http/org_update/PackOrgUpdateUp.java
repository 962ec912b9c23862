/*
 * Request carrying an organization code and a short name, both fixed in the constructor.
 */
package com.gardevo.util_ysy.http.org_update;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackOrgUpdateUp extends PackHttpUp {
    public String orgCode;
    public String orgName;

    public PackOrgUpdateUp(String orgCode, String shortName) {
        this.orgCode = orgCode;
        this.orgName = shortName;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20220429001";
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("orgCode", orgCode);
        // orgName holds the constructor's shortName argument and is sent under the key
        // shortOrgName.
        add("shortOrgName", orgName);
        return nameValue;
    }
}
