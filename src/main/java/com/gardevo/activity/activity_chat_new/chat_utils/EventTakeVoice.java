/*
 * Carries one integer size value, set once through the constructor.
 */
package com.gardevo.activity.activity_chat_new.chat_utils;

public class EventTakeVoice {

    public int size;

    public EventTakeVoice(int size) {
        this.size = size;
    }
}
