package com.gardevo.util_ysy.http.search_workbench;

import com.gardevo.util_ysy.http.work_info.MyItemWorkInfo;

/**
 * A workbench module found by PackWorkbenchQueryUp. It carries the same keys as a saved module, so
 * it reuses MyItemWorkInfo's fields and icon resolution.
 */
public class Workbench extends MyItemWorkInfo {

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleUrl() {
        return moduleUrl;
    }
}
