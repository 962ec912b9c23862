package com.gardevo.util_ysy.http.forgot_pwd;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Binds a new phone number after it was verified by SMS. The code is not known from the app, so
 * it follows the descriptive codes (getTaskDatas, deleteFlow) used elsewhere.
 */
public class PackChangePhoneUp extends PackHttpUp {
    public String smsCode;
    public String sequence;
    public String phone;
    public String oldPhone;

    /**
     * HttpMethods.changePhone names its arguments (code, phone, id_org, id_user), but its only
     * caller passes the SMS code, the sequence, the new number and the old number, in that order.
     */
    public PackChangePhoneUp(String smsCode, String sequence, String phone, String oldPhone) {
        this.smsCode = smsCode;
        this.sequence = sequence;
        this.phone = phone;
        this.oldPhone = oldPhone;
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("smsCode", smsCode);
        add("sequence", sequence);
        add("phone", phone);
        add("oldPhone", oldPhone);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=changePhone";
    }
}
