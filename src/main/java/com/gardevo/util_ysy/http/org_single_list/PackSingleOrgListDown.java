/*
 * Turns the data array of an organisation-list reply into ItemOrgRoot objects, one per element and
 * in the same order.
 */
package com.gardevo.util_ysy.http.org_single_list;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Organisations directly under PackSingleOrgListUp.parentOrgCode, each filled by
 * ItemOrgRoot.fillData.
 */
public class PackSingleOrgListDown extends PackHttpDown {
    public List<ItemOrgRoot> dataList = new ArrayList<>();

    @Override
    public void fitData(String data) {
        try {
            // Cleared so a reused instance keeps only the latest reply.
            dataList.clear();
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                // An element that is not an object throws and ends the loop: elements before it
                // stay in dataList, and the rest are dropped.
                JSONObject obj = array.getJSONObject(i);
                ItemOrgRoot org = new ItemOrgRoot();
                org.fillData(obj);
                dataList.add(org);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
