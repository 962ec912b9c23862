/*
 * Defines the "workbenchSetOrganizationRemarkClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class WorkbenchSetOrganizationRemarkClick extends LogWrap{
    public WorkbenchSetOrganizationRemarkClick() {
        super("workbenchSetOrganizationRemarkClick");
    }
}
