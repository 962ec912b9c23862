/*
 * Base record for every event: the oprType constructor stamps the current time as "yyyy-MM-dd
 * HH:mm:ss", sets from to "Android" and creates the empty oprInfo map that subclasses fill.
 */
package com.gardevo.log;

import com.gardevo.util_ysy.DateUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LogWrap implements Serializable {
    String date;
    String from;
    String oprType;
    Map<String,String> oprInfo;

    public LogWrap(){}
    public LogWrap(String oprType){
        date = DateUtils.formatDate(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss");
        from = "Android";
        this.oprType  = oprType;
        oprInfo = new HashMap<String,String>();
    }

    /**
     * Builds the text by hand with single-quoted values, and oprInfo prints through Map.toString,
     * for example {url=x}.
     */
    @Override
    public String toString() {
        return "{" +
                "\"date\":'" + date + '\'' +
                ", \"from\":'" + from + '\'' +
                ", \"oprType\":'" + oprType + '\'' +
                ", \"oprInfo\":" + oprInfo +
                '}';
    }
}
