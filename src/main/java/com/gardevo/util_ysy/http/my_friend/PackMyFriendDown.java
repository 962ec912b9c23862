/*
 * Converts a JSON array of friend records into ItemFriend objects in dataList, reading fewer
 * fields than PackMyAllFriendDown and taking userId from "frientUserId".
 */
package com.gardevo.util_ysy.http.my_friend;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackMyFriendDown extends PackHttpDown {

    public List<ItemFriend> dataList = new ArrayList<>();

    @Override
    public void fitData(String data) {
        try {
            // Cleared first so that a reused instance holds only the latest response; after a
            // JSONException it keeps the items parsed before the failure.
            dataList.clear();
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                ItemFriend message = new ItemFriend();
                message.groupName = JsonUtil.getStringForEmpty(json, "groupName");
                message.nickName = JsonUtil.getStringForEmpty(json, "nickName");
                message.userName = JsonUtil.getStringForEmpty(json, "frientUserName");
                // optInt gives 0 if frientUserId is absent or not a number, so "abc" becomes 0.
                message.userId = json.optInt("frientUserId");
                message.memberCnt = JsonUtil.getStringForEmpty(json, "memberCnt");
                message.groupQrCode = JsonUtil.getStringForEmpty(json, "groupQrCode");
                // Failures while reading userPhoto or inside getPhoto are printed and skipped, so
                // the item is still added with groupPhoto null.
                try {
                    message.groupCode = JsonUtil.getStringForEmpty(json, "userPhoto");
                    message.groupPhoto = getPhoto(JsonUtil.getStringForEmpty(json, "userPhoto"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                message.groupPhotoJR = JsonUtil.getStringForEmpty(json, "userPhoto");
                // Replaces the userPhoto value assigned to groupCode above.
                message.groupCode = JsonUtil.getStringForEmpty(json, "groupCode");
                message.rootKey = JsonUtil.getStringForEmpty(json, "rootKey");
                message.isvalidate = JsonUtil.getStringForEmpty(json, "isvalidate");
                message.relationId = JsonUtil.getStringForEmpty(json, "relationId");
                dataList.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
