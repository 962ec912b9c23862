package com.taldalia.sdk.file;

/**
 * Offline file transfer callbacks. The engine calls them on its own thread, once per progress
 * step.
 */
public interface FileCBInterface
{
	void OnUpLoadResult(int req_id, OfflineFileTransResult result);

	void OnDownLoadResult(int req_id, OfflineFileTransResult result);
}
