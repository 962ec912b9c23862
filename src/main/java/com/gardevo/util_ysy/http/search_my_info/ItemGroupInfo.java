/*
 * Holds one group record as read from a JSON object, with every field kept as text except
 * isInTeam, and copies part of it into an SDK TribeProfile. fitData reads each key through
 * JsonUtil.getStringForEmpty and passes the photo through PackHttpDown.getPhoto. When noticeData
 * is non-empty, it is parsed as a nested JSON object and its remark is stored in noticeRamark.
 * QueryLocalProfile then writes the name, description, photo, creator id, invite mode and member
 * count into the profile, and sets the profile's other fields to fixed zeros, false or empty
 * strings.
 */
package com.gardevo.util_ysy.http.search_my_info;

import android.text.TextUtils;

import com.taldalia.sdk.tribe.TribeProfile;
import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONObject;

public class ItemGroupInfo {
    public String ShieldingTpye;//屏蔽类型
    public String isCategoryFlag;//是否需要分类0：需要1：不需要
    public String createTime;
    public String groupType;//群类别
    /**
     * Defaults such as this one hold only until fitData runs with a non-null object, because
     * fitData assigns every field except noticeRamark again.
     */
    public String groupId="0";//群ID
    public String topFlag;//是否置顶0:不置顶1：置顶
    public String groupName;//群名字
    public String nickName;//群昵称
    public String memberCnt="0";
    public String userId="0";//群主userId
    public int isInTeam=1;//0不在，1在
    public String groupQrCode;//群二维码
    public String notice=""; //公告ID
    public String noticeData;//公告
    /**
     * Set only when noticeData holds text, so if noticeData is empty it keeps "" or the value from
     * an earlier fitData call.
     */
    public String noticeRamark="";//公告
    public String remark;//群描述
    public String creator;//创建者
    public String isvalidate="0";//是否需要验证
    public String relationId="1";//群员关系表ID

    public String configId;//配置表ID
    public String groupCode;
    public String groupMaster;//群主账号
    public String groupMasterName;//群主姓名
    public String groupPhoto;//小组头像
    public String rootOrg;//所属机构
    public String groupVersion;//群版本号
    public String opraterType;//群员操作类型
    public String updaterOrg;//修改者机构
    public String isDel;//是否删除
    public String updater;//修改者
    public String updateTime;//修改时间
    public String creatorOrg;//创建者机构
    public String groupUserVersion;//群员版本号
    public String groupBg;//群背景
    public String userPhoto;//群主头像

    public void fitData(JSONObject object){
        // A null object returns at once and leaves every field unchanged.
        if(object==null)
            return;
        try {
            configId=JsonUtil.getStringForEmpty(object,"configId");
            isCategoryFlag=JsonUtil.getStringForEmpty(object,"isCategoryFlag");
            createTime=JsonUtil.getStringForEmpty(object,"createTime");
            groupType=JsonUtil.getStringForEmpty(object,"groupType");
            groupId=JsonUtil.getStringForEmpty(object,"groupId");
            topFlag=JsonUtil.getStringForEmpty(object,"topFlag");
            groupName=JsonUtil.getStringForEmpty(object,"groupName");
            nickName=JsonUtil.getStringForEmpty(object,"nickName");
            memberCnt=JsonUtil.getStringForEmpty(object,"memberCnt");
            userId=JsonUtil.getStringForEmpty(object,"userId");
            // optInt falls back to 1 when the key is missing or not numeric, so a group counts as
            // in the team unless the reply says otherwise.
            isInTeam=object.optInt("isInTeam",1);
            groupQrCode=JsonUtil.getStringForEmpty(object,"groupQrCode");
            notice=JsonUtil.getStringForEmpty(object,"notice");
            groupCode=JsonUtil.getStringForEmpty(object,"groupCode");
            groupMasterName=JsonUtil.getStringForEmpty(object,"groupMasterName");
            // The stored value is whatever PackHttpDown.getPhoto returns for the raw groupPhoto
            // text, not the raw text itself.
            groupPhoto=PackHttpDown.getPhoto(JsonUtil.getStringForEmpty(object,"groupPhoto"));
            rootOrg=JsonUtil.getStringForEmpty(object,"rootOrg");
            groupVersion=JsonUtil.getStringForEmpty(object,"groupVersion");
            opraterType=JsonUtil.getStringForEmpty(object,"opraterType");
            isvalidate=JsonUtil.getStringForEmpty(object,"isvalidate");
            relationId=JsonUtil.getStringForEmpty(object,"relationId");
            remark=JsonUtil.getStringForEmpty(object,"remark");
            updaterOrg=JsonUtil.getStringForEmpty(object,"updaterOrg");
            creator=JsonUtil.getStringForEmpty(object,"creator");
            isDel=JsonUtil.getStringForEmpty(object,"isDel");
            ShieldingTpye=JsonUtil.getStringForEmpty(object,"ShieldingTpye");
            updater=JsonUtil.getStringForEmpty(object,"updater");
            groupMaster=JsonUtil.getStringForEmpty(object,"groupMaster");
            updateTime=JsonUtil.getStringForEmpty(object,"updateTime");
            creatorOrg=JsonUtil.getStringForEmpty(object,"creatorOrg");
            groupUserVersion=JsonUtil.getStringForEmpty(object,"groupUserVersion");
            noticeData=JsonUtil.getStringForEmpty(object,"noticeData"); //公告
            userPhoto=JsonUtil.getStringForEmpty(object,"userPhoto");

            // This runs last, so if noticeData is not a valid JSON object, the exception is caught
            // below after every other field has already been assigned.
            if(!TextUtils.isEmpty(noticeData)) {
                JSONObject gongG = new JSONObject(noticeData);
                noticeRamark = JsonUtil.getStringForEmpty(gongG, "remark");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the given profile in place, so info must be non-null; type, createTime,
     * announcement and memberLimit are always fixed values, not group data.
     */
    public void QueryLocalProfile(TribeProfile info){
        info.type= 0;
        info.name = groupName;
        info.createTime = 0L;
        info.announcement = "";
        info.introduce = remark;
        info.image = groupPhoto;
        info.memberLimit = 0;
        // One try covers all parses: a non-numeric userId stops it before inviteMode,
        // verifyMode, modifyRight, inviteeVerify and memberCount are set, leaving info's earlier
        // values.
        try{
            // For example, a userId of "1001" and an isvalidate of "1" give a creatorID of 1001
            // and an inviteMode of 1.
            info.creatorID=Integer.parseInt(userId);
            info.inviteMode=Integer.parseInt(isvalidate);//邀请方式:  (0-- 一键加入   1-- 需要审核  2-- 不允许加入)
            info.verifyMode = 0;//验证类型: 0-- 不需要验证,     1-- 权限: 管理及以上验证, 2-- 验证所有申请人
            info.modifyRight = 0;// 0-- 所有人
            info.inviteeVerify = 0;
            // A null or empty memberCnt skips the parse and keeps memberCount's earlier value;
            // "12" sets it to 12.
            if(!TextUtils.isEmpty(memberCnt)) {
                info.memberCount = Integer.parseInt(memberCnt);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // These assignments sit after the try, so they are written even when one of the parses
        // failed.
        info.dnd = false;
        info.extension = "";

        info.version = 0L;//版本更新
        info.memVersion = 0L;
    }
}
