/*
 * Parses the team delete reply as a JSON array. A body that is not an array raises a
 * JSONException, which is printed.
 */
package com.gardevo.util_ysy.http.team_delete;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONArray;
import org.json.JSONException;

public class PackTeamDeleteDown extends PackHttpDown {
    @Override
    public void fitData(String jsons) {
        try {
            JSONArray list = new JSONArray(jsons);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
