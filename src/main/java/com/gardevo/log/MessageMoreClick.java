/*
 * Defines the "messageMoreClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class MessageMoreClick extends LogWrap{
    public MessageMoreClick() {
        super("messageMoreClick");
    }
}
