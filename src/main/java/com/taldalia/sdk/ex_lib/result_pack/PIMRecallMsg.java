package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.msg.RecallMsg;
import com.taldalia.sdk.util.BaseResult;

/**
 * Notice that a message was recalled; msgId names it.
 */
public class PIMRecallMsg extends BaseResult
{
	public String msgId = "";

	public void setData(RecallMsg rm) {
		msgId = rm.msgId;
	}
}
