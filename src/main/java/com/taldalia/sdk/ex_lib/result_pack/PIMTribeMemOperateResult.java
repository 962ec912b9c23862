package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.util.BaseResult;

/**
 * Result of adding group members; li is the group's member count after the call.
 */
public class PIMTribeMemOperateResult extends BaseResult
{
	public int li = 0;
	public long member_version = 0L;
}
