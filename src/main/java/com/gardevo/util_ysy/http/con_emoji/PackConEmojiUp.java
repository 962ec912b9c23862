/*
 * Builds the emoji list request, a fixed service path with no parameters; the list is cleared on
 * each call so nothing from earlier use is sent.
 */
package com.gardevo.util_ysy.http.con_emoji;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackConEmojiUp extends PackHttpUp {

    @Override
    public String getUrl() {
        return "/spi?code=S20201015002";
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        return nameValue;
    }
}
