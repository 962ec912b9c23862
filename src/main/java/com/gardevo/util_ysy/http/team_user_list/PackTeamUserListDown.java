/*
 * Parses the group member reply, a JSON object with a groupUserVersion number and a list array,
 * into ItemTeamUser entries in dataList.
 */
package com.gardevo.util_ysy.http.team_user_list;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackTeamUserListDown extends PackHttpDown {

    public List<ItemTeamUser> dataList = new ArrayList<>();
    public int groupUserVersion = 0;
    @Override
    public void fitData(String message) {

        try {
            dataList.clear();
            JSONObject jsonObject = new JSONObject(message);
            // getInt throws when groupUserVersion is missing or not a number, which skips the
            // whole list and leaves dataList empty after the clear above.
            groupUserVersion = jsonObject.getInt("groupUserVersion");
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                ItemTeamUser t = new ItemTeamUser();
                t.groupRole = JsonUtil.getStringForEmpty(jsonObject1,"groupRole");
                t.nickName = JsonUtil.getStringForEmpty(jsonObject1,"nickName");
                t.userName = JsonUtil.getStringForEmpty(jsonObject1,"userName");
                t.userId = JsonUtil.getStringForEmpty(jsonObject1,"userId");
                t.userPhoto = JsonUtil.getStringForEmpty(jsonObject1,"userPhoto");
                // The raw photo value is replaced by whatever the inherited getPhoto returns for
                // it.
                t.userPhoto = getPhoto(t.userPhoto);
                t.relationId = JsonUtil.getStringForEmpty(jsonObject1,"relationId");
                // 群主排在首位
                if ("1".equals(t.groupRole)) {
                    // With two role "1" members, the later one in the array ends up first, because
                    // each insert at index 0 pushes the earlier one back.
                    dataList.add(0,t);
                } else {
                    dataList.add(t);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
