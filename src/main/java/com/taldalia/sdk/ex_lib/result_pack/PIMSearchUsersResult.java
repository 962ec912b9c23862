/*
 * BaseResult payload adding one SearchUserInfo list, which stays null until something assigns it.
 */
package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.user.SearchUserInfo;
import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * The users a search found.
 */
public class PIMSearchUsersResult extends BaseResult
{
	public List<SearchUserInfo> list;
}
