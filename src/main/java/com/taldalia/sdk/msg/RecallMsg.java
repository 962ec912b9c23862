/*
 * Holds a message id together with mateId and mateRole, each with a getter and setter; the numbers
 * start at 0 and the id starts empty.
 */
package com.taldalia.sdk.msg;

public class RecallMsg
{
	public int mateId   = 0;
	public int mateRole = 0;
	public String msgId = "";

	public static RecallMsg CreateRecallMsgObj(){ return new RecallMsg();}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getMsgId() {
		return msgId;
	}

	public int getMateId() {
		return mateId;
	}

	public int getMateRole() {
		return mateRole;
	}

	public void setMateId(int mateId) {
		this.mateId = mateId;
	}

	public void setMateRole(int mateRole) {
		this.mateRole = mateRole;
	}
}
