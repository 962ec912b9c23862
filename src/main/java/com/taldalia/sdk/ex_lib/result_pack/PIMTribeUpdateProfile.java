/*
 * BaseResult payload wrapping one TribeUpdateProfile; data stays null until setData or a direct
 * assignment fills it.
 */
package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.tribe.TribeUpdateProfile;
import com.taldalia.sdk.util.BaseResult;

/**
 * Notice that a group's profile changed.
 */
public class PIMTribeUpdateProfile extends BaseResult
{
	public TribeUpdateProfile data;

	public void setData(TribeUpdateProfile data) {
		this.data = data;
	}
}
