/*
 * Request for a password change. getHttpParams runs the new password and then the old one through
 * ItemMainType.DigestUtils.encryptByAes before adding them. It then adds imUserId and rootKey
 * unchanged.
 */
package com.gardevo.util_ysy.http.change_pwd;

import com.gardevo.util_ysy.ItemMainType;
import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackChangePwdUp extends PackHttpUp {
    public String oldpsw;
    public String newpsw;
    public String imUserId;
    /**
     * rootKey starts with a fixed default and is sent as it is unless the caller assigns another
     * value before getHttpParams runs.
     */
    public String rootKey = "ROOT_KEY_PLACEHOLDER";

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        String newPwdEn = newpsw;
        try {
            newPwdEn = ItemMainType.DigestUtils.encryptByAes("AES_KEY_PLACEHOLDER", newpsw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String orgin = oldpsw;
        try {
            orgin = ItemMainType.DigestUtils.encryptByAes("AES_KEY_PLACEHOLDER", oldpsw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        add("oldpsw", orgin);
        add("newpsw", newPwdEn);
        add("imUserId", imUserId);
        add("rootKey", rootKey);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190716009";
    }
}
