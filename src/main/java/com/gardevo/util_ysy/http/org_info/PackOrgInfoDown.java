/*
 * Parses the response body as a JSON object and hands it to the OrgInfo created in the
 * constructor. A body that is not a valid JSON object only prints the error and leaves orgInfo
 * unchanged.
 */
package com.gardevo.util_ysy.http.org_info;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

public class PackOrgInfoDown extends PackHttpDown {
    /**
     * 组织信息相关
     */
    public OrgInfo orgInfo;

    public PackOrgInfoDown() {
        orgInfo = new OrgInfo();
    }

    @Override
    public void fitData(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            orgInfo.fitData(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
