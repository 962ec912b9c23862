/*
 * Turns a JSON array of tab records into MainTabItem objects in dataList, keeping the server's
 * order and dropping any record whose displayType is "0".
 */
package com.gardevo.util_ysy.http.main_btn_sort;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackMainBtnSortDown extends PackHttpDown {

    /**
     * Reused across calls: fitData clears it first, so it only ever holds the latest response.
     */
    public List<MainTabItem> dataList = new ArrayList<>();

    @Override
    public void fitData(String data) {
        try {
            dataList.clear();
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // For example, entries with displayType "0", "1" and "2" yield two items; orderNum
                // is stored, but no sorting is done here.
                if(!JsonUtil.getStringForEmpty(json, "displayType").equals("0")){
                    MainTabItem message = new MainTabItem();
                    message.menuCode = JsonUtil.getStringForEmpty(json, "menuCode");
                    message.menuIcon = JsonUtil.getStringForEmpty(json, "menuIcon");
                    message.menuIconSelected = JsonUtil.getStringForEmpty(json, "menuIconSelected");
                    message.remark = JsonUtil.getStringForEmpty(json, "remark");
                    // optInt gives 0 when orderNum is missing or not a number.
                    message.orderNum = json.optInt("orderNum");
                    message.Id = JsonUtil.getStringForEmpty(json, "Id");
                    message.url = JsonUtil.getStringForEmpty(json, "url");
                    message.urlType = JsonUtil.getStringForEmpty(json, "urlType");
                    message.menuName = JsonUtil.getStringForEmpty(json, "menuName");
                    message.displayType = JsonUtil.getStringForEmpty(json, "displayType");
                    dataList.add(message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
