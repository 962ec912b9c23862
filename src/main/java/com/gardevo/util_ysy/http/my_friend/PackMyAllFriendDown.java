/*
 * Converts a JSON array of contact records into ItemFriend objects held in dataList, in the
 * server's order. It reads more fields than PackMyFriendDown, including post, organisation, phone
 * and work-status data. It also takes userId from the "userId" key rather than "frientUserId".
 */
package com.gardevo.util_ysy.http.my_friend;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackMyAllFriendDown extends PackHttpDown {

    /**
     * Reused for each response: fitData clears it before parsing.
     */
    public List<ItemFriend> dataList = new ArrayList<>();

    @Override
    public void fitData(String data) {
        try {
            dataList.clear();
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                ItemFriend message = new ItemFriend();
                message.groupName = JsonUtil.getStringForEmpty(json, "groupName");

                message.nickName = JsonUtil.getStringForEmpty(json, "nickName");

                message.userName = JsonUtil.getStringForEmpty(json, "frientUserName");

                // optInt yields 0 when userId is missing or not numeric.
                message.userId = json.optInt("userId");

                message.memberCnt = JsonUtil.getStringForEmpty(json, "memberCnt");
                message.groupQrCode = JsonUtil.getStringForEmpty(json, "groupQrCode");

                // Any exception here, whether from reading userPhoto or from getPhoto, is printed
                // and skipped, so the item is still added with groupPhoto left null.
                try {
                    message.groupCode = JsonUtil.getStringForEmpty(json, "userPhoto");
                    message.groupPhoto = getPhoto(JsonUtil.getStringForEmpty(json, "userPhoto"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                message.groupPhotoJR = JsonUtil.getStringForEmpty(json, "userPhoto");
                // This overwrites the groupCode set from userPhoto above, so the "groupCode" key's
                // value is what the item keeps.
                message.groupCode = JsonUtil.getStringForEmpty(json, "groupCode");
                message.rootKey = JsonUtil.getStringForEmpty(json, "rootKey");
                message.isvalidate = JsonUtil.getStringForEmpty(json, "isvalidate");
                message.relationId = JsonUtil.getStringForEmpty(json, "relationId");
                message.postName = JsonUtil.getStringForEmpty(json, "postName");
                message.orgName = JsonUtil.getStringForEmpty(json, "orgName");
                message.tel = JsonUtil.getStringForEmpty(json, "tel");
                message.workStatus = JsonUtil.getStringForEmpty(json, "workStatus");
                message.workStatusIcon = JsonUtil.getStringForEmpty(json, "workStatusIcon");
                message.statusExpire = JsonUtil.getStringForEmpty(json, "statusExpire");//字符串
                message.statusExpireFlag = JsonUtil.getStringForEmpty(json, "statusExpireFlag");
                dataList.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
