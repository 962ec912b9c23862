/*
 * Buffers one user's events. The list is created on the first log call, so a UserLog with no
 * events keeps log as null, which Gson leaves out of the JSON. clientInfo is always null because
 * getClientInfo returns null.
 */
package com.gardevo.log;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserLog implements Serializable {
    List<LogWrap> log;
    String userInfo;
    String clientInfo;

    public UserLog(String userInfo){
        this.userInfo = userInfo;
        this.clientInfo = getClientInfo();
    }

    public void log(LogWrap logWrap){
        if (log == null){
            log = new ArrayList<LogWrap>();
        }

        log.add(logWrap);
    }

    public String toJson(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    private String getClientInfo(){
        return null;
    }
}
