package com.gardevo.util_ysy.http.search_my_info;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

/**
 * Short group record from NetApiManager.getGroupsInfo, filled by Gson under the server's keys.
 */
public class SimpleGroupInfo {
    private String groupId;
    private String groupName;
    private String groupPhoto;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Resolved like ItemGroupInfo.groupPhoto: a path, {smallFilePath} or [{smallFilePath}], with the
     * server address added to a relative path.
     */
    public String getGroupPhoto() {
        return PackHttpDown.getPhoto(groupPhoto);
    }
}
