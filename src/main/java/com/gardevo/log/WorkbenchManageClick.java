/*
 * Defines the "workbenchManageClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class WorkbenchManageClick extends LogWrap{
    public WorkbenchManageClick() {
        super("workbenchManageClick");
    }
}
