/*
 * Reads num and sequence from a JSON object reply; missing keys give empty strings, and text that
 * is not a JSON object leaves both fields unchanged.
 */
package com.gardevo.util_ysy.http.verify_phone;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONObject;

public class PackVerifyPhoneDown extends PackHttpDown {

    public String num;
    public String sequence;
    @Override
    public void fitData(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            num = jsonObject.optString("num");
            sequence = jsonObject.optString("sequence");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
