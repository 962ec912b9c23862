/*
 * Carries a phone number, SMS code and sequence value from the constructor. It sends them with the
 * rootKey field as four parameters to a fixed endpoint path.
 */
package com.gardevo.util_ysy.http.login;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackLoginSmsUp extends PackHttpUp {
    public String phone;
    public String smsCode;
    public String sequence;

    /**
     * rootKey is not a constructor argument, so it keeps this default unless a caller assigns the
     * field.
     */
    public String rootKey = "YOUR_ROOT_KEY";

    public PackLoginSmsUp(String phone, String smsCode, String sequence) {
        this.phone = phone;
        this.smsCode = smsCode;
        this.sequence = sequence;
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("phone", phone);
        add("smsCode", smsCode);
        add("sequence", sequence);
        add("rootKey", rootKey);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=VC3FV5XR_9XSHKZ41";
    }
}
