/*
 * Handles the response to saving a collected item. fitData only checks that the text parses as a
 * JSON object, keeps nothing from it, and prints the stack trace when it fails. getAppSize and
 * getAppPath read the appFile key of a given object the same way as the version-check response
 * does.
 */
package com.gardevo.util_ysy.http.collect;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackCollectDown extends PackHttpDown {

    @Override
    public void fitData(String strResponse) {
        try {
            JSONObject jsonObject = new JSONObject(strResponse);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses appFile as a JSON array and returns the first element's size, or 0 when it isn't an
     * array or the array is empty.
     */
    private long getAppSize(JSONObject jsonObject) {
        String value = jsonObject.optString("appFile");
        long size = 0L;
        try {
            JSONArray jsonArray = new JSONArray(value);
            if(jsonArray.length() > 0 ){
                JSONObject jsonObject1 = jsonArray.optJSONObject(0);
                size = jsonObject1.optLong("size");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * Returns the first element's path from the appFile array, or the raw appFile text when it
     * isn't a non-empty array.
     */
    public String getAppPath(JSONObject jsonObject) {
        String value = jsonObject.optString("appFile");
        String myString = value;
        try {
            JSONArray jsonArray = new JSONArray(value);
            if(jsonArray.length() > 0 ){
                JSONObject jsonObject1 = jsonArray.optJSONObject(0);
                myString = jsonObject1.optString("path");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return myString;
    }

}
