/*
 * Holds one organization's profile as strings: identity and type codes, display settings such as
 * logos, watermark switches and the H5 menu entry, and invoicing and bank details. fitData copies
 * each field from the JSON key of the same name through JsonUtil.getStringForEmpty, in declaration
 * order. A null object returns at once and leaves every field as it was. An exception during the
 * reads is printed and stops the copy, so fields before the failing key hold new values and the
 * rest keep their old ones.
 */
package com.gardevo.util_ysy.http.org_info;

import com.gardevo.util_ysy.JsonUtil;

import org.json.JSONObject;

public class OrgInfo {
    /**
     * 企业code
     */
    public String enterpriseId;
    /**
     * 上级组织名
     */
    public String superName;
    /**
     * 组织code
     */
    public String orgCode;
    /**
     * 行业类别code
     */
    public String industryType;
    /**
     * 行业类别名称
     */
    public String industryName;
    /**
     * 组织类型code
     */
    public String orgType;
    /**
     * 组织类型名称
     */
    public String orgTypeName;
    /**
     * 组织名
     */
    public String orgName;
    /**
     * 组织简称
     */
    public String rootOrgShotName;
    /**
     * 组织地址
     */
    public String address;
    /**
     * 组织背景
     */
    public String groupBackground;
    /**
     * 背景类型
     */
    public String groupBackgroundType;
    /**
     * 验证类型
     */
    public String validAuth;
    /**
     * 官网地址
     */
    public String websiteUrl;
    /**
     * 組織logo
     */
    public String logo;
    /**
     * 組織白色的logo
     */
    public String whiteLogo;
    /**
     * 手机隐藏设置
     */
    public String phonePrivacy;
    /**
     * 群水印
     */
    public String groupWaterMark;
    /**
     * Read from the key mailWaterMark and, like the other watermark values, kept as a raw string
     * that is not interpreted here.
     */
    public String mailWaterMark;
    /**
     * 群水印开关
     */
    public String watermark;
    /**
     * 机构显示类型
     */
    public String displayType;
    /**
     * 显示类型为h5时，功能的url
     */
    public String url;
    /**
     * h5时，功能图标
     */
    public String menuIcon;
    /**
     * h5时，功能名称
     */
    public String menuName;
    /**
     * 发票id
     */
    public String invoicingId;
    /**
     * 发票抬头
     */
    public String InvoicingHead;
    /**
     * 税号
     */
    public String dutyParagraph;
    /**
     * 银行卡号
     */
    public String bankNo;
    /**
     * 开户银行
     */
    public String bankName;
    /**
     * 注册电话
     */
    public String linkPhone;
    /**
     * 注册地址
     */
    public String registerAddress;
    /**
     * 说明
     */
    public String remark;

    /**
     * Can be called again on the same instance. Each call overwrites the fields it manages rather
     * than clearing them first.
     */
    public void fitData(JSONObject obj) {
        // This guard lets PackOrgInfoDown or any other caller pass a null object without an
        // exception, and the previous profile stays in place.
        if (obj == null) {
            return;
        }
        try {
            enterpriseId = JsonUtil.getStringForEmpty(obj, "enterpriseId");
            superName = JsonUtil.getStringForEmpty(obj, "superName");
            orgCode = JsonUtil.getStringForEmpty(obj, "orgCode");
            industryType = JsonUtil.getStringForEmpty(obj, "industryType");
            industryName = JsonUtil.getStringForEmpty(obj, "industryName");
            orgType = JsonUtil.getStringForEmpty(obj, "orgType");
            orgTypeName = JsonUtil.getStringForEmpty(obj, "orgTypeName");
            orgName = JsonUtil.getStringForEmpty(obj, "orgName");
            rootOrgShotName = JsonUtil.getStringForEmpty(obj, "rootOrgShotName");
            address = JsonUtil.getStringForEmpty(obj, "address");
            groupBackground = JsonUtil.getStringForEmpty(obj, "groupBackground");
            groupBackgroundType = JsonUtil.getStringForEmpty(obj, "groupBackgroundType");
            validAuth = JsonUtil.getStringForEmpty(obj, "validAuth");
            websiteUrl = JsonUtil.getStringForEmpty(obj, "websiteUrl");
            logo = JsonUtil.getStringForEmpty(obj, "logo");
            whiteLogo = JsonUtil.getStringForEmpty(obj, "whiteLogo");
            phonePrivacy = JsonUtil.getStringForEmpty(obj, "phonePrivacy");
            groupWaterMark = JsonUtil.getStringForEmpty(obj, "groupWaterMark");
            mailWaterMark = JsonUtil.getStringForEmpty(obj, "mailWaterMark");
            watermark = JsonUtil.getStringForEmpty(obj, "watermark");
            displayType = JsonUtil.getStringForEmpty(obj, "displayType");
            url = JsonUtil.getStringForEmpty(obj, "url");
            menuIcon = JsonUtil.getStringForEmpty(obj, "menuIcon");
            menuName = JsonUtil.getStringForEmpty(obj, "menuName");
            invoicingId = JsonUtil.getStringForEmpty(obj, "invoicingId");
            // Both the field and the key start with a capital I. The JSON lookup is
            // case-sensitive, so the key string must keep that spelling to be read.
            InvoicingHead = JsonUtil.getStringForEmpty(obj, "InvoicingHead");
            dutyParagraph = JsonUtil.getStringForEmpty(obj, "dutyParagraph");
            bankNo = JsonUtil.getStringForEmpty(obj, "bankNo");
            bankName = JsonUtil.getStringForEmpty(obj, "bankName");
            linkPhone = JsonUtil.getStringForEmpty(obj, "linkPhone");
            registerAddress = JsonUtil.getStringForEmpty(obj, "registerAddress");
            remark = JsonUtil.getStringForEmpty(obj, "remark");
        } catch (Exception e) {
            // The error is only printed and never rethrown, so a caller cannot tell a complete
            // fill from an interrupted one.
            e.printStackTrace();
        }
    }
}
