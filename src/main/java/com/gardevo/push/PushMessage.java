/*
 * Holds a push payload parsed from JSON. If the text cannot be parsed, the whole text is used as
 * the message body.
 */
package com.gardevo.push;

import com.google.gson.Gson;

/**
 *  推送消息
 */

public class PushMessage {

    public String jumpType, linkUrl, msg,path;

    public PushMessage() {

    }

    public PushMessage(String msg) {
        this.msg = msg;
    }

    /**
     * A null msg is replaced by an empty string and stored, so later calls return that same value.
     */
    public String getMsg(){
        if (msg == null) {
            msg = "";
        }
        return msg;
    }

    public boolean isJumpWeb(){
        return PushManager.PUSH_MESSAGE_WEB.equals(jumpType);
    }


    public static PushMessage parse(String message){
        Gson gson = new Gson();
        try {
            return gson.fromJson(message,PushMessage.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return new PushMessage(message);
    }
}
