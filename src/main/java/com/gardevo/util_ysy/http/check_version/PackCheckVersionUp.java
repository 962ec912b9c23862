/*
 * Builds the version-check request: getUrl gives a fixed service path, and getHttpParams refills
 * the inherited nameValue list with clientType, fixed at "1" by default, and the realVersion
 * passed to the constructor.
 */
package com.gardevo.util_ysy.http.check_version;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 检查更新
 */
public class PackCheckVersionUp extends PackHttpUp {

    public String clientType = "1";
    public int realVersion;

    public PackCheckVersionUp(int mRealVersion) {
        realVersion = mRealVersion;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190822001";
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        // Cleared first so pairs from an earlier call are not sent again.
        nameValue.clear();
        add("clientType",clientType);
        add("realVersion",String.valueOf(realVersion));
        return nameValue;
    }
}
