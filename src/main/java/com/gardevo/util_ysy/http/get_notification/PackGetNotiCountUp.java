/*
 * Request that sends the type given at construction as its only form parameter.
 */
package com.gardevo.util_ysy.http.get_notification;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 *  按类型获取通知数量
 */
public class PackGetNotiCountUp extends PackHttpUp {

	public PackGetNotiCountUp(String type){
		this.type=type;
	}

	private String type;
	@Override
	public List<NameValuePair> getHttpParams() {
		// Clearing first makes each call start from an empty list, so the type pair is not
		// repeated across calls.
		nameValue.clear();
		add("type",type);
		return nameValue;
	}
	@Override
	public String getUrl() {
		return "/spi?code=SK5T1K93_VIZ2YYHY";
	}

}
