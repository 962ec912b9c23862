/*
 * Per-message delivery options passed to each MessageService send call and carried on MsgInfo as
 * its action. All flags default to false and read_req_flag to 0.
 */
package com.taldalia.sdk.msg;

/**
 *
 * 消息附加行为
 */
public class MsgAction
{
	public boolean online_only = false;
	public boolean not_cc_self = false;
	public boolean not_session = false;
	public boolean not_3rd_push = false;
	public boolean need_receipt = false;
	public int     read_req_flag = 0;       //群消息已读请求标识
	/**
	 * Returns a fresh object, so options set for one message do not carry over to another object
	 * made this way.
	 */
	public static MsgAction CreateMsgActionObj(){ return new MsgAction();}

	public boolean isNot_cc_self() {
		return not_cc_self;
	}

	public boolean isNeed_receipt() {
		return need_receipt;
	}

	public boolean isNot_3rd_push() {
		return not_3rd_push;
	}

	public boolean isNot_session() {
		return not_session;
	}

	public boolean isOnline_only() {
		return online_only;
	}

	public void setNot_3rd_push(boolean not_3rd_push) {
		this.not_3rd_push = not_3rd_push;
	}

	public void setNeed_receipt(boolean need_receipt) {
		this.need_receipt = need_receipt;
	}

	public void setNot_cc_self(boolean not_cc_self) {
		this.not_cc_self = not_cc_self;
	}

	public void setNot_session(boolean not_session) {
		this.not_session = not_session;
	}

	public void setOnline_only(boolean online_only) {
		this.online_only = online_only;
	}

	/**
	 * The only field read with get rather than is, since it is an int.
	 */
	public int getRead_req_flag() {
		return read_req_flag;
	}

	public void setRead_req_flag(int read_req_flag) {
		this.read_req_flag = read_req_flag;
	}
}
