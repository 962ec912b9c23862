package com.gardevo.util_ysy.http.forgot_pwd;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to resetting a forgotten password (PackForgotPwdUp).
 */
public class PackForgotPwdDown extends PackHttpDown {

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
