/*
 * Wrapper whose result list is filled when PackGetNotiTypeDownNew parses a notification-list
 * response.
 */
package com.gardevo.util_ysy.http.get_notification;

import java.util.List;

public class NotificationResult {
    public List<ItemNotiTypeNew> result;

}
