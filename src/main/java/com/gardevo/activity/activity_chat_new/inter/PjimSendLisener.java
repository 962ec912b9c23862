/*
 * Send callbacks: swap an image's old id for a new one, report a result with data, and report a
 * message id change.
 */
package com.gardevo.activity.activity_chat_new.inter;

public interface PjimSendLisener {
    void sendImageSucc(String oldId, String newId);

    void sendResult(boolean isSucc, Object data);

    void changeSendId(boolean isSucc, String msgId, String result);
}
