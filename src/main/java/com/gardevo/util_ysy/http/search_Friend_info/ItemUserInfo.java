/*
 * Holds one user or contact record as text fields, filled from a JSON object by fitData or from
 * another instance by setUserInfo, and marked Serializable for Java serialization. Photo paths are
 * stored after passing through PackHttpDown.getPhoto, and getUserPhoto turns the stored path into
 * an absolute address. getOrgName and isSameOrg derive organization details from rootOrgName,
 * orgName, rootOrg and orgCode, so they give meaningful answers only after one of the fill methods
 * has run.
 */
package com.gardevo.util_ysy.http.search_Friend_info;

import android.text.TextUtils;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.io.Serializable;

import org.json.JSONObject;

public class ItemUserInfo implements Serializable {

    /**
     * Neither fitData nor setUserInfo assigns it, so it stays false unless set directly.
     */
    public boolean isLastMsg=false;

    /**
     * The fields from here through rootOrg start as empty strings; the four work status fields and
     * the three frientUser fields below start as null until fitData assigns them.
     */
    public String importantFlag="";
    public String frientUserName="";
    public String frientType="";
    public String createTime="";
    public String sex="";
    public String puserId="";
    public String numSegment="";
    public String remark="";
    public String tel="";
    public String userPhoto="";
    /**
     * Raw userPhoto value from the JSON; userPhoto holds the same value after
     * PackHttpDown.getPhoto, and only userPhoto is copied by setUserInfo.
     */
    public String userPhotoStr="";
    public String password="";
    public String isDel="";
    public String area="";
    public String postName="";
    public String nickName="";
    public String orgCode="";
    public String userId="";
    public String userName="";
    public String isValidate="";
    public String topFlag="";
    public String userCode="";
    public String updateTime="";
    public String rootOrgName="";
    public String rootOrgPhoto="";
    public String qrCode="";//二维码是个字符串
    public String birthDay="";
    public String orgName="";
    public String postId="";
    public String address="";
    public String email="";
    public String myGroupVersion="";
    public String rootOrg="";//这个是组织的编号
    public String workStatusIcon;
    public String workStatus;
    public String statusExpire;
    public String statusExpireFlag;

    //某个好友的聊天背景
    public String chatBg = "";
    //是否屏蔽此联系人
    public String ShieldingTpye = "";


    public String frientUser;
    public String frientUserId;
    public String frientId;

    /**
     * Overwrites each field from the JSON key of the same name via JsonUtil.getStringForEmpty,
     * except userPhotoStr, which reads key userPhoto; isLastMsg and chatBg are not read and keep
     * their current values.
     */
    public void fitData(JSONObject obj) {
        importantFlag = JsonUtil.getStringForEmpty(obj, "importantFlag");
        frientUserName = JsonUtil.getStringForEmpty(obj, "frientUserName");
        frientType = JsonUtil.getStringForEmpty(obj, "frientType");
        createTime = JsonUtil.getStringForEmpty(obj, "createTime");
        sex = JsonUtil.getStringForEmpty(obj, "sex");
        puserId = JsonUtil.getStringForEmpty(obj, "puserId");
        numSegment = JsonUtil.getStringForEmpty(obj, "numSegment");
        remark = JsonUtil.getStringForEmpty(obj, "remark");

        topFlag = JsonUtil.getStringForEmpty(obj, "topFlag");
        tel = JsonUtil.getStringForEmpty(obj, "tel");

        ShieldingTpye = JsonUtil.getStringForEmpty(obj, "ShieldingTpye");
        // The raw value is read into userPhotoStr first, since userPhoto is derived from it and
        // the unconverted text would otherwise not be kept.
        userPhotoStr = JsonUtil.getStringForEmpty(obj, "userPhoto");
        userPhoto = PackHttpDown.getPhoto(userPhotoStr);

        password = JsonUtil.getStringForEmpty(obj, "password");
        isDel = JsonUtil.getStringForEmpty(obj, "isDel");
        area = JsonUtil.getStringForEmpty(obj, "area");
        postName = JsonUtil.getStringForEmpty(obj, "postName");

        nickName = JsonUtil.getStringForEmpty(obj, "nickName");
        orgCode = JsonUtil.getStringForEmpty(obj, "orgCode");
        userId = JsonUtil.getStringForEmpty(obj, "userId");
        userName = JsonUtil.getStringForEmpty(obj, "userName");
        isValidate = JsonUtil.getStringForEmpty(obj, "isValidate");
        userCode = JsonUtil.getStringForEmpty(obj, "userCode");
        updateTime = JsonUtil.getStringForEmpty(obj, "updateTime");
        rootOrgName = JsonUtil.getStringForEmpty(obj, "rootOrgName");
        // Only the converted form of rootOrgPhoto is kept; unlike userPhoto, there is no raw copy.
        rootOrgPhoto = PackHttpDown.getPhoto( JsonUtil.getStringForEmpty(obj, "rootOrgPhoto"));

        qrCode = JsonUtil.getStringForEmpty(obj, "qrCode");
        birthDay = JsonUtil.getStringForEmpty(obj, "birthDay");
        orgName = JsonUtil.getStringForEmpty(obj, "orgName");
        postId = JsonUtil.getStringForEmpty(obj, "postId");
        address = JsonUtil.getStringForEmpty(obj, "address");
        email = JsonUtil.getStringForEmpty(obj, "email");
        myGroupVersion = JsonUtil.getStringForEmpty(obj, "myGroupVersion");
        rootOrg = JsonUtil.getStringForEmpty(obj, "rootOrg");

        frientUser = JsonUtil.getStringForEmpty(obj, "frientUser");
        frientUserId = JsonUtil.getStringForEmpty(obj, "frientUserId");
        frientId = JsonUtil.getStringForEmpty(obj, "frientId");

        workStatus=JsonUtil.getStringForEmpty(obj, "workStatus");
        workStatusIcon=JsonUtil.getStringForEmpty(obj, "workStatusIcon");
        statusExpire=JsonUtil.getStringForEmpty(obj, "statusExpire");
        statusExpireFlag=JsonUtil.getStringForEmpty(obj, "statusExpireFlag");
    }

    /**
     * Assigns most fields from item, so both objects share the same String values; a null item
     * leaves this object unchanged. isLastMsg, userPhotoStr, topFlag, ShieldingTpye, chatBg and
     * the four work status fields are not assigned here and keep this object's values.
     */
    public void setUserInfo(ItemUserInfo item) {
        if (item == null) {
            return;
        }

        importantFlag = item.importantFlag;
        frientUserName = item.frientUserName;
        frientType = item.frientType;
        createTime = item.createTime;
        sex = item.sex;
        puserId = item.puserId;
        numSegment = item.numSegment;
        remark = item.remark;
        tel = item.tel;
        // userPhoto arrives already converted by getPhoto, so it is copied as is.
        userPhoto = item.userPhoto;
        password = item.password;
        isDel = item.isDel;
        area = item.area;
        postName = item.postName;
        nickName = item.nickName;
        orgCode = item.orgCode;
        userId = item.userId;
        userName = item.userName;
        isValidate = item.isValidate;
        userCode = item.userCode;
        updateTime = item.updateTime;
        rootOrgName = item.rootOrgName;
        qrCode = item.qrCode;
        birthDay = item.birthDay;
        orgName = item.orgName;
        postId = item.postId;
        address = item.address;
        email = item.email;
        myGroupVersion = item.myGroupVersion;
        rootOrg = item.rootOrg;
        rootOrgPhoto = item.rootOrgPhoto;

        frientUser = item.frientUser;
        frientUserId = item.frientUserId;
        frientId = item.frientId;

    }

    /**
     * True when the given id equals rootOrg or orgCode; equals is called on myUserId, so a null
     * argument returns false early while null fields simply do not match. Example: rootOrg "100"
     * and myUserId "100" give true whatever orgCode holds.
     */
    public boolean isSameOrg(String myUserId) {
        if (myUserId == null) {
            return false;
        }
        if (myUserId.equals(rootOrg) || myUserId.equals(orgCode)) {
            return true;
        }
        return false;
    }

    /**
     * Returns userPhoto unchanged when it starts with http, which also covers https; otherwise
     * prefixes a fixed https host, adding a slash only if the path lacks one. Example: img/a.png
     * and /img/a.png both become host + /img/a.png; an empty userPhoto gives host + /, and null
     * gives an empty string.
     */
    public String getUserPhoto() {
        if (userPhoto != null) {
            if (userPhoto.startsWith("http")) {
                return userPhoto;
            } else {
                return "https://www.server.example" + (userPhoto.startsWith("/") ? userPhoto : "/" + userPhoto);
            }
        } else {
            return "";
        }
    }

    /**
     * Appends ConfigPath.avaEnd to the result of getUserPhoto, so a null userPhoto yields avaEnd
     * alone.
     */
    public String get80UserPhoto() {
        return getUserPhoto() + ConfigPath.avaEnd;
    }

    /**
     * Prefers rootOrgName, then orgName, then an empty string; TextUtils.isEmpty counts both null
     * and "" as empty. Example: rootOrgName "" and orgName "Sales" return "Sales".
     */
    public String getOrgName() {
        if (!TextUtils.isEmpty(rootOrgName)) {
            return rootOrgName;
        } else if (!TextUtils.isEmpty(orgName)) {
            return orgName;
        } else {
            return "";
        }
    }

    /**
     * Concatenates field names and values, wrapping strings in single quotes; null fields print as
     * null.
     */
    @Override
    public String toString() {
        return "ItemUserInfo{" +
                "isLastMsg=" + isLastMsg +
                ", importantFlag='" + importantFlag + '\'' +
                ", frientUserName='" + frientUserName + '\'' +
                ", frientType='" + frientType + '\'' +
                ", createTime='" + createTime + '\'' +
                ", sex='" + sex + '\'' +
                ", puserId='" + puserId + '\'' +
                ", numSegment='" + numSegment + '\'' +
                ", remark='" + remark + '\'' +
                ", tel='" + tel + '\'' +
                ", userPhoto='" + userPhoto + '\'' +
                ", userPhotoStr='" + userPhotoStr + '\'' +
                ", password='" + password + '\'' +
                ", isDel='" + isDel + '\'' +
                ", area='" + area + '\'' +
                ", postName='" + postName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", isValidate='" + isValidate + '\'' +
                ", topFlag='" + topFlag + '\'' +
                ", userCode='" + userCode + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", rootOrgName='" + rootOrgName + '\'' +
                ", rootOrgPhoto='" + rootOrgPhoto + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", birthDay='" + birthDay + '\'' +
                ", orgName='" + orgName + '\'' +
                ", postId='" + postId + '\'' +
                ", address='" + address + '\'' +
                ", email='" + email + '\'' +
                ", myGroupVersion='" + myGroupVersion + '\'' +
                ", rootOrg='" + rootOrg + '\'' +
                ", workStatusIcon='" + workStatusIcon + '\'' +
                ", workStatus='" + workStatus + '\'' +
                ", statusExpire='" + statusExpire + '\'' +
                ", chatBg='" + chatBg + '\'' +
                ", ShieldingTpye='" + ShieldingTpye + '\'' +
                ", frientUser='" + frientUser + '\'' +
                ", frientUserId='" + frientUserId + '\'' +
                ", frientId='" + frientId + '\'' +
                '}';
    }
}
