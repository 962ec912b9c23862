/*
 * Request that sends the type given at construction as its only form parameter to its endpoint.
 */
package com.gardevo.util_ysy.http.get_notification;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 按类型(type)删除该类型的全部通知
 */
public class PackDeleteAllNotiTypeUp extends PackHttpUp {

	private final String type;

	public PackDeleteAllNotiTypeUp(String type){
		this.type = type;
	}

	@Override
	public List<NameValuePair> getHttpParams() {
		// Clearing first gives each call an empty list, so repeated calls build the same single
		// type pair.
		nameValue.clear();
		add("type",type);
		return nameValue;
	}
	@Override
	public String getUrl() {
		return "/spi?code=SK5T1K93_8SPK2B0C";
	}

}
