/*
 * Request that sends one form parameter, parentOrgCode, to a fixed service path. The list is
 * cleared first, so each call carries only the current code.
 */
package com.gardevo.util_ysy.http.org_single_list;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackSingleOrgListUp extends PackHttpUp {

    /**
     * 上级组织code
     */
    public String parentOrgCode;

    @Override
    public String getUrl() {
        return "/spi?code=S20190611008";
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("parentOrgCode", parentOrgCode);
        return nameValue;
    }
}
