/*
 * Callbacks for push events: a registration id, a string message, and an opened notification.
 */
package com.gardevo;

import cn.jpush.android.api.NotificationMessage;

public interface IMessageHandler {
	void onRegister(String regId);

	void handlerMessage(String str);

	void onNotifyMessageOpened(NotificationMessage message);
}
