/*
 * Request that posts to its endpoint with no form parameters.
 */
package com.gardevo.util_ysy.http.get_notification;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 获取iosandroid通知
 */
public class PackGetNotiTypeUp extends PackHttpUp {
	
	
	@Override
	public List<NameValuePair> getHttpParams() {
		// Clears leftover pairs so that the list this returns is always empty.
		nameValue.clear();

		return nameValue;
	}

	@Override
	public String getUrl() {
		return "/spi?code=S20190724001";
	}

}
