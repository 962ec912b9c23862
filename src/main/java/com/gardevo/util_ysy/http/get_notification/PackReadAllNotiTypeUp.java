/*
 * Request that sends one type, set at construction, as its only form parameter to its endpoint.
 */
package com.gardevo.util_ysy.http.get_notification;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 一键已读某类型的所有消息
 */
public class PackReadAllNotiTypeUp extends PackHttpUp {

	public PackReadAllNotiTypeUp(String type){
		this.type=type;
	}

	String type; //消息类型
	@Override
	public List<NameValuePair> getHttpParams() {
		// Clearing first gives each call a fresh list that holds just the type pair.
		nameValue.clear();
		add("type",type);
		return nameValue;
	}
	@Override
	public String getUrl() {
		return "/spi?code=SK5T1K93_F52STD6M";
	}

}
