package com.gardevo.util_ysy.config;

/**
 * One row of the conversation list: a chat (id with type 1 single, 2 group) or an assistant entry
 * (msgId "101" notifications, "102" reminders, "103" to-dos), with its last message.
 */
public class Message {

    private int id;
    private int type;
    private String name;
    private String avatar;
    private String message;
    /** last message time, in the IM engine's unit (microseconds) */
    private long timestamp;
    /** last message time as shown */
    private String time;
    private int unRead;

    public String msgId;
    public int msgType;
    /** 置顶 */
    public boolean isTop;

    /**
     * Makes this row a copy of other.
     */
    public void copy(Message other) {
        id = other.id;
        type = other.type;
        name = other.name;
        avatar = other.avatar;
        message = other.message;
        timestamp = other.timestamp;
        time = other.time;
        unRead = other.unRead;
        msgId = other.msgId;
        msgType = other.msgType;
        isTop = other.isTop;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
