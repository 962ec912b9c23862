/*
 * Asks for the cities under one parent by sending the constructor's pid as pId, the same field
 * that Province.getId returns.
 */
package com.gardevo.util_ysy.http.me;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackGetCityUp extends PackHttpUp {

    private String pid;

    public PackGetCityUp(String pid) {
        this.pid = pid;
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        // Clearing first keeps repeated calls from piling up duplicate pId entries.
        nameValue.clear();
        add("pId", pid);
        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=9UN5XIMR_DIC2MCSN";
    }
}
