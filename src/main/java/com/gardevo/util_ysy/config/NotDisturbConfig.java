/*
 * A plain holder for two lists of blocked IDs, one of user UIDs and one of group GIDs, read and
 * replaced through getters and setters.
 */
package com.gardevo.util_ysy.config;

import java.util.List;

public class NotDisturbConfig {

    /**
     * 屏蔽用户的UID 列表
     */
    private List<String> shieldingUserList;
    /**
     * 屏蔽群聊的GID 列表
     */
    private List<String> shieldingGroupList;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes reach this object. It is
     * null until set.
     */
    public List<String> getShieldingUserList() {
        return shieldingUserList;
    }

    public void setShieldingUserList(List<String> shieldingUserList) {
        this.shieldingUserList = shieldingUserList;
    }

    public List<String> getShieldingGroupList() {
        return shieldingGroupList;
    }

    public void setShieldingGroupList(List<String> shieldingGroupList) {
        this.shieldingGroupList = shieldingGroupList;
    }
}
