/*
 * Parses the my-collections response, whose top level is a JSON array, into collectList. fitData
 * clears the list, then builds one ItemCollect for each array element and copies its keys with
 * optString, so a missing key becomes an empty string. The list object is reused across calls, so
 * a caller holding a reference sees the new contents.
 */
package com.gardevo.util_ysy.http.collect_my;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackMyCollectDown extends PackHttpDown {

    public List<ItemCollect> collectList = new ArrayList<>();

    @Override
    public void fitData(String strResponse) {

        try {
            // Clearing first makes a second response replace the list instead of adding to it; if
            // the text isn't a JSON array, the list is left empty.
            collectList.clear();
            JSONArray jsonArray = new JSONArray(strResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                ItemCollect item = new ItemCollect();
                item.content = jsonObject.optString("content");
                item.createTime = jsonObject.optString("createTime");
                item.title = jsonObject.optString("title");
                item.isDel = jsonObject.optString("isDel");
                item.collectType = jsonObject.optString("collectType");
                item.remark = jsonObject.optString("remark");
                item.file = jsonObject.optString("file");
                item.userId = jsonObject.optString("userId");
                item.orderNum = jsonObject.optString("orderNum");
                item.Id = jsonObject.optString("Id");
                item.rootOrg = jsonObject.optString("rootOrg");
                item.creator = jsonObject.optString("creator");
                // Items keep the order of the array, so index i in collectList matches element i
                // of the response.
                collectList.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
