/*
 * Defines the "contactsOrgManageClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class ContactsOrgManageClick extends LogWrap{
    public ContactsOrgManageClick() {
        super("contactsOrgManageClick");
    }
}
