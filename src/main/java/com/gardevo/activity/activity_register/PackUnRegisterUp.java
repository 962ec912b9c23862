package com.gardevo.activity.activity_register;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Closes the signed-in user's account after an SMS check. The code is not known from the app, so
 * it follows the descriptive codes (getTaskDatas, deleteFlow) used elsewhere.
 */
public class PackUnRegisterUp extends PackHttpUp {
    public String smsCode;
    public String sequence;
    public String userId;

    /**
     * HttpMethods.unregisterAccount names its arguments (phone, code, id_user), but its only caller
     * passes the SMS code, the sequence and the user id, in that order.
     */
    public PackUnRegisterUp(String smsCode, String sequence, String userId) {
        this.smsCode = smsCode;
        this.sequence = sequence;
        this.userId = userId;
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("smsCode", smsCode);
        add("sequence", sequence);
        add("userId", userId);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=unRegister";
    }
}
