/*
 * Reads the qrCode string out of the JSON object in a refresh reply.
 */
package com.gardevo.util_ysy.http.reflush_code;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

public class PackReflushCodeDown extends PackHttpDown {

    public String qrCode;

    @Override
    public void fitData(String http) {

        try {
            JSONObject json = new JSONObject(http);
            qrCode = JsonUtil.getStringForEmpty(json, "qrCode");
        } catch (JSONException e) {
            // On malformed text the exception is only printed, and qrCode keeps its previous
            // value, which is null on a fresh instance.
            e.printStackTrace();
        }
    }
}
