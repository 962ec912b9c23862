/*
 * Request packet that posts the serialized log string as the single form parameter "oprlog" to the
 * path that getUrl returns.
 */
package com.gardevo.log;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackLogUp extends PackHttpUp{
    public String oprlog;

    public PackLogUp(String oprlog){
        this.oprlog = oprlog;
    }

    @Override
    public String getUrl() {
        return "/spi?code=SMT599TC_KE9O6O6W";
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        // Clearing the list first keeps repeated calls from sending duplicate oprlog pairs.
        nameValue.clear();
        add("oprlog", oprlog);
        return nameValue;
    }
}
