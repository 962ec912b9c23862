/*
 * Defines the "contactsSearchClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class ContactsSearchClick extends LogWrap{
    public ContactsSearchClick() {
        super("contactsSearchClick");
    }
}
