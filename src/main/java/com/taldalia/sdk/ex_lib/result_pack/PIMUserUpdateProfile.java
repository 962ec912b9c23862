package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.user.UserUpdateProfile;
import com.taldalia.sdk.util.BaseResult;

/**
 * Notice that user uid changed a profile field.
 */
public class PIMUserUpdateProfile extends BaseResult
{
	public int uid = 0;
	public UserUpdateProfile userUpdateProfile;
}
