/*
 * Result holder that adds a list of MsgInfo to BaseResult.
 */
package com.taldalia.sdk.msg;

import com.taldalia.sdk.util.BaseResult;

import java.util.List;

public class MsgListResult extends BaseResult
{
	/**
	 * Has no initializer, so getMsgLst returns null until setMsgLst is called.
	 */
	public List<MsgInfo> msgLst;

	public List<MsgInfo> getMsgLst() {
		return msgLst;
	}

	public void setMsgLst(List<MsgInfo> msgLst) {
		this.msgLst = msgLst;
	}

	public static MsgListResult CreateMsgListResultObj(){ return new MsgListResult();}
}
