/*
 * Builds the request that saves a collected item, sending collectType, title, content, file,
 * remark, isEdit and conid to a fixed service path.
 */
package com.gardevo.util_ysy.http.collect;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackCollectUp extends PackHttpUp {

    /**
     * Every field has a non-null default, so all seven parameters are sent even when the caller
     * sets none.
     */
    public String collectType = "1";
    public String title = "";
    public String content = "";
    public String file = "";
    public String remark = "";
    public int isEdit = 0;
    public String conid = "";

    @Override
    public String getUrl() {
        return "/spi?code=S20190716007";
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("collectType",collectType);
        add("title",title);
        add("content",content);
        add("file",file);
        add("remark",remark);
        // The int is turned into decimal text by concatenation, so 0 is sent as "0".
        add("isEdit",""+isEdit);
        add("conid",conid);
        return nameValue;
    }
}
