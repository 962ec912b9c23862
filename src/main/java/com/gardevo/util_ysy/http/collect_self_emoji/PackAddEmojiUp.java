/*
 * Builds the add request from conImg, imgW and imgH, passed as set to a fixed service path. All
 * three start null, so the caller sets them before getHttpParams.
 */
package com.gardevo.util_ysy.http.collect_self_emoji;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackAddEmojiUp extends PackHttpUp {

    public String conImg;
    public String imgW;
    public String imgH;

    @Override
    public String getUrl() {
        return "/spi?code=S20201015003";
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("conImg",conImg);
        add("imgW",imgW);
        add("imgH",imgH);
        return nameValue;
    }
}
