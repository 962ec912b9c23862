/*
 * Callbacks for a send: its overall result, an old-to-new id change flagged for files, and an
 * image's local and server paths.
 */
package com.gardevo.activity.activity_chat_new.chat_utils;

public interface PjimSendLisener {

    void sendResult(boolean isSuccess, Object obj);

    void changeSendId(boolean isFile, String oldId, String newId);

    void sendImageSucc(String path, String serverPath);
}
