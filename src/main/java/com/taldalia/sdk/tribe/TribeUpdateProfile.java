package com.taldalia.sdk.tribe;

/**
 * A change of a group's profile. tribeField names the field that changes: 2 name, 8
 * announcement, 16 introduction, 4096 the member's nickname in the group.
 */
public class TribeUpdateProfile
{
	public int tid = 0;
	public int tribeField = 0;
	public String name = "";
	public String introduce = "";
	public String announcement = "";

	public void setTid(int tid) {
		this.tid = tid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	public void setTribeField(int tribeField) {
		this.tribeField = tribeField;
	}
}
