/*
 * Parses the login reply into public fields and pushes two of its values, indexUrl and the token,
 * into the ConfigAppInfo singleton so other code can read them there. The boolean helpers then
 * interpret the stored string flags. fitData must run before them, since every field starts as
 * null.
 */
package com.gardevo.util_ysy.http.login;

import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

public class PackLoginDown extends PackHttpDown {

    public String token;
    public String isSuper;
    public String userId;
    public String rootOrg;
    public String imflag;
    public String changeFlag;
    public String pushMsg;
    public String ukeyCode;
    public String loginIm;

    @Override
    public void fitData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            this.token = jsonObject.optString("token");
            // Absent loginIm and changeFlag default to "0", and other absent keys become "". After
            // fitData, the trim calls below therefore never meet null.
            this.loginIm = jsonObject.optString("loginIm","0");
            this.isSuper = jsonObject.optString("isSuper");
            this.userId = jsonObject.optString("userId");
            this.rootOrg = jsonObject.optString("rootOrg");
            this.imflag = jsonObject.optString("imflag");
            String indexUrl = jsonObject.optString("indexUrl");
            ConfigAppInfo.getInstance().setIndexUrl(indexUrl);

            this.changeFlag = jsonObject.optString("changeFlag", "0");
            this.pushMsg = jsonObject.optString("pushMsg");
            this.ukeyCode = jsonObject.optString("ukeyCode");

            ConfigAppInfo.getInstance().setToken(token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when loginIm, once trimmed, equals "1": for example " 1 " yields true and
     * "0" yields false.
     */
    public boolean notLoginIm(){
        if ("1".equals(loginIm.trim())){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 是否显示切换机构
     */
    public boolean isShowChangeOrg() {
        return "1".equals(changeFlag.trim());
    }

    public boolean hasIm() {
        return "1".equals(imflag.trim());
    }

    public boolean hasJpush() {
        // True when pushMsg contains the substring "jiguang" anywhere, as in "jiguang,other"; a
        // null pushMsg gives false.
        if (pushMsg != null && pushMsg.contains("jiguang")) {
            return true;
        } else {
            return false;
        }
    }

}
