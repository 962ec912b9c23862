package com.gardevo.util_ysy.http.join_team;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to applying to join a group (PackJoinTeamUp).
 */
public class PackJoinTeamDown extends PackHttpDown {

    @Override
    public void fitData(String data) {
        try {
            // Callers only read code and errStr; the data object carries nothing they use.
            JSONObject object = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
