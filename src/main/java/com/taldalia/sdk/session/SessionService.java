package com.taldalia.sdk.session;

/**
 * Native bindings into the pjim library for the recent-session list. A session is named by the
 * mate's id and type (1 single chat, 2 group). Each call returns its request id.
 */
public class SessionService
{
	public native boolean SetObserver(SessionCBInterface scb);

	public native boolean UnsetObserver(SessionCBInterface scb);

	public native int QueryRecentSession();

	public native int ClearBadge(int id, int type);

	public native int RemoveRecentSession(int id, int type);

	public native int SetTop(int id, int type, boolean top);
}
