/*
 * Request updating a user's profile. The name constructor takes the requesting user id from the
 * current ConfigAppInfo user info, while the no-argument one leaves reqUserId for the caller to
 * set. getHttpParams always sends reqUserId and userName. Every other field is added only when
 * TextUtils.isEmpty finds content, so unset fields are left out rather than sent blank.
 */
package com.gardevo.util_ysy.http.change_user_info;

import android.text.TextUtils;

import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackChangeUserInfoUp extends PackHttpUp {

    public String userName;
    //姓别
    public String sex;
    //电话
    public String tel;
    //生日"
    public String birthDay;
    //备注
    public String remark;

    //是否需要验证 默认 :1 需要，0：不需要"
    public String isValidate;

    //    地址"
    public String address;

    //邮箱:
    public String email;
    //区域
    public String area;

    //用户头像
    public String userPhoto;

    public String reqUserId;

    public PackChangeUserInfoUp(String userName) {
        this.userName = userName;
        // The user id is read once, at construction, so a user change after this point is not
        // reflected in the request.
        this.reqUserId = ConfigAppInfo.getInstance().getUserInfo().userId;
    }

    public PackChangeUserInfoUp() {
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("reqUserId", reqUserId);
        add("userName", userName);
        // Example: with only tel set, the pairs are reqUserId, userName and tel. An empty string
        // for sex is skipped just like null.
        if (!TextUtils.isEmpty(sex))
            add("sex", sex);
        if (!TextUtils.isEmpty(tel))
            add("tel", tel);
        if (!TextUtils.isEmpty(birthDay))
            add("birthDay", birthDay);
        if (!TextUtils.isEmpty(remark))
            add("remark", remark);
        if (!TextUtils.isEmpty(isValidate))
            add("isValidate", isValidate);
        if (!TextUtils.isEmpty(address))
            add("address", address);
        if (!TextUtils.isEmpty(email))
            add("email", email);
        if (!TextUtils.isEmpty(area))
            add("area", area);
        if (!TextUtils.isEmpty(userPhoto))
            add("userPhoto", userPhoto);

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190611002";
    }
}
