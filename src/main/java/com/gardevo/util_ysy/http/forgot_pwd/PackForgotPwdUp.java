package com.gardevo.util_ysy.http.forgot_pwd;

import com.gardevo.util_ysy.ItemMainType;
import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Sets a new password after the phone was verified by SMS (PackVerifyPhoneUp gives sequence,
 * PackVerifyCodeUp checks smsCode). The code is not known from the app, so it follows the
 * descriptive codes (getTaskDatas, deleteFlow) used elsewhere.
 */
public class PackForgotPwdUp extends PackHttpUp {
    public String phone;
    public String smsCode;
    public String sequence;
    public String newpsw;
    public String rootKey = "YOUR_ROOT_KEY";

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("phone", phone);
        add("smsCode", smsCode);
        add("sequence", sequence);
        // Encrypted like the login password, so the server reads both alike; if encryption
        // fails the plain password is sent.
        String pwd = newpsw;
        try {
            pwd = ItemMainType.DigestUtils.encryptByAes("YOUR_AES_KEY_16B", newpsw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        add("newpsw", pwd);
        add("rootKey", rootKey);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=forgotPwd";
    }
}
