/*
 * Reads the "qrCode" field from a JSON object into qrCode; on invalid JSON the exception is
 * printed and qrCode keeps whatever value it had before.
 */
package com.gardevo.util_ysy.http.my_code;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

public class PackMyCodeDown extends PackHttpDown {

    public String qrCode;

    @Override
    public void fitData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            qrCode = JsonUtil.getStringForEmpty(jsonObject, "qrCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
