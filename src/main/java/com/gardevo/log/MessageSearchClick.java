/*
 * Defines the "messageSearchClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class MessageSearchClick extends LogWrap{
    public MessageSearchClick() {
        super("messageSearchClick");
    }
}
