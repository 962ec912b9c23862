/*
 * Builds the request that removes members from a discussion group. Callers add each member with
 * choseUser, then getHttpParams sends the collected list with groupId.
 */
package com.gardevo.util_ysy.http.team_delete_user;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
(OTS)移除讨论组成员
*/

public class PackTeamDeleteUserUp extends PackHttpUp {

    public String groupId;//put
    /**
     * Each element is an object holding tickoutUserId. Calls with "a" then "b" send
     * [{"tickoutUserId":"a"},{"tickoutUserId":"b"}] as one string.
     */
    public JSONArray tickoutUserIds = new JSONArray();//put
    public void choseUser(String personId){
        JSONObject it = new JSONObject();
        try {
            it.put("tickoutUserId", personId);
            tickoutUserIds.put(it);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        // Only nameValue is cleared here. tickoutUserIds keeps its entries between calls, and an
        // id chosen twice appears twice.
        nameValue.clear();
        add("groupId", groupId);
        add("tickoutUserIds", tickoutUserIds.toString());

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190830003";
    }


}
