/*
 * Defines an event whose oprType is "ContactsSetOrganizationRemarkClick", with a capital C.
 */
package com.gardevo.log;

public class ContactsSetOrganizationRemarkClick extends LogWrap{
    public ContactsSetOrganizationRemarkClick(){
        super("ContactsSetOrganizationRemarkClick");
    }
}
