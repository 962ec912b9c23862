package com.gardevo.util_ysy.http.search_team;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.my_team.ItemTeam;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Groups whose name or code matches PackSearchTeamListUp, one page of them.
 */
public class PackSearchTeamListDown extends PackHttpDown {
    public List<ItemTeam> dataList = new ArrayList<>();

    @Override
    public void fitData(String data) {
        try {
            dataList.clear();
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                ItemTeam team = new ItemTeam();
                team.fitData(obj);
                // The search screen shows each group as a user row and applies to join with that
                // row's userId, so the group id is carried there (ItemTeam.fitData leaves userId
                // unset).
                team.userId = team.groupId;
                dataList.add(team);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
