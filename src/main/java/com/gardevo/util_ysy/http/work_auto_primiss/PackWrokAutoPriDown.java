/*
 * Parses the reply as a JSON object and keeps nothing from it; any exception during parsing only
 * prints a stack trace.
 */
package com.gardevo.util_ysy.http.work_auto_primiss;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONObject;

public class PackWrokAutoPriDown extends PackHttpDown {
    @Override
    public void fitData(String message) {

        try {
            JSONObject jsonObject = new JSONObject(message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
