/*
 * Describes a file: its size, local and remote paths, full name, extension, md5 and file server.
 * MessageService.SendFileMessage takes one of these. Every field defaults to 0 or an empty string
 * and has a getter and setter.
 */
package com.taldalia.sdk.msg;

public class FileInfo
{
	/**
	 * A long, so sizes above Integer.MAX_VALUE fit without overflow.
	 */
	public long    size = 0;
	public String  local_path = "";
	public String  remote_path = "";
	public String  file_name = "";  //全名
	public String 	extention = ""; //后缀
	public String 	md5 = "";
	public String  file_server = "";

	public static FileInfo CreateFileInfoObj(){ return new FileInfo();}

	public long getSize() {
		return size;
	}

	public String getExtention() {
		return extention;
	}

	public String getFile_name() {
		return file_name;
	}

	public String getMd5() {
		return md5;
	}

	public void setExtention(String extention) {
		this.extention = extention;
	}

	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}
	public void setSize(long size) {
		this.size = size;
	}

	public String getLocal_path() {
		return local_path;
	}

	public String getRemote_path() {
		return remote_path;
	}

	public void setLocal_path(String local_path) {
		this.local_path = local_path;
	}

	public void setRemote_path(String remote_path) {
		this.remote_path = remote_path;
	}

	public String getFile_server() {
		return file_server;
	}

	public void setFile_server(String file_server) {
		this.file_server = file_server;
	}
}
