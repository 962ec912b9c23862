/*
 * Holds one contact or group row as filled by PackMyFriendDown and PackMyAllFriendDown; only the
 * latter sets postName, orgName, tel and the four status fields.
 */
package com.gardevo.util_ysy.http.my_friend;

public class ItemFriend {

    public int userId;

    /**
     * Defaults to 1, and neither fitData in this package sets it.
     */
    public int type = 1;

    public String groupName;

    public String nickName;

    public String userName;

    public String memberCnt;

    public String groupQrCode;

    public String groupCode;

    public String groupPhoto;

    public String groupPhotoJR;

    public String rootKey;

    public String isvalidate;

    public String relationId;

    public String postName;

    public String orgName;

    public String tel;

    //好友状态
    public String workStatus;
    public String workStatusIcon;
    public String statusExpire;//过期时间
    public String statusExpireFlag;
}
