package com.taldalia.sdk.tribe;

import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * Group (tribe) results and notices. The engine calls them on its own thread.
 */
public interface TribeCBInterface
{
	void OnCreateResult(int req_id, TribeCreateResult result);

	void OnDismissResult(int req_id, TribeOperateResult result);

	void OnQuitResult(int req_id, TribeOperateResult result);

	void OnApplyJoinResult(int req_Id, TribeMemOperateResult result);

	/**
	 * i is the tribe's member count after the call.
	 */
	void OnAddMemberResult(int code, int i, TribeMemOperateResult result);

	void OnRemoveMemberResult(int code, TribeMemOperateResult result);

	void OnQueryMemberListResult(int code, List<TribeMemProfile> members, BaseResult result);

	void OnQueryTribeListResult(int code, List<TribeProfile> tribeList, BaseResult result);

	void OnTribeEnterNotify(TribeProfile enter, List<TribeMemProfile> list);

	/**
	 * code is the id of the tribe the user left or was removed from.
	 */
	void OnTribeExitNotify(int code, int i);

	void OnMemberJoinNotify(int code, List<TribeMemProfile> list);

	void OnMemberLeaveNotify(int code, List<Integer> list);

	void OnTribeProfileUpdateNotify(TribeUpdateProfile pd);

	void OnUpdateTribeProfileResult(int code, TribeOperateResult result);

	void OnQueryJoinReqListResult(int code, List<TribeJoinReq> joinReq, BaseResult result);

	void OnQueryProfileResult(int code, TribeProfile tribe, BaseResult result);

	void OnVerifyJoinResult(int req_id, TribeMemOperateResult result);

	void OnRestricteMemberResult(int req_id, TribeMemOperateResult result);

	void OnVerifyInviteResult(int req_id, TribeMemOperateResult result);

	void OnSetManagerResult(int req_id, TribeMemOperateResult result);

	void OnMemberProfileUpdateNotify(int tid, List<TribeMemProfile> tmpLst);

	void OnMemberMuteNotify(int tid, List<Integer> userList);

	void OnRecvApplyJoinNotify(int tid, int fromId, String Account);

	void OnRecvInviteJoinNotify(int tid, int fromId, String Account);
}
