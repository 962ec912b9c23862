/*
 * Defines the "contactsGroupChatClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class ContactsGroupChatClick extends LogWrap{
    public ContactsGroupChatClick(){
        super("contactsGroupChatClick");
    }
}
