package com.gardevo.activity.activity_register;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to closing the account (PackUnRegisterUp). Success is told by code 0 alone.
 */
public class PackUnRegisterDown extends PackHttpDown {

    @Override
    public void fitData(String data) {
        try {
            // The caller only reads code; the data object carries nothing it uses.
            JSONObject object = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
