package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.util.BaseResult;

/**
 * Result of deleting a local message; msgId names the message.
 */
public class PIMDeleteMsg extends BaseResult
{
	public String msgId = "";
}
