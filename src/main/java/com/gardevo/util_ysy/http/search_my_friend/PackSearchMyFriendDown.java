/*
 * Turns a JSON array reply into dataUser, with one ItemUserInfo filled from each array element.
 */
package com.gardevo.util_ysy.http.search_my_friend;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackSearchMyFriendDown extends PackHttpDown {
    public List<ItemUserInfo> dataUser=new ArrayList<>();

    @Override
    public void fitData(String data) {
        try {
            JSONArray jsonArray=new JSONArray(data);
            // The list is cleared only after the body parses as an array, so malformed input
            // leaves the previous results in place.
            dataUser.clear();
            for (int i=0;i<jsonArray.length();i++){
                // optJSONObject gives null for an element that is not an object, and that null is
                // passed on to ItemUserInfo.fitData rather than skipped.
                JSONObject jsonObject=jsonArray.optJSONObject(i);
                ItemUserInfo userInfo=new ItemUserInfo();
                userInfo.fitData(jsonObject);
                dataUser.add(userInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
