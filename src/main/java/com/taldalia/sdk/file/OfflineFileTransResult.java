package com.taldalia.sdk.file;

import com.taldalia.sdk.util.BaseResult;

/**
 * Progress of an offline file transfer. status 200 with progress reaching fileSize means done;
 * return_path is the local path (download) or the remote path (upload).
 */
public class OfflineFileTransResult extends BaseResult
{
	public int status = 0;
	public long fileSize = 0L;
	public long progress = 0L;
	public String return_path = "";
}
