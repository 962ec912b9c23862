/*
 * Parses a reply object with two parts: the "info" object is handed to userInfo, and the optional
 * "config" object fills the lock, shielding, watermark, screen and config fields.
 */
package com.gardevo.util_ysy.http.search_my_info;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PackSearchMyInfoDown extends PackHttpDown {
    public ItemUserInfo userInfo=new ItemUserInfo();

    public String lockPsw;//锁屏密码
    public String createTime;//时间
    public String lockFlag;//是否锁屏
    public String ShieldingTpye;//屏蔽类型(0：联系人身份1：是否展示电话2：显示Email3：显示生日)
    public String userId;
    public String isCategoryFlag;//是否需要分类
    public int watermark;//显示水印
    public int screen;//禁止截屏
    public String watermarkText;//水印内容
    public String configId;//配置ID

    @Override
    public void fitData(String data) {
        try {
            JSONObject jsonObject=new JSONObject(data);
            // optJSONObject gives null when "info" is missing or not an object, and that null
            // still goes to ItemUserInfo.fitData.
            JSONObject info=jsonObject.optJSONObject("info");
            userInfo.fitData(info);

            JSONObject config=jsonObject.optJSONObject("config");//配置
            // Without a config object, the config fields keep their previous values, which are
            // null or 0 on a fresh instance.
            if(config!=null){
                // When config is present, optString gives "" for a missing key, so these fields
                // are never null; optInt gives 0 for a missing or non-numeric watermark or screen.
                lockPsw=config.optString("lockPsw");
                createTime=config.optString("createTime");
                lockFlag=config.optString("lockFlag");
                ShieldingTpye=config.optString("ShieldingTpye");
                // This userId is read from config and is separate from the one inside userInfo.
                userId=config.optString("userId");
                isCategoryFlag=config.optString("isCategoryFlag");
                configId=config.optString("configId");
                watermarkText=config.optString("watermarkText");
                watermark=config.optInt("watermark");
                screen=config.optInt("screen");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
