/*
 * Describes one request: a fixed path plus a single "type" parameter taken from a public field.
 */
package com.gardevo.util_ysy.http.work_info;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackWrokInfoUp extends PackHttpUp
{

    @Override
    public List<NameValuePair> getHttpParams() {
        // Cleared first so that repeated calls do not pile up duplicate pairs.
        nameValue.clear();
        add("type", "" + type);
        return nameValue;
    }

	/**
	 * Defaults to 1 and is sent as its decimal string.
	 */
	public int type = 1;

    @Override
    public String getUrl() {
        return "/spi?code=S20200522002";
    }

}
