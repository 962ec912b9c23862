package com.gardevo.util_ysy.http.forgot_pwd;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Checks the signed-in user's current password. The caller encrypts it before building the pack.
 * The code is not known from the app, so it follows the descriptive codes (getTaskDatas,
 * deleteFlow) used elsewhere.
 */
public class PackValidPwdUp extends PackHttpUp {
    public String password;

    public PackValidPwdUp(String password) {
        this.password = password;
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        // Sent as given; the user is known from the token.
        add("password", password);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=validPwd";
    }
}
