package com.gardevo.util_ysy.http.is_friend;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whether PackIsFriendUp.frientUserId is already a friend of the current user.
 */
public class PackIsFriendDown extends PackHttpDown {
    /**
     * false until a successful reply says otherwise.
     */
    public boolean isExists;

    @Override
    public void fitData(String data) {
        try {
            JSONObject object = new JSONObject(data);
            isExists = object.optBoolean("isExists");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
