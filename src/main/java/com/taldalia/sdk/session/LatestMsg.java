package com.taldalia.sdk.session;

/**
 * The last message of a recent session. timestamp is in microseconds.
 */
public class LatestMsg
{
	public int msg_type = 0;
	public String msg_id = "";
	public String content = "";
	public long timestamp = 0L;
}
