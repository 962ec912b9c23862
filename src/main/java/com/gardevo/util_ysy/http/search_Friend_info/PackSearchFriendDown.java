/*
 * Parses a friend lookup reply into userInfo by passing the parsed JSON object to
 * ItemUserInfo.fitData.
 */
package com.gardevo.util_ysy.http.search_Friend_info;

import android.text.TextUtils;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

public class PackSearchFriendDown extends PackHttpDown {

    public ItemUserInfo userInfo=new ItemUserInfo();

    @Override
    public void fitData(String http) {

        try {
            // TextUtils.isEmpty is true for null or an empty string, so an empty reply skips
            // parsing and userInfo keeps its current values.
            if(!TextUtils.isEmpty(http)){

                JSONObject json = new JSONObject(http);
                userInfo.fitData(json);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
