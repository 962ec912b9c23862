package com.gardevo.util_ysy.http.login_bg;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reply to PackGetLoginBgUp, the set of login backgrounds. No caller reads any of it yet.
 */
public class PackGetLoginBgDown extends PackHttpDown {

    @Override
    public void fitData(String data) {
        try {
            // Parse failures are only printed; no field is filled from the body.
            JSONArray list = new JSONArray(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
