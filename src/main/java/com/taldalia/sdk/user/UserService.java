package com.taldalia.sdk.user;

/**
 * Native bindings into the pjim library for the logged-in user's own account. Each call returns
 * its request id; the result arrives later through UserCBInterface.
 */
public class UserService
{
	public native boolean SetObserver(UserCBInterface ucb);

	/**
	 * Fills info with the logged-in user's profile and answers it through OnQueryProfileResult.
	 */
	public native int GetMyProfile(UserInfo info);

	public native int UpdatePwd(String oldPwd, String newPwd);
}
