package com.gardevo.log;

/**
 * Event sent with oprType "contactsRightChatClick"; no oprInfo entries are added.
 */
public class ContactsRightChatClick extends LogWrap{
    public ContactsRightChatClick(){
        super("contactsRightChatClick");
    }
}
