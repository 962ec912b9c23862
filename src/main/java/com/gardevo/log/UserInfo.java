/*
 * Defines the "userInfo" event, which stores the user's id, name and photo, and stores imflag as
 * the string "1" or "0".
 */
package com.gardevo.log;

public class UserInfo extends LogWrap{
    public UserInfo(String userId, String userName, String userPhoto, boolean imflag) {
        super("userInfo");
        oprInfo.put("userId", userId);
        oprInfo.put("userName", userName);
        oprInfo.put("userPhoto", userPhoto);
        oprInfo.put("imflag", imflag?"1":"0");
    }
}
