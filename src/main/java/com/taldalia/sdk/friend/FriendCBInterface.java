/*
 * Friend callbacks the engine calls on its own thread, so a handler that touches views must switch
 * to the main thread first; the result callbacks carry the req_id of the call they answer.
 */
package com.taldalia.sdk.friend;

import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * Friend results and notices. The engine calls them on its own thread.
 */
public interface FriendCBInterface
{
	/**
	 * Gets the request's fields one by one, with no req_id.
	 */
	void OnRequestNotify(int code, String msg, String msg_type, int from, String to, String remark, String note);

	void OnDeleteNotify(int req_id);

	void OnReplyNotify(int req_id, boolean result, String msg1, String msg2, String msg3);

	void OnRequestResult(int req_id, BaseResult result);

	void OnDeleteResult(int req_id, FriendOperateResult result);

	void OnReplyResult(int req_id, FriendOperateResult result);

	void OnSetAutoConfirmResult(int req_id, BaseResult baseResult);

	void OnUpdateProfileResult(int req_id, FriendOperateResult baseResult);

	/**
	 * requests holds the friend operations in the answered list.
	 */
	void OnGetRequestListResult(int req_id, BaseResult baseResult, List<FriendOperation> requests);

	void OnFriendProfileUpdateNotify(FriendProfile friendProfile);
}
