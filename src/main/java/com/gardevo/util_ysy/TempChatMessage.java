package com.gardevo.util_ysy;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Unsent input (drafts) per chat, kept while the app runs.
 */
public class TempChatMessage {

    private static volatile TempChatMessage instance;

    public static TempChatMessage getInstance() {
        if (instance == null) {
            synchronized (TempChatMessage.class) {
                if (instance == null) {
                    instance = new TempChatMessage();
                }
            }
        }
        return instance;
    }

    private final Map<String, String> drafts = new HashMap<>();

    private TempChatMessage() {
    }

    /**
     * Keeps text as chatId's draft; an empty text drops the draft.
     */
    public synchronized void saveTempChat(String chatId, String text) {
        if (TextUtils.isEmpty(text)) {
            drafts.remove(chatId);
        } else {
            drafts.put(chatId, text);
        }
    }

    /**
     * chatId's draft, or null when it has none.
     */
    public synchronized String getTempChat(String chatId) {
        return drafts.get(chatId);
    }

    public synchronized void removeTempChat(String chatId) {
        drafts.remove(chatId);
    }
}
