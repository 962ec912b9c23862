/*
 * Holds one team or group entry, with most attributes kept as strings and only the two version
 * counters as integers. fitData copies values from a JSON object whose keys match the field names,
 * using JsonUtil.getStringForEmpty for strings and optInt for the counters.
 */
package com.gardevo.util_ysy.http.my_team;

import com.gardevo.util_ysy.JsonUtil;

import org.json.JSONObject;

public class ItemTeam {
    /**组织成员id*/
    public String relationId;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 组织名称
     */
    public String groupName;
    /**
     * 成员数
     */
    public String memberCnt;
    /**
     * 备注
     */
    public String remark;
    /**
     * 最后修改人
     */
    public String updater;
    /**
     * 类型
     */
    public String groupType;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 修改时间
     */
    public String updateTime;
    /**
     * 创建人单位
     */
    public String creatorOrg;
    /**
     * 二维码
     */
    public String groupQrCode;
    /**
     * 编码
     */
    public String groupCode;
    /**
     * 修改人单位
     */
    public String updaterOrg;
    /**
     * Filled from the key isvalidate, spelled exactly in that lowercase form.
     */
    public String isvalidate;
    /**
     * 创建人
     */
    public String creator;
    /**
     * 群Id
     */
    public String groupId;
    /**
     * 是否删除
     */
    public String isDel;
    /**
     * 群头像
     */
    public String groupPhoto;
    /**
     * 真实用户id
     */
    public String rootKey;
    /**
     * 真实所属部门组织名称简称
     */
    public String nickName;
    /**
     * 部门组织code
     */
    public String rootOrg;

    /**
     * Both counters are read with optInt, so a missing or non-numeric value becomes 0 rather than
     * raising an error.
     */
    public int groupUserVersion;
    public int groupVersion;

    /**
     * Overwrites only the fields it reads. relationId, userId, rootKey and nickName are not
     * touched here, so they keep whatever the caller set before or after the call.
     */
    public void fitData(JSONObject obj) {
        updater = JsonUtil.getStringForEmpty(obj, "updater");
        groupType = JsonUtil.getStringForEmpty(obj, "groupType");
        createTime = JsonUtil.getStringForEmpty(obj, "createTime");
        groupName = JsonUtil.getStringForEmpty(obj, "groupName");
        updateTime = JsonUtil.getStringForEmpty(obj, "updateTime");
        remark = JsonUtil.getStringForEmpty(obj, "remark");
        creatorOrg = JsonUtil.getStringForEmpty(obj, "creatorOrg");
        groupQrCode = JsonUtil.getStringForEmpty(obj, "groupQrCode");
        groupCode = JsonUtil.getStringForEmpty(obj, "groupCode");
        updaterOrg = JsonUtil.getStringForEmpty(obj, "updaterOrg");
        isvalidate = JsonUtil.getStringForEmpty(obj, "isvalidate");
        creator = JsonUtil.getStringForEmpty(obj, "creator");
        groupId = JsonUtil.getStringForEmpty(obj, "groupId");
        isDel = JsonUtil.getStringForEmpty(obj, "isDel");
        memberCnt = JsonUtil.getStringForEmpty(obj, "memberCnt");
        groupPhoto = JsonUtil.getStringForEmpty(obj, "groupPhoto");
        // The counters are read in among the string fields, but each key is read on its own, so
        // the order of these assignments carries no dependency.
        groupUserVersion = obj.optInt("groupUserVersion");
        rootOrg = JsonUtil.getStringForEmpty(obj, "rootOrg");
        groupVersion = obj.optInt("groupVersion");
    }
}
