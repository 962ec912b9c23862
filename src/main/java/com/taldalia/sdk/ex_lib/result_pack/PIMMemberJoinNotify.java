package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.tribe.TribeMemProfile;
import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * Notice that members joined the group id.
 */
public class PIMMemberJoinNotify extends BaseResult
{
	public int id = 0;
	public List<TribeMemProfile> list;
}
