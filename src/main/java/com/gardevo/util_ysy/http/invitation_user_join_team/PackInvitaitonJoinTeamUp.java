/*
 * Builds a request that sends a group id and a list of user ids to a fixed endpoint path. The ids
 * are packed into one JSON array string parameter.
 */
package com.gardevo.util_ysy.http.invitation_user_join_team;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackInvitaitonJoinTeamUp extends PackHttpUp {
    public String groupId;
    public String recvUserId;
    public List<String> userList;

    {
        // This instance initializer keeps userList non-null, so getHttpParams can loop without a
        // check. An empty list yields the string "[]".
        userList = new ArrayList<>();
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("groupId", groupId);
        JSONArray jsonArray = new JSONArray();

        // Each id becomes its own object: for example ["u1","u2"] gives
        // [{"recvUserId":"u1"},{"recvUserId":"u2"}].
        for (int i = 0; i < userList.size(); i++) {
            JSONObject obt = new JSONObject();
            try {
                obt.put("recvUserId", userList.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(obt);
        }

        add("recvUserIds", jsonArray.toString());
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190726002";
    }
}
