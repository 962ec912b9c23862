/*
 * Parses a notification-list response into a NotificationResult through JsonUtil and exposes its
 * list.
 */
package com.gardevo.util_ysy.http.get_notification;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.Collection;
import java.util.Collections;

/**
 * 通知列表
 */
public class PackGetNotiTypeDownNew extends PackHttpDown {

	public NotificationResult result;
	@Override
	public void fitData(String data_str) {
		result = JsonUtil.parse(data_str, NotificationResult.class);
	}
    /**
     * Returns an empty list when result is null. It returns null when result exists but has no
     * list.
     */
    public Collection<? extends ItemNotiTypeNew> getList() {
    	return result != null? result.result:Collections.emptyList();
    }
}
