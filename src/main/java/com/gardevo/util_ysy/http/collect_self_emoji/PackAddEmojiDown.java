/*
 * Reads the add response, storing the lowercase "id" key in id; the edit response uses "Id"
 * instead. Unparsable text leaves id unchanged.
 */
package com.gardevo.util_ysy.http.collect_self_emoji;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

public class PackAddEmojiDown extends PackHttpDown {

    public String id;

    @Override
    public void fitData(String strResponse) {
        try {
            JSONObject jsonObject = new JSONObject(strResponse);
            id = jsonObject.optString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
