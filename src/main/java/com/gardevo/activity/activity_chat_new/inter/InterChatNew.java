/*
 * Callback set of four chat-input actions; only the voice one carries data, a type and a time.
 */
package com.gardevo.activity.activity_chat_new.inter;

public interface InterChatNew {
    void edtMoreViewClick();

    void revVoiceState(int type, int time);

    void closeAllBox();

    void hitSoftBoxMore();
}
