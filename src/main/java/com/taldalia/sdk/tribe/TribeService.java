package com.taldalia.sdk.tribe;

import java.util.List;

/**
 * Native bindings into the pjim library for groups (tribes). Each call returns its request id;
 * the result arrives later through TribeCBInterface.
 */
public class TribeService
{
	public native boolean SetObserver(TribeCBInterface tcb);

	public native boolean UnsetObserver(TribeCBInterface tcb);

	public native int AddMember(int tid, List<Integer> uids);

	/**
	 * The invited user accepts (1) or refuses (0) the invitation that operatorUid sent.
	 */
	public native int VerifyInvite(int tid, int operatorUid, int accept, String remark);

	/**
	 * The tribe's owner accepts (1) or refuses (0) joinUid's request, which operatorUid sent.
	 */
	public native int VerifyJoin(int tid, int operatorUid, int joinUid, int accept, String remark);

	public native int QueryJoinReqList();

	public native int ApplyJoin(int tid, String reason);

	public native int UpdateTribeProfile(int tid, TribeUpdateProfile profile);
}
