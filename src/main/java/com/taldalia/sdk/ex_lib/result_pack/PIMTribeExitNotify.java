package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.util.BaseResult;

/**
 * Notice that the logged-in user left a group; postion is the group's id.
 */
public class PIMTribeExitNotify extends BaseResult
{
	public int postion = 0;
	public int il = 0;
}
