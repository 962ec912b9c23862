/*
 * Turns the data array of an application-list reply into ItemApply objects. It makes one per
 * element, keeps the server's order and fills each through ItemApply.fitData.
 */
package com.gardevo.util_ysy.http.apply_list;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applications of the type asked for by PackGetApplyListUp.validateTpye ("1" friends, "2" groups),
 * in the server's order.
 */
public class PackGetApplyListDown extends PackHttpDown {
    public List<ItemApply> applyList = new ArrayList<>();

    @Override
    public void fitData(String data) {
        try {
            // Cleared first so a reused instance never mixes two responses; if data is not a JSON
            // array, the list stays empty.
            applyList.clear();
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                ItemApply item = new ItemApply();
                item.fitData(obj);
                applyList.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
