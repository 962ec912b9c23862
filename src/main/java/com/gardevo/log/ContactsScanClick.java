/*
 * Defines an event whose oprType is "ContactsScanClick", with a capital C.
 */
package com.gardevo.log;

public class ContactsScanClick extends LogWrap{
    public ContactsScanClick() {
        super("ContactsScanClick");
    }
}
