package com.taldalia.sdk.user;

/**
 * A change of a user's profile; userField names the field that changed.
 */
public class UserUpdateProfile
{
	public int userField = 0;

	public void setUserField(int userField) {
		this.userField = userField;
	}
}
