/*
 * Defines the "contactsChangeOrganization" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class ContactsChangeOrganization extends LogWrap{
    public ContactsChangeOrganization() {
        super("contactsChangeOrganization");
    }
}
