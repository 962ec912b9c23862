/*
 * Request to transfer group admin rights or leave a group. groupId selects the group,
 * newMasterUserId names the new admin, and exitGroup picks the exit mode. exitGroup defaults to
 * "0", and the field note gives "1" for the last admin leaving.
 */
package com.gardevo.util_ysy.http.change_team_create;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackChangeTeamCreateUp extends PackHttpUp {
    //  "Ⅰ.转让管理员：退出群（退出默认为0）
    // Ⅱ.最后一个管理员退出群设置参数传1
    // Ⅲ.主动退出群聊"
    public String exitGroup = "0";

    public String groupId;
    //    "转让对象"
    public String newMasterUserId;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("groupId", groupId);
        add("newMasterUserId", newMasterUserId);
        add("exitGroup", exitGroup);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190830001";
    }
}
