/*
 * Defines the "messageWorkStatusClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class MessageWorkStatusClick extends LogWrap{
    public MessageWorkStatusClick() {
        super("messageWorkStatusClick");
    }
}
