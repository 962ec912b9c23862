package com.gardevo.application;

import com.gardevo.util_ysy.GsonUtils;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.msg.MsgInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the images this user is sending until the server has them, so a chat opened again still
 * shows them in their state. Each entry is a copy of the placeholder message, keyed by its current
 * msgId; the id follows the same steps as the chat row: the placeholder id (the upload tag), then
 * "&lt;reqId&gt;sending" while the IM send runs, "&lt;tag or reqId&gt;send_err" after a failure. A
 * successful send or a delete drops the entry.
 */
public class ImageMessageManager {

    private static final String SENDING = "sending";
    private static final String SEND_ERR = "send_err";

    private static volatile ImageMessageManager instance;

    public static ImageMessageManager getInstance() {
        if (instance == null) {
            synchronized (ImageMessageManager.class) {
                if (instance == null) {
                    instance = new ImageMessageManager();
                }
            }
        }
        return instance;
    }

    /** entries in sending order, keyed by their current msgId */
    private final Map<String, MsgInfo> images = new LinkedHashMap<>();
    /** IM send request id to the key of its entry */
    private final Map<Integer, String> requests = new HashMap<>();

    private ImageMessageManager() {
    }

    /**
     * Registers a placeholder image message under its msgId.
     */
    public synchronized void onSendImage(PIMMsgInfo info) {
        MsgInfo copy = GsonUtils.deepCopy(info.msg, MsgInfo.class);
        images.put(copy.msgId, copy);
    }

    /**
     * The image file is on the server: its remote path is kept with the entry.
     */
    public synchronized void onUploadSuccess(String tag, String remotePath) {
        MsgInfo msg = images.get(tag);
        if (msg != null) {
            msg.res_path = remotePath;
        }
    }

    public synchronized void onUploadFail(String tag) {
        rekey(tag, tag + SEND_ERR);
    }

    /**
     * The IM send of the uploaded image started as request reqId.
     */
    public synchronized void onSending(String tag, int reqId) {
        String key = reqId + SENDING;
        if (rekey(tag, key)) {
            requests.put(reqId, key);
        }
    }

    public synchronized void onSendFail(String tag) {
        rekey(tag, tag + SEND_ERR);
    }

    /**
     * The IM engine reported request reqId as failed.
     */
    public synchronized void onSendFail(int reqId) {
        String key = requests.remove(reqId);
        if (key != null) {
            rekey(key, reqId + SEND_ERR);
        }
    }

    /**
     * The IM engine reported request reqId as sent: the server's history has the image now.
     */
    public synchronized void onSendSuccess(int reqId) {
        String key = requests.remove(reqId);
        if (key != null) {
            images.remove(key);
        }
    }

    public synchronized void onDelete(String msgId) {
        images.remove(msgId);
        requests.values().remove(msgId);
    }

    public synchronized boolean contain(String msgId) {
        return images.containsKey(msgId);
    }

    /**
     * Takes out of a fetched history the messages that this manager keeps, so that adding
     * getListByChat afterwards shows each of them once.
     */
    public synchronized void cleanMessage(List<MsgInfo> list) {
        if (list == null) {
            return;
        }
        Iterator<MsgInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            MsgInfo msg = iterator.next();
            if (msg != null && images.containsKey(msg.msgId)) {
                iterator.remove();
            }
        }
    }

    /**
     * Copies of the kept images sent to chatId, in sending order.
     */
    public synchronized List<MsgInfo> getListByChat(int chatId) {
        List<MsgInfo> list = new ArrayList<>();
        for (MsgInfo msg : images.values()) {
            if (msg.receiverId == chatId) {
                list.add(GsonUtils.deepCopy(msg, MsgInfo.class));
            }
        }
        return list;
    }

    /**
     * Moves an entry to a new key, keeping its order. Returns false when oldKey is unknown.
     */
    private boolean rekey(String oldKey, String newKey) {
        if (!images.containsKey(oldKey)) {
            return false;
        }
        Map<String, MsgInfo> copy = new LinkedHashMap<>();
        for (Map.Entry<String, MsgInfo> entry : images.entrySet()) {
            if (entry.getKey().equals(oldKey)) {
                MsgInfo msg = entry.getValue();
                msg.msgId = newKey;
                copy.put(newKey, msg);
            } else {
                copy.put(entry.getKey(), entry.getValue());
            }
        }
        images.clear();
        images.putAll(copy);
        for (Map.Entry<Integer, String> entry : requests.entrySet()) {
            if (entry.getValue().equals(oldKey)) {
                entry.setValue(newKey);
            }
        }
        return true;
    }
}
