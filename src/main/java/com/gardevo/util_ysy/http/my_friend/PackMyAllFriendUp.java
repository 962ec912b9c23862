/*
 * Builds a paged contact request whose endpoint depends on isLimit. It sends the page number, the
 * current user's rootOrg as enterpariseCode, and a fixed rows value.
 */
package com.gardevo.util_ysy.http.my_friend;

import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackMyAllFriendUp extends PackHttpUp {

    public int page;

    public PackMyAllFriendUp(int page) {
        this.page = page;


    }

    /**
     * Defaults to true; set it to false before getUrl is called to pick the other endpoint.
     */
    public boolean isLimit = true;

    @Override
    public String getUrl() {
        if (isLimit) {
            return "/spi?code=S20220429003";
        } else {
            return "/spi?code=S20240511001";
        }
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("page", "" + page);
        add("enterpariseCode", ConfigAppInfo.getInstance().getUserInfo().rootOrg);
        add("rows", "10000");
        return nameValue;
    }
}
