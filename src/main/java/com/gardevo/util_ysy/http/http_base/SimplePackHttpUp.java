/*
 * Request with a fixed URL and a parameter list given at construction; the one-argument
 * constructor starts with an empty list.
 */
package com.gardevo.util_ysy.http.http_base;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class SimplePackHttpUp extends PackHttpUp {

    private String url;
    private List<NameValuePair> params;

    public SimplePackHttpUp(String url, List<NameValuePair> params) {
        this.url = url;
        this.params = params;
    }

    public SimplePackHttpUp(String url) {
        this.url = url;
        this.params=new ArrayList<>();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public List<NameValuePair> getHttpParams() {
        return params;
    }
}
