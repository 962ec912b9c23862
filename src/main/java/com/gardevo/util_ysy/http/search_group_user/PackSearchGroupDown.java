/*
 * Turns the data array of a member-search reply into ItemUserInfo objects, one per element in the
 * server's order.
 */
package com.gardevo.util_ysy.http.search_group_user;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Members of the organisation asked for by PackSearchGroupUp.orgCode.
 */
public class PackSearchGroupDown extends PackHttpDown {
    public List<ItemUserInfo> dataList = new ArrayList<>();

    @Override
    public void fitData(String data) {
        try {
            // Cleared first, so text that is not a JSON array leaves an empty list rather than the
            // previous reply's members.
            dataList.clear();
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                ItemUserInfo userInfo = new ItemUserInfo();
                userInfo.fitData(obj);
                dataList.add(userInfo);
            }
        } catch (JSONException e) {
            // Parse errors are only printed; members read before the failure stay in dataList.
            e.printStackTrace();
        }
    }
}
