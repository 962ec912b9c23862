package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.util.BaseResult;

/**
 * A message as listeners and the chat lists hold it. msg starts as a fresh MsgInfo, so callers
 * may fill its fields directly; voicePlaying marks the voice row that is playing.
 */
public class PIMMsgInfo extends BaseResult
{
	public MsgInfo msg = new MsgInfo();
	public boolean voicePlaying = false;

	public void setMessage(MsgInfo msg) {
		this.msg = msg;
	}
}
