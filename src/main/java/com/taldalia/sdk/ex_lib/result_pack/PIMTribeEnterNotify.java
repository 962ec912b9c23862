package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.tribe.TribeMemProfile;
import com.taldalia.sdk.tribe.TribeProfile;
import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * Notice that the logged-in user entered a group: the group and its members.
 */
public class PIMTribeEnterNotify extends BaseResult
{
	public TribeProfile tribe;
	public List<TribeMemProfile> listTribeMen;

	public void setTribe(TribeProfile tribe) {
		this.tribe = tribe;
	}
}
