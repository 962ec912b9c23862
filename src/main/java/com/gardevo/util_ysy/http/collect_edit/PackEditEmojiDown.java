/*
 * Reads the edit response into id, taken from the capitalised "Id" key. A missing key gives an
 * empty string, and unparsable text leaves id unchanged.
 */
package com.gardevo.util_ysy.http.collect_edit;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

public class PackEditEmojiDown extends PackHttpDown {

    public String id;

    @Override
    public void fitData(String strResponse) {
        try {
            JSONObject jsonObject = new JSONObject(strResponse);
            id = jsonObject.optString("Id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
