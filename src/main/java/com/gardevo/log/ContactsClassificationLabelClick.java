/*
 * Defines the "contactsClassificationLabelClick" event, created through LogWrap's oprType
 * constructor.
 */
package com.gardevo.log;

public class ContactsClassificationLabelClick extends LogWrap{
    public ContactsClassificationLabelClick(String labelName){
        super("contactsClassificationLabelClick");
    }
}
