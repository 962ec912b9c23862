package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.util.BaseResult;

/**
 * A notice with two numbers: ob1 the group id, ob2 the kind of notice.
 */
public class PIMComm extends BaseResult
{
	public int ob1 = 0;
	public int ob2 = 0;
}
