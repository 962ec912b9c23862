/*
 * Defines the "goToNotificationDetail" event, which stores the notification's type, title, msgId
 * and linkUrl as oprInfo strings.
 */
package com.gardevo.log;

public class GoToNotificationDetail extends LogWrap{
    public GoToNotificationDetail(String type, String title, String msgId, String linkUrl) {
        super("goToNotificationDetail");
        oprInfo.put("type", type);
        oprInfo.put("title", title);
        oprInfo.put("msgId", msgId);
        oprInfo.put("linkUrl", linkUrl);
    }
}
