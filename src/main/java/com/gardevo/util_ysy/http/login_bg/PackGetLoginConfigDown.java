/*
 * Parses the login configuration reply with Gson after removing every "\r\n" pair. It then expands
 * the embedded menu and agreement strings through parseItem and parseAgreementNote.
 */
package com.gardevo.util_ysy.http.login_bg;

import com.google.gson.Gson;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

public class PackGetLoginConfigDown extends PackHttpDown {

    LoginConfig loginConfig;

    @Override
    public void fitData(String response) {
        Gson gson = new Gson();
        response = response.replace("\r\n", "");
        loginConfig = gson.fromJson(response, LoginConfig.class);
        loginConfig.parseItem();
        loginConfig.parseAgreementNote();
    }

    public LoginConfig getLoginConfig() {
        return loginConfig;
    }
}
