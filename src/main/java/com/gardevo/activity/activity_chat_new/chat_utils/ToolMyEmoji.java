/*
 * Holds one shared in-memory list of the user's collected emoji and mirrors each change to the
 * server through request packs. Adds and fetches change the list only inside server callbacks,
 * while reorders and deletes change it at once and send the request afterwards. Most changes post
 * EventReflushEmoji so views redraw from getDataList. getServiceData fetches once, then skips
 * until setReFlush clears the flag.
 */
package com.gardevo.activity.activity_chat_new.chat_utils;

import android.text.TextUtils;

import com.taldalia.sdk.util.LogUtil;
import com.gardevo.util_ysy.eventbus.EventReflushEmoji;
import com.gardevo.util_ysy.eventbus.EventToast;
import com.gardevo.util_ysy.http.collect_edit.PackEditEmojiDown;
import com.gardevo.util_ysy.http.collect_edit.PackEditEmojiUp;
import com.gardevo.util_ysy.http.collect_self_emoji.PackAddEmojiDown;
import com.gardevo.util_ysy.http.collect_self_emoji.PackAddEmojiUp;
import com.gardevo.util_ysy.http.con_emoji.PackConEmojiDown;
import com.gardevo.util_ysy.http.con_emoji.PackConEmojiUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ToolMyEmoji {
    private static volatile ToolMyEmoji instance = null;
    private ToolMyEmoji(){}
    public static ToolMyEmoji with() {
        // Double-checked locking; the volatile field makes other threads see a fully built
        // instance.
        if (instance == null) {
            synchronized (ToolMyEmoji.class) {
                if (instance == null) {
                    instance = new ToolMyEmoji();
                }
            }
        }
        return instance;
    }

    public List<ItemEmoji> listData = new ArrayList<>();
    private boolean isGeted = false;
    public List<ItemEmoji> getDataList(){
        return listData;
    }

    public void setEmoji(final String emoji,final int with,final int hight) {
        PackAddEmojiUp up = new PackAddEmojiUp();
        up.conImg = emoji;
        up.imgH = "" + hight;
        up.imgW = "" + with;
        up.start(new PackAddEmojiDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown downBase) {
                // On success the emoji is inserted at the head of the list with the id the server
                // assigned. On failure the server's error text is posted as an EventToast.
                if (downBase.code == 0) {
                    PackAddEmojiDown down = (PackAddEmojiDown) downBase;
                    ItemEmoji ItemEmoji = new ItemEmoji();
                    ItemEmoji.emojiPath = emoji;
                    ItemEmoji.with = with;
                    ItemEmoji.hight = hight;
                    ItemEmoji.id = down.id;
                    listData.add(0,ItemEmoji);
                    EventBus.getDefault().post(new EventReflushEmoji());
                } else {
                    EventBus.getDefault().post(new EventToast(downBase.errStr));
                }
            }
        });
    }
    public void moreToFirst(int position){
        // Moves an entry to the front, so [A, B, C] at position 2 becomes [C, A, B]. The server
        // update is then sent with the moved entry's id.
        ItemEmoji ItemEmoji = listData.get(position);
        listData.remove(position);
        listData.add(0,ItemEmoji);
        EventBus.getDefault().post(new EventReflushEmoji());
        update(ItemEmoji.id);
    }

    public void setReFlush(){
        isGeted = false;
    }
    public void getServiceData(){
        if (isGeted){
            return;
        }
        PackConEmojiUp up = new PackConEmojiUp();
        up.start(new PackConEmojiDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown downBase) {
                if (downBase.code == 0) {
                    // The flag is set only on success, so a failed fetch is retried on the next
                    // call. The server list replaces the local one entirely, and no refresh event
                    // is posted.
                    isGeted = true;
                    PackConEmojiDown down = (PackConEmojiDown) downBase;
                    listData.clear();
                    listData.addAll(down.collectList);
                }
            }
        });
    }
    public void deletetService(String id){
        PackEditEmojiUp up = new PackEditEmojiUp();
        up.id = id;
        // deletetService sends type 0 and update sends type 1 on the same request. The result is
        // only logged, so a server failure leaves the local list as already changed.
        up.type = 0;
        up.start(new PackEditEmojiDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown downBase) {
                LogUtil.i("znh_emoji","删除表情"+downBase.code);
            }
        });
    }
    public void update(String id){
        PackEditEmojiUp up = new PackEditEmojiUp();
        up.id = id;
        up.type = 1;
        up.start(new PackEditEmojiDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown downBase) {
                LogUtil.i("znh_emoj","移动到第一位"+downBase.code);
            }
        });
    }

    public void deleteList(List<ItemEmoji> list){
        for (int i=0;i<list.size();i++){
            // Entries without an id are skipped. Each id match is sent to the server and removed
            // locally, and a single refresh event is posted after the whole batch.
            if (!TextUtils.isEmpty(list.get(i).id)) {
                for (int j = 0; j < listData.size(); j++) {
                    if (list.get(i).id.equals(listData.get(j).id)){
                        deletetService(list.get(i).id);
                        listData.remove(j);
                    }
                }
            }
        }
        EventBus.getDefault().post(new EventReflushEmoji());

    }

    public void delete(int position){
        // Unlike deleteList, no refresh event is posted here. position must be a valid index into
        // listData.
        deletetService(listData.get(position).id);
        listData.remove(position);
    }
}
