package com.gardevo.activity.activity_register;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account made by PackRegisterUp. The login screen takes it back as "name" and "pwd" and signs
 * in with it.
 */
public class PackRegisterDown extends PackHttpDown {
    public String userCode;
    public String password;

    @Override
    public void fitData(String data) {
        try {
            JSONObject object = new JSONObject(data);
            userCode = object.optString("userCode");
            password = object.optString("password");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
