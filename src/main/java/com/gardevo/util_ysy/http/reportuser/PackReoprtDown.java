/*
 * Extracts the result string from the JSON object in a report reply; on malformed text the
 * exception is printed and result keeps its earlier value.
 */
package com.gardevo.util_ysy.http.reportuser;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

public class PackReoprtDown extends PackHttpDown {

    public String result;


    @Override
    public void fitData(String http) {
        try {
            JSONObject json = new JSONObject(http);

            result = JsonUtil.getStringForEmpty(json, "result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
