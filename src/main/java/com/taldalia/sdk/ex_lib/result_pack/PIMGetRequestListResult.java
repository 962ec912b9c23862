/*
 * BaseResult payload adding one FriendOperation list, which stays null until something assigns it.
 */
package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.friend.FriendOperation;
import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * The pending friend requests.
 */
public class PIMGetRequestListResult extends BaseResult
{
	public List<FriendOperation> list;
}
