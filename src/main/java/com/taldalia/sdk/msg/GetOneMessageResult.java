/*
 * Result holder that adds one MsgInfo to BaseResult.
 */
package com.taldalia.sdk.msg;

import com.taldalia.sdk.util.BaseResult;

public class GetOneMessageResult extends BaseResult
{
	/**
	 * Starts as an empty MsgInfo, so it stays non-null unless setMsgInfo is passed null.
	 */
	public MsgInfo     message = new MsgInfo();
	
	public void	setMsgInfo(MsgInfo mi)	{
		message = mi;
	}
	public MsgInfo getMsgInfo() {
		return message;
	}
	public static GetOneMessageResult CreateGetOneMessageResultObj(){ return new GetOneMessageResult();}
}
