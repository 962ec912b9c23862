/*
 * Builds the request that sets pin and shielding flags for a group member. It sends groupId,
 * userId, nickName, ShieldingTpye and topFlag as strings the caller assigns.
 */
package com.gardevo.util_ysy.http.set_top_group;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/*
(OTS)设置置顶
*/

public class PackSetTeamTopUp extends PackHttpUp {

    public String groupId;//put
    public String userId;//put
    public String nickName;//put
    public String ShieldingTpye;//put

    public String topFlag;//put


    @Override
    public List<NameValuePair> getHttpParams() {
        // Clearing first makes repeated calls return only the current five values.
        nameValue.clear();
        add("groupId", groupId);
        add("userId", userId);
        add("nickName", nickName);
        add("ShieldingTpye", ShieldingTpye);
        add("topFlag", topFlag);

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190606001";
    }


}
