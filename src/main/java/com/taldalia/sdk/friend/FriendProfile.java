package com.taldalia.sdk.friend;

import com.taldalia.sdk.util.BaseResult;

/**
 * A friend as the friend list holds it: uid, nick and image from the friend's profile, alias and
 * extend set by the owner of the list. It extends BaseResult because OnFriendProfileUpdateNotify
 * posts it as it is.
 */
public class FriendProfile extends BaseResult
{
	public int uid = 0;
	public String nick = "";
	public String image = "";
	public String extend = "";
	public String alias = "";
}
