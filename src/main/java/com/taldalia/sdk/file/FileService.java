package com.taldalia.sdk.file;

/**
 * Native bindings into the pjim library for offline file transfers.
 */
public class FileService
{
	public native boolean SetObserver(FileCBInterface fcb);

	public native boolean UnsetObserver(FileCBInterface fcb);
}
