package com.gardevo.util_ysy.http.search_Friend_info;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

/**
 * Short user record from NetApiManager.getUsersInfo, filled by Gson under the server's keys.
 */
public class SimpleUserInfo {
    public String userId;
    public String userName;
    /**好友备注名，为空时显示 userName*/
    public String frientUserName;
    public String userPhoto;

    public String getUserId() {
        return userId;
    }

    /**
     * Resolved like ItemUserInfo's photo in fitData: a path, {smallFilePath} or [{smallFilePath}],
     * with the server address added to a relative path.
     */
    public String getUserPhoto() {
        return PackHttpDown.getPhoto(userPhoto);
    }
}
