/*
 * Defines the "contactsRightPhoneClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class ContactsRightPhoneClick extends LogWrap{
    public ContactsRightPhoneClick(){
        super("contactsRightPhoneClick");
    }
}
