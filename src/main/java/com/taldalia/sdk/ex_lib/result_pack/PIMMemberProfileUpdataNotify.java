package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.tribe.TribeMemProfile;
import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * Notice that members of group i changed their member profile.
 */
public class PIMMemberProfileUpdataNotify extends BaseResult
{
	public int i = 0;
	public List<TribeMemProfile> list;
}
