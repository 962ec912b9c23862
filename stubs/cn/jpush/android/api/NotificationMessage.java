// Stand-in for NotificationMessage of JPush (cn.jpush.android.api), which no registry serves: a
// notification push as JPushMessageService receives it (arrived, opened, dismissed).
package cn.jpush.android.api;

public class NotificationMessage {

    /** The text shown in the notification. */
    public String notificationContent;
    /** The sender's extras, a JSON object as text. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
