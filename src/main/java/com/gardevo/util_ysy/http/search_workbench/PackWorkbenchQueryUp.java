/*
 * Builds a workbench query request whose only parameter is moduleName. The constructor sets it,
 * and since the field is public it can be reassigned before getHttpParams reads it.
 */
package com.gardevo.util_ysy.http.search_workbench;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackWorkbenchQueryUp extends PackHttpUp {
    public String moduleName;//模块名称

    public PackWorkbenchQueryUp(String moduleName) {
        this.moduleName = moduleName;
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("moduleName",moduleName);
        return nameValue;
    }


    @Override
    public String getUrl() {
        return "/spi?code=S20220415011";
    }
}
