package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.user.UserInfo;
import com.taldalia.sdk.util.BaseResult;

/**
 * A user's profile, as a profile query answers it.
 */
public class PIMMyUserInfo extends BaseResult
{
	public UserInfo userInfo;

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
