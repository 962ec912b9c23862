package com.gardevo.activity;

/**
 * Reply of /spiToken, parsed whole with JsonUtil: the access token is the "data" string.
 */
public class ApiToken {
    private String data;

    public String getData() {
        return data;
    }
}
