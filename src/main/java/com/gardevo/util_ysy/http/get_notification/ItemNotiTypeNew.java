/*
 * Holds one notification record as plain public fields, mostly strings as the server sends them,
 * plus client-side flags for list display and selection. The isRead field keeps the raw flag
 * string, and isRead() interprets it.
 */
package com.gardevo.util_ysy.http.get_notification;

public class ItemNotiTypeNew {
    public String content;
    public String createTime;
    public String title;
    public String creator_dc;
    public String linkUrl;
    public String linkUrlPc;
    public String sendTime;
    public String msgId;
    public String receiveId;
    public String type;
    public String isRead;
    public String creator;
    public String status;
    public String orgName;
    public String msgType;
    public String msgLabel;
    public boolean isFinished;

    public int viewType;

    public boolean isSelected;//选中

    /**
     * Only the exact string "1" counts as read, so null, "0" or any other value gives false.
     */
    public boolean isRead() {
        return "1".equals(isRead);
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * The text leaves out orgName, msgType and msgLabel, and it prints viewType and isFinished
     * inside quotes as if they were strings.
     */
    @Override
    public String toString() {
        return "ItemNotiTypeNew{" +
                "content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", title='" + title + '\'' +
                ", creator_dc='" + creator_dc + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", linkUrlPc='" + linkUrlPc + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", msgId='" + msgId + '\'' +
                ", receiveId='" + receiveId + '\'' +
                ", type='" + type + '\'' +
                ", isRead='" + isRead + '\'' +
                ", creator='" + creator + '\'' +
                ", status='" + status + '\'' +
                ", viewType='" + viewType + '\'' +
                ", isFinished='" + isFinished + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
