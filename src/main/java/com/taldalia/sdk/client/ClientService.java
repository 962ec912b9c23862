package com.taldalia.sdk.client;

/**
 * Native bindings into the pjim library: connection, login and push registration. Get the
 * instance through PIMManager.getClientService, which reuses one object. Calls that send a request
 * return its request id; the result arrives later through ClientCBInterface.
 */
public class ClientService
{
	public native boolean SetObserver(ClientCBInterface ccb);

	public native boolean UnsetObserver(ClientCBInterface ccb);

	public native int GetPreLoginConfig();

	/**
	 * Returns the request id, or -100 when this user is already logged in.
	 */
	public native int Login(String userId, String token, int devType, String loginType, int status, boolean autoLogin);

	public native int Logout();

	public native int NotifyNetworkStatus(boolean connected);

	public native int RegPushAndroid(int mobileType, String account, String pack, boolean pushDetail, int muteBegin, int muteEnd);

	public native int UnRegPushAndroid();
}
