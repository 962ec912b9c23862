/*
 * Registers a push registration code for a user. The constructor stores both values, and
 * getHttpParams adds them with fixed pushType and isUnique values of "1".
 */
package com.gardevo.util_ysy.http.login;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackPostJpushRegisterCodeUp extends PackHttpUp {
    public String registerCode;
    public String userCode;

    /**
     * The argument order is userCode then registerCode, the reverse of the field declarations, so
     * swapped arguments still compile.
     */
    public PackPostJpushRegisterCodeUp(String userCode, String registerCode) {
        this.userCode=userCode;
        this.registerCode=registerCode;
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();

        add("userCode", userCode);
        add("registerCode", registerCode);
        add("pushType", "1");
        add("isUnique", "1");

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=getRegisterCode";
    }
}
