/*
 * BaseResult payload adding one TribeMemProfile list, which stays null until something assigns it.
 */
package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.tribe.TribeMemProfile;
import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * A group's member list.
 */
public class PIMQueryMemberListResult extends BaseResult
{
	public List<TribeMemProfile> list;
}
