/*
 * Request that posts to the to-do category endpoint.
 */
package com.gardevo.util_ysy.http.get_notification;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 获取待办分类
 */
public class PackToDoCategoryUp extends PackHttpUp {

	@Override
	public List<NameValuePair> getHttpParams() {
		// Returns the inherited list without clearing or adding to it, so it sends whatever that
		// list already holds.
		return nameValue;
	}
	@Override
	public String getUrl() {
		return "/spi?code=SK5T1K93_V5C31ORE";
	}
	
}
