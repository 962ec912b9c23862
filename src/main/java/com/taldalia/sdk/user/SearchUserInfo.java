package com.taldalia.sdk.user;

/**
 * One user found by a user search.
 */
public class SearchUserInfo
{
	public int uid = 0;
	public String nick = "";
	public String name = "";
	public String pic = "";

	public int getUid() {
		return uid;
	}

	public String getNick() {
		return nick;
	}

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
