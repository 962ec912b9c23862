/*
 * Defines the "messageRemindClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class MessageRemindClick extends LogWrap{
    public MessageRemindClick() {
        super("messageRemindClick");
    }
}
