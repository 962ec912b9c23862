/*
 * Builds the group notice request: after emptying the shared list it adds groupId as decimal text
 * and the content string.
 */
package com.gardevo.util_ysy.http.release_group_noti;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackReleaseGroupNotiUp extends PackHttpUp {

    public int groupId;
    public String content;

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("groupId",""+groupId);
        // String concatenation turns a null content into the text null.
        add("content",""+content);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190918001";
    }
}
