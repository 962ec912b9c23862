/*
 * Sends a log or feedback submission as a blocking call, adding a fixed app code, feedback type
 * and phone parameter around the given content.
 */
package com.gardevo.util_ysy.http.http_base;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MineApiManager extends NetServiceBase {




    /**
     * 意见反馈、提交日志
     * @param content
     * @return
     */
    public static SimplePackHttpDown<String> submitLog(String content){
        List<NameValuePair> params=new ArrayList<>();
        params.add(new BasicNameValuePair("ysy_appcode","jslOA"));
        params.add(new BasicNameValuePair("FeedbackType", "LOG_FILE"));
        params.add(new BasicNameValuePair("content", "LOG_FILE"));
        params.add(new BasicNameValuePair("content", content));
        params.add(new BasicNameValuePair("phone", "13000000000"));
        PackHttpUp packHttpUp=new SimplePackHttpUp("/spi?code=9UN5XIMR_8A7WCH64",params);
        SimplePackHttpDown<String> packHttpDown=new SimplePackHttpDown<>(String.class);
        return getResponseAccordingNet(packHttpUp,packHttpDown);
    }


}
