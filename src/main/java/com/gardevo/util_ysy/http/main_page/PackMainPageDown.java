/*
 * Reads the single "url" field from a JSON object into url; if the data is not a valid JSON
 * object, the exception is printed and url keeps its previous value.
 */
package com.gardevo.util_ysy.http.main_page;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

public class PackMainPageDown extends PackHttpDown {

    public String url;

    @Override
    public void fitData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            url = JsonUtil.getStringForEmpty(jsonObject, "url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
