package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.tribe.TribeJoinReq;
import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * The pending requests to join groups that concern the logged-in user.
 */
public class PIMQueryJoinListResult extends BaseResult
{
	public List<TribeJoinReq> lst;
}
