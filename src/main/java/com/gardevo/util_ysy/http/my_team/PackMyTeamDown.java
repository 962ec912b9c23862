package com.gardevo.util_ysy.http.my_team;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The caller's teams or groups of the type asked for in PackMyTeamUp, one ItemTeam each.
 */
public class PackMyTeamDown extends PackHttpDown {
    public List<ItemTeam> dataList = new ArrayList<>();

    @Override
    public void fitData(String data) {
        try {
            // Cleared first so a reused instance never mixes two responses.
            dataList.clear();
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                ItemTeam team = new ItemTeam();
                team.fitData(obj);
                dataList.add(team);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
