/*
 * Defines the "workbenchChangeOrganization" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class WorkbenchChangeOrganization extends LogWrap{
    public WorkbenchChangeOrganization() {
        super("workbenchChangeOrganization");
    }
}
