/*
 * Builds the request that sets pin, importance and shielding flags for one friend, using five
 * public string fields that the caller assigns before sending.
 */
package com.gardevo.util_ysy.http.set_top;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/*
(OTS)设置置顶
*/

public class PackSetUserTopUp extends PackHttpUp {

    public String frientUserId;//put   好友ID
    public String frientUserName;//put
    public String importantFlag;//put   是否重要通知
    public String ShieldingTpye;//put   屏蔽类型
    public String topFlag;//put   是否置顶


    @Override
    public List<NameValuePair> getHttpParams() {
        // The keys sent are string literals that match the field names, so renaming a field does
        // not rename its key.
        nameValue.clear();
        add("frientUserId", frientUserId);
        add("frientUserName", frientUserName);
        add("importantFlag", importantFlag);
        add("ShieldingTpye", ShieldingTpye);
        add("topFlag", topFlag);

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190611003";
    }
}
