/*
 * Only parses the reply to a group notice request as a JSON object; no field is stored, and a
 * parse failure is printed, not thrown.
 */
package com.gardevo.util_ysy.http.release_group_noti;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

public class PackReleaseGroupNotiDown extends PackHttpDown {
    @Override
    public void fitData(String http) {
        try {
            JSONObject json = new JSONObject(http);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
