package com.gardevo.util_ysy.http.create_team;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The new group's id; callers open its chat or settings with it.
 */
public class PackCreateTeamDown extends PackHttpDown {
    public int groupId;

    @Override
    public void fitData(String data) {
        try {
            JSONObject object = new JSONObject(data);
            // optInt also accepts the id sent as text, e.g. "1001".
            groupId = object.optInt("groupId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
