package com.taldalia.sdk.msg;

/**
 * An image to send: its uploaded path and its size in pixels.
 */
public class ImageInfo
{
	public String remote_path = "";
	public int width = 0;
	public int height = 0;

	public void setRemote_path(String remote_path) {
		this.remote_path = remote_path;
	}
}
