/*
 * Parses the reply text as a JSON array inside a try block; text that is not a valid array only
 * prints a stack trace.
 */
package com.gardevo.util_ysy.http.team_version;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONArray;
import org.json.JSONException;

public class PackTeamVersionDown extends PackHttpDown {

    @Override
    public void fitData(String message) {

        try {
            JSONArray jsonArray = new JSONArray(message);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
