package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * Notice of the muted members (user ids in list) of group ip.
 */
public class PIMOnMemberMuteNotify extends BaseResult
{
	public int ip = 0;
	public List<Integer> list;
}
