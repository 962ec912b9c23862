/*
 * Handles the delete response: fitData only parses the text as a JSON object, keeps nothing, and
 * prints the stack trace when the text isn't valid JSON.
 */
package com.gardevo.util_ysy.http.collect_delete;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

public class PackCollectDeleteDown extends PackHttpDown {

    @Override
    public void fitData(String strResponse) {
        try {
            JSONObject jsonObject = new JSONObject(strResponse);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
