/*
 * Defines the login event: loginType is stored as given, while autoLogin and loginStatus are
 * stored as the strings "1" or "0".
 */
package com.gardevo.log;

public class UserLogin extends LogWrap{
    public UserLogin(String loginType, boolean autoLogin, boolean loginStatus){
        super("userLogin");
        //登录类型
        oprInfo.put("loginType", loginType);
        //是否自动登录，1 是，0 否
        oprInfo.put("autoLogin", autoLogin?"1":"0");
        //是否登录成功，1 成功，0 失败.
        oprInfo.put("loginStatus", loginStatus?"1":"0");
    }
}
