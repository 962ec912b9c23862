/*
 * Parses the token-check response. fitData reads each field from the JSON string, defaulting
 * loginIm and changeFlag to "0" and the rest to empty strings when missing. It also writes
 * indexUrl and token into the ConfigAppInfo singleton. The three boolean helpers read values set
 * by fitData, so they are meant to run after it.
 */
package com.gardevo.util_ysy.http.check_token;

import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONObject;

public class PackCheckTokenDown extends PackHttpDown {


    public String token, loginIm, isSuper, userId, rootOrg, pushMsg;
    public String imflag, changeFlag;

    @Override
    public void fitData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            token = jsonObject.optString("token");

            loginIm = jsonObject.optString("loginIm", "0");

            isSuper = jsonObject.optString("isSuper");
            userId = jsonObject.optString("userId");
            rootOrg = jsonObject.optString("rootOrg");
            imflag = jsonObject.optString("imflag");
            String indexUrl = jsonObject.optString("indexUrl");
            ConfigAppInfo.getInstance().setIndexUrl(indexUrl);
            changeFlag = jsonObject.optString("changeFlag", "0");
            pushMsg = jsonObject.optString("pushMsg");
            ConfigAppInfo.getInstance().setToken(token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowChangeOrg() {
        // trim lets a padded value such as " 1 " still count as on.
        return "1".equals(changeFlag.trim());
    }

    public boolean hasIm() {
        // Same rule as isShowChangeOrg, applied to imflag.
        return "1".equals(imflag.trim());
    }

    public boolean hasJpush() {
        // Matches when the push setting contains the substring anywhere, so a combined value
        // listing several push options also counts.
        return pushMsg != null && pushMsg.contains("jiguang");
    }
}
