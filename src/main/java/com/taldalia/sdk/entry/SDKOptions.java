/*
 * Holds the settings handed to MainEntry.Init at startup: app version, hardware info, server
 * address, storage path and a timeout. The fields are public and also have getters and setters, so
 * both routes read and write the same state.
 */
package com.taldalia.sdk.entry;

public class SDKOptions
{
	public 	String 			app_version		= "";
	public 	String 			hardware_info 	= "";
	public 	String 			server_addr 	= "";
	public 	String 			user_path 		= "";
	/**
	 * Starts at 0; PIMManager sets it to 6 before Init.
	 */
	public 	short 			timeout 		= 0;//超时时间

	public static SDKOptions CreateSDKOptionsObj(){ return new SDKOptions();}

	public short getTimeout() {
		return timeout;
	}

	public String getApp_version() {
		return app_version;
	}

	public String getHardware_info() {
		return hardware_info;
	}

	public String getServer_addr() {
		return server_addr;
	}

	public String getUser_path() {
		return user_path;
	}

	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}

	public void setHardware_info(String hardware_info) {
		this.hardware_info = hardware_info;
	}

	public void setServer_addr(String server_addr) {
		this.server_addr = server_addr;
	}

	public void setTimeout(short timeout) {
		this.timeout = timeout;
	}

	public void setUser_path(String user_path) {
		this.user_path = user_path;
	}
}
