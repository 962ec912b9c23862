package com.gardevo.util_ysy.http.change_org;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to switching the user's current organisation (PackChangeOrgUp).
 */
public class PackChangeOrgDown extends PackHttpDown {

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
