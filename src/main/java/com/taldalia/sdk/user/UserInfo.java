package com.taldalia.sdk.user;

/**
 * A user's IM profile. Strings default to empty.
 */
public class UserInfo
{
	public int uid = 0;
	public String name = "";
	public String nick = "";
	public String picUrl = "";
	public String email = "";
}
