package com.taldalia.sdk.session;

import com.taldalia.sdk.util.BaseResult;

/**
 * Recent-session callbacks. The engine calls them on its own thread.
 */
public interface SessionCBInterface
{
	void OnQueryRecentSessionsResult(int req_id, QueryRecentContacts result);

	void OnSetTopResult(int req_id, BaseResult result);

	void OnClearBadgeResult(int req_id, BaseResult result);

	void OnRemoveRecentSessionResult(int req_id, BaseResult result);

	void OnClearBadgeAllResult(int req_id, BaseResult result);
}
