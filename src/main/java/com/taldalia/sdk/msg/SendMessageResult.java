/*
 * Result holder that adds a message id and a long timestamp to BaseResult; the id starts empty and
 * the timestamp at 0.
 */
package com.taldalia.sdk.msg;

import com.taldalia.sdk.util.BaseResult;

public class SendMessageResult extends BaseResult
{
	public String msgId = "";
	public long   timestamp = 0;
	public static SendMessageResult CreateSendMessageResultObj(){ return new SendMessageResult();}

	public long getTimestamp() {
		return timestamp;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
