/*
 * Defines the "messageGroupChatClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class MessageGroupChatClick extends LogWrap{
    public MessageGroupChatClick() {
        super("messageGroupChatClick");
    }
}
