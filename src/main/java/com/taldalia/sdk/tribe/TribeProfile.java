package com.taldalia.sdk.tribe;

/**
 * A group's profile. createTime, version and memVersion are longs; dnd is the do-not-disturb flag.
 */
public class TribeProfile
{
	public int tid = 0;
	public int creatorID = 0;
	public int type = 0;
	public int memberLimit = 0;
	public int inviteMode = 0;
	public int verifyMode = 0;
	public int modifyRight = 0;
	public int inviteeVerify = 0;
	public int memberCount = 0;
	public String name = "";
	public String announcement = "";
	public String introduce = "";
	public String image = "";
	public String extension = "";
	public long createTime = 0L;
	public long version = 0L;
	public long memVersion = 0L;
	public boolean dnd = false;
}
