package com.taldalia.sdk.tribe;

import com.taldalia.sdk.util.BaseResult;

/**
 * Result of an operation on a group's members. member_version is the member list's version after
 * the operation.
 */
public class TribeMemOperateResult extends BaseResult
{
	public long member_version = 0L;
}
