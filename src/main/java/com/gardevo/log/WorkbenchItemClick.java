/*
 * Defines the "workbenchItemClick" event, which records the opened module's id, name and url plus
 * its system code and name, each as an oprInfo string.
 */
package com.gardevo.log;

public class WorkbenchItemClick extends LogWrap{
    public WorkbenchItemClick(String moduleId, String moduleName, String moduleUrl, String systemCode, String systemName){
        super("workbenchItemClick");
        oprInfo.put("moduleId", moduleId);
        oprInfo.put("moduleName", moduleName);
        oprInfo.put("moduleUrl", moduleUrl);
        oprInfo.put("systemCode", systemCode);
        oprInfo.put("systemName", systemName);
    }
}
