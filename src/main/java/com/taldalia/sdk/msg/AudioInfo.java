package com.taldalia.sdk.msg;

/**
 * A voice message to send: its uploaded path and its length.
 */
public class AudioInfo
{
	public String remote_path = "";
	public int duration = 0;
}
