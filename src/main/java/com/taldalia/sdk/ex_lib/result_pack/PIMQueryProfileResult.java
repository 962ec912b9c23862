package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.tribe.TribeProfile;
import com.taldalia.sdk.util.BaseResult;

/**
 * A group's profile, as a query answers it.
 */
public class PIMQueryProfileResult extends BaseResult
{
	public TribeProfile tribeProfile;
}
