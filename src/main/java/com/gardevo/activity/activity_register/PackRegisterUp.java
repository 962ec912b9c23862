package com.gardevo.activity.activity_register;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Registers a person (name, phone and SMS code, as on the register screen) and, when orgName is
 * set, the organisation they create with its industry code. Unset fields are null and left out of
 * the form. The code is not known from the app, so it follows the descriptive codes
 * (getTaskDatas, deleteFlow) used elsewhere.
 */
public class PackRegisterUp extends PackHttpUp {
    public String userName;
    public String phone;
    public String smsCode;
    /**发送验证码时返回的 sequence*/
    public String sequence;
    public String orgName;
    /**IndustryType.code 的文本*/
    public String industryType;
    public String rootKey = "YOUR_ROOT_KEY";

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("userName", userName);
        add("phone", phone);
        add("smsCode", smsCode);
        add("sequence", sequence);
        add("orgName", orgName);
        add("industryType", industryType);
        add("rootKey", rootKey);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=register";
    }
}
