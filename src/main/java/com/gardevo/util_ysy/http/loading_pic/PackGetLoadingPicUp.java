/*
 * Builds the loading-picture request, sending a fixed client type of "1" and the rootKey field to
 * a fixed endpoint path.
 */
package com.gardevo.util_ysy.http.loading_pic;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackGetLoadingPicUp extends PackHttpUp {

    public String rootKey = "YOUR_ROOT_KEY";

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("clientType", "1");
        add("rootKey", rootKey);

        return nameValue;
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20190829002";
    }
}
