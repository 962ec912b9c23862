package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * Notice that members (user ids in list) left the group id.
 */
public class PIMMemberLeaveNotify extends BaseResult
{
	public int id = 0;
	public List<Integer> list;
}
