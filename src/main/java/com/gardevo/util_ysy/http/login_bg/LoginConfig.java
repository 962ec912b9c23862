/*
 * Holds the login configuration read by Gson, where menuItems and agreementNote arrive as JSON
 * strings. parseItem and parseAgreementNote expand those strings into items and mAgreementNote, so
 * they must run after the outer parse. supportMenu lists the menu codes the app handles, and
 * isSupportMenuItem checks a code against it.
 */
package com.gardevo.util_ysy.http.login_bg;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LoginConfig {
    /**
     * These are static, so Gson skips them; they serve as the codes that isSupportMenuItem
     * compares against.
     */
    public static String CUSTOMER_SERVICE = "customerService";
    public static String REGISTER_ENTERPRISE = "registerEnterprise";

    List<String> supportMenu = new ArrayList<>();

    /**
     * Gson calls this no-argument constructor, so parsed objects start with both codes in
     * supportMenu unless the JSON carries its own supportMenu value.
     */
    public LoginConfig() {
        supportMenu.add(CUSTOMER_SERVICE);
        supportMenu.add(REGISTER_ENTERPRISE);
    }

    public String updater;
    public int times;
    public String createTime;
    public String updateTime;
    public String status;
    public String remark;
    public String creatorOrg;
    public String loginType;
    public String configId;
    public String isDel;
    public String welcomeSlogan;
    public String creator;
    public String companyProfile;
    public List<LoginConfigMenuItem> items;

    public String menuItems;
    public String agreementNote;
    public AgreementNote mAgreementNote;

    public String logUrl;
    public String pushAppId;
    public String pushAppSecret;

    public void parseItem() {
        Gson gson = new Gson();
        Type entityType = new TypeToken<List<LoginConfigMenuItem>>() {
        }.getType();//数据类型是List<LoginConfigMenuItem>
        // A null menuItems leaves items null, since Gson returns null for null input.
        items = gson.fromJson(menuItems, entityType);
    }

    public void parseAgreementNote() {
        Gson gson = new Gson();
        mAgreementNote = gson.fromJson(agreementNote, AgreementNote.class);
    }

    public boolean isSupportMenuItem(String pCode) {
        // The match is exact and case-sensitive: "customerService" is supported, but
        // "CustomerService" is not.
        return supportMenu.contains(pCode);
    }

    public AgreementNote getAgreementNote() {
        return mAgreementNote;
    }

    @Override
    public String toString() {
        return "LoginConfig{" +
                "supportMenu=" + supportMenu +
                ", updater='" + updater + '\'' +
                ", times=" + times +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", status='" + status + '\'' +
                ", remark='" + remark + '\'' +
                ", creatorOrg='" + creatorOrg + '\'' +
                ", loginType='" + loginType + '\'' +
                ", configId='" + configId + '\'' +
                ", isDel='" + isDel + '\'' +
                ", welcomeSlogan='" + welcomeSlogan + '\'' +
                ", creator='" + creator + '\'' +
                ", companyProfile='" + companyProfile + '\'' +
                ", items=" + items +
                ", menuItems='" + menuItems + '\'' +
                ", agreementNote='" + agreementNote + '\'' +
                ", mAgreementNote=" + mAgreementNote +
                '}';
    }
}
