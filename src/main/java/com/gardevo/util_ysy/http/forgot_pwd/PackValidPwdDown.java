package com.gardevo.util_ysy.http.forgot_pwd;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to checking the current password (PackValidPwdUp). Code 0 means the password is right.
 */
public class PackValidPwdDown extends PackHttpDown {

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
