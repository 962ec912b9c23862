/*
 * Builds the organization-list request, which sends no parameters: it clears nameValue so values
 * left from an earlier use are dropped, and returns a fixed service path.
 */
package com.gardevo.util_ysy.http.search_org_list;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/*
(OTS)获取组织列表
*/

public class PackSearchOrgListUp extends PackHttpUp {

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190808001";
    }
}
