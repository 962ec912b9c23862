package com.taldalia.sdk.friend;

import com.taldalia.sdk.util.BaseResult;

/**
 * Result of a friend operation (reply, delete, profile update).
 */
public class FriendOperateResult extends BaseResult
{
}
