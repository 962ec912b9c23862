/*
 * Defines the "messageScanClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class MessageScanClick extends LogWrap{
    public MessageScanClick() {
        super("messageScanClick");
    }
}
