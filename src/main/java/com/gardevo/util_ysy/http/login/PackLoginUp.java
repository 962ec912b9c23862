/*
 * Builds the login request from userCode and password, then appends rootKey. Before adding it, the
 * password is replaced with the output of ItemMainType.DigestUtils.encryptByAes under a fixed key
 * string.
 */
package com.gardevo.util_ysy.http.login;

import com.gardevo.util_ysy.ItemMainType;
import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackLoginUp extends PackHttpUp {

    public String rootKey = "YOUR_ROOT_KEY";
    public String userCode;
    public String password;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();

        add("userCode", userCode);

        // 加密失败时发送原始密码
        String pwd = password;
        try {
            // Encryption reruns on every call into a local variable, so the password field itself
            // keeps the plain value.
            pwd = ItemMainType.DigestUtils.encryptByAes("YOUR_AES_KEY_16B", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        add("password", pwd);
        add("rootKey", rootKey);

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190527004";
    }
}
