/*
 * Fills userInfo from the first element of a JSON array reply and ignores any later elements.
 */
package com.gardevo.util_ysy.http.search_org_detail;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackSearchOrgInfoDown extends PackHttpDown {

    public ItemUserInfo userInfo=new ItemUserInfo();

    @Override
    public void fitData(String data) {
        try {
            JSONArray jsonArray=new JSONArray(data);
            // An empty array makes getJSONObject(0) throw; the catch below absorbs it, and
            // userInfo stays as it was.
            JSONObject info=jsonArray.getJSONObject(0);
            userInfo.fitData(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
