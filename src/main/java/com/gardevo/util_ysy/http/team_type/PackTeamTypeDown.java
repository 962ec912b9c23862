/*
 * Turns the team type reply, a JSON array of objects, into ItemTeamType entries in dataList,
 * keeping the array order.
 */
package com.gardevo.util_ysy.http.team_type;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackTeamTypeDown extends PackHttpDown{

    public List<ItemTeamType> dataList = new ArrayList<>();
    @Override
    public void fitData(String message) {

        try {
            // Cleared before parsing, so a second call replaces rather than appends; if parsing
            // fails partway, the entries read so far stay in the list.
            dataList.clear();
            JSONArray jsonArray = new JSONArray(message);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ItemTeamType t = new ItemTeamType();
                // The opt readers never throw on a missing key: an absent boolean becomes false,
                // an absent orderNum becomes 0 and an absent string becomes an empty string.
                t.valid = jsonObject.optBoolean("valid");
                t._default = jsonObject.optBoolean("default");
                t.name = jsonObject.optString("name");
                t.orderNum = jsonObject.optInt("orderNum");

                t.code = jsonObject.optString("code");
                t.headIcon = jsonObject.optString("headIcon");
                t.icon = jsonObject.optString("icon");
                dataList.add(t);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
