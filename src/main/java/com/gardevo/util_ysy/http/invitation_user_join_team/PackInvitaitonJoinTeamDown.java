package com.gardevo.util_ysy.http.invitation_user_join_team;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to inviting users into a group (PackInvitaitonJoinTeamUp), also used for removing users (PackTeamDeleteUserUp).
 */
public class PackInvitaitonJoinTeamDown extends PackHttpDown {

    @Override
    public void fitData(String data) {
        try {
            // Callers only read code and errStr; the data object carries nothing they use.
            JSONObject object = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
