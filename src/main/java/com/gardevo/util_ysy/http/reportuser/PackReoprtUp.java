/*
 * Builds a report request from four string fields, each sent under its own name after the shared
 * list is emptied.
 */
package com.gardevo.util_ysy.http.reportuser;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackReoprtUp extends PackHttpUp {

    public String beReportUser;
    public String remark;
    public String type;
    public String reportType;


    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        // Concatenation with an empty string sends any field left null as the text null.
        add("beReportUser",""+beReportUser);
        add("remark",""+remark);
        add("type",""+type);
        add("reportType",""+reportType);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20210422002";
    }
}
