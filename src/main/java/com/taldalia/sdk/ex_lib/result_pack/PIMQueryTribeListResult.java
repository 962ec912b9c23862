package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.tribe.TribeProfile;
import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * The groups of the logged-in user.
 */
public class PIMQueryTribeListResult extends BaseResult
{
	public List<TribeProfile> list;
}
