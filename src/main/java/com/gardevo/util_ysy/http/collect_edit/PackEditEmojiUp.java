/*
 * Builds the edit request from the item's id and an int type that defaults to 0. Both go to a
 * fixed service path.
 */
package com.gardevo.util_ysy.http.collect_edit;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackEditEmojiUp extends PackHttpUp {

    public int type = 0;
    public String id;

    @Override
    public String getUrl() {
        return "/spi?code=S20201016001";
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        // The key is capitalised "Id", the same spelling the edit response uses.
        add("Id",id);
        // The int is sent as decimal text, so the default is sent as "0".
        add("type",type+"");
        return nameValue;
    }
}
