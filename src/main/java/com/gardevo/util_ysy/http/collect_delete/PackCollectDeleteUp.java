/*
 * Builds the delete request, which sends a single collectId parameter to a fixed service path;
 * collectId starts empty, so it needs to be set before getHttpParams is called.
 */
package com.gardevo.util_ysy.http.collect_delete;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackCollectDeleteUp extends PackHttpUp {

    public String collectId = "";

    @Override
    public String getUrl() {
        return "/spi?code=S20190716008";
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("collectId",collectId);
        return nameValue;
    }
}
