package com.taldalia.sdk.msg;

/**
 * A video to send: remote_path (the app puts a JSON text with the video and cover paths here) and
 * its length.
 */
public class VideoInfo
{
	public String remote_path = "";
	public int duration = 0;
}
