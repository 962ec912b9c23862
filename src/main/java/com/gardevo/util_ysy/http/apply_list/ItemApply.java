package com.gardevo.util_ysy.http.apply_list;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONObject;

/**
 * One friend or group application from PackGetApplyListDown. Every value is kept as text.
 */
public class ItemApply {
    /**申请记录id，同意或拒绝时回传*/
    public String infoId;
    /**申请人id*/
    public String reqUserId;
    /**申请人姓名*/
    public String reqUserName;
    /**对方id（好友申请为用户id，群申请为群id）*/
    public String toCode;
    /**附加信息*/
    public String content;
    /**状态 0：等待同意，1：已同意*/
    public String status;
    /**申请人头像，已转为完整地址*/
    public String userPhoto;

    /**
     * Missing keys become "", so status and toCode are never null after this.
     */
    public void fitData(JSONObject obj) {
        infoId = JsonUtil.getStringForEmpty(obj, "infoId");
        reqUserId = JsonUtil.getStringForEmpty(obj, "reqUserId");
        reqUserName = JsonUtil.getStringForEmpty(obj, "reqUserName");
        toCode = JsonUtil.getStringForEmpty(obj, "toCode");
        content = JsonUtil.getStringForEmpty(obj, "content");
        status = JsonUtil.getStringForEmpty(obj, "status");
        // Same photo forms as the rest of the app: a path, {smallFilePath} or [{smallFilePath}].
        userPhoto = PackHttpDown.getPhoto(JsonUtil.getStringForEmpty(obj, "userPhoto"));
    }
}
