/*
 * Callback contract for ClientService: each Result method carries the req_id its request call
 * returned, so answers can be matched to calls.
 */
package com.taldalia.sdk.client;

import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.ValuePair;

import java.util.List;

/**
 * Connection and login callbacks. The engine calls them on its own thread.
 */
public interface ClientCBInterface
{
	/**
	 * list carries the configuration requested by GetPreLoginConfig.
	 */
	void OnGetPreLoginConfigResult(int req_id, List<ValuePair> list, BaseResult result);

	void OnLoginResult(int req_id, LoginResult result);

	void OnLogoutResult(int req_id, BaseResult result);

	void OnGuestLoginResult(int req_id, LoginResult result);

	void OnKickoutResult(int req_id, BaseResult result);

	void OnKickoutNotify(int reqId, int code);

	/**
	 * states: 0 disconnected, 1 connecting, 2 connected.
	 */
	void OnNetworkStatusNotify(int states);

	void OnReLoginNotify(LoginResult result);

	void OnRegPushAndroidResult(int req_id, BaseResult result);

	void OnUnRegPushAndroidResult(int req_id, BaseResult result);

	void OnDisconnectResult(int req_id, BaseResult result);

	void OnChangeStatusResult(int req_id, BaseResult result);

	void OnMyDeviceStatusNotify(int status, int type);
}
