package com.taldalia.sdk.entry;

/**
 * Starts the pjim engine with the given options (server address, data folder, timeout).
 */
public class MainEntry
{
	public native int Init(SDKOptions options);
}
