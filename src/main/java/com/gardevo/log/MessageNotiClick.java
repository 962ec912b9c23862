/*
 * Defines the "messageNotiClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class MessageNotiClick extends LogWrap{
    public MessageNotiClick() {
        super("messageNotiClick");
    }
}
