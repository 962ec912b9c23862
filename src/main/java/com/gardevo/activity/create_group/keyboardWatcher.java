package com.gardevo.activity.create_group;

import android.app.Activity;

import com.gardevo.util_ysy.SoftKeyBoardListener;

/**
 * The group-creation screens' name for the soft keyboard watcher. The watching itself is done by
 * util_ysy.SoftKeyBoardListener, which the chat, map and web screens use.
 */
public class keyboardWatcher {

    public interface OnSoftKeyBoardChangeListener extends SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener.setListener(activity, listener);
    }
}
