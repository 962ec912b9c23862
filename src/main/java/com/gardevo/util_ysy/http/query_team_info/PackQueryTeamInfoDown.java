/*
 * Turns the JSON text of a team-info reply into the ItemGroupInfo held in userInfo, by parsing the
 * whole text as one object and handing it to userInfo.fitData.
 */
package com.gardevo.util_ysy.http.query_team_info;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_my_info.ItemGroupInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PackQueryTeamInfoDown extends PackHttpDown {

    public ItemGroupInfo userInfo = new ItemGroupInfo();

    @Override
    public void fitData(String http) {
        try {
            JSONObject json = new JSONObject(http);
            userInfo.fitData(json);
        } catch (JSONException e) {
            // If the text is not a JSON object, the exception is only printed and userInfo keeps
            // its earlier values.
            e.printStackTrace();
        }
    }

}
