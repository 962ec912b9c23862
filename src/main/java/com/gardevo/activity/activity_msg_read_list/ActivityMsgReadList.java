/*
 * Shows which members of the current chat have read one group message and which have not. onCreate
 * takes the message id from the intent and registers for both SDK results and EventBus events. It
 * then sends QueryTribeRead for the current chat id and that message. The reply reaches recResult
 * under request code 79, which fills readList and unreadList with user info and shows the unread
 * list first. dataList is the list the adapter draws, and the radio buttons copy one of the two
 * lists into it. getInfo patches names and avatars as user info arrives, and onDestroy removes
 * both registrations.
 */
package com.gardevo.activity.activity_msg_read_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgReadState;
import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatListener;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.EventGetInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityMsgReadList extends ActivitySubBase implements PIMListener {
    private RecyclerView recyclerView;
    private AdapterRecyclerMsgList adapterRecyclerMsgList;
    private RadioGroup radioGroup;
    private RadioButton read_list, unRead_list;
    /**
     * The adapter is built with this exact list object, so it is always cleared and refilled in
     * place; assigning a new list here would leave the adapter drawing the old one.
     */
    private List<ItemDbUserInfo> dataList = new ArrayList<>();
    private List<ItemDbUserInfo> readList = new ArrayList<>();
    private List<ItemDbUserInfo> unreadList = new ArrayList<>();

    /**
     * The message id travels as the "id" extra, which onCreate reads back.
     */
    public static void toMsgReadList(Context context, String msgid) {
        Intent intent = new Intent(context, ActivityMsgReadList.class);
        intent.putExtra("id", msgid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_read_list);
        setTitleText(getString(R.string.msgRecientList));
        // The listener is set before QueryTribeRead is sent below, so its reply can reach
        // recResult.
        PIMManager.getInstance().setListener(this);
        EventBus.getDefault().register(this);
        String msgid = getIntent().getStringExtra("id");
        LogUtil.i("znh_unRead","msgid="+msgid);
         radioGroup = findViewById(R.id.radioGroup);
        recyclerView = findViewById(R.id.recyclerView);
        unRead_list = findViewById(R.id.unRead_list);
        read_list = findViewById(R.id.read_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The chat id comes from ToolChatListener, not the intent. The answer arrives later in
        // recResult with posReq 79.
        PIMManager.getInstance().getMessageService().QueryTribeRead(ToolChatListener.getInstance().getChatId(),msgid);
        adapterRecyclerMsgList = new AdapterRecyclerMsgList(dataList);
        recyclerView.setAdapter(adapterRecyclerMsgList);

        // Any checked id other than read_list shows the unread list, so unRead_list needs no
        // separate branch.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.read_list) {
                    dataList.clear();
                    dataList.addAll(readList);
                    adapterRecyclerMsgList.notifyDataSetChanged();

                } else {
                    dataList.clear();
                    dataList.addAll(unreadList);
                    adapterRecyclerMsgList.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PIMManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void recResult(int posReq, BaseResult result) {
        // 79: read state of a group message, requested by QueryTribeRead
        if (posReq == 79) {
            PIMMsgReadState pimMsgReadState = (PIMMsgReadState) result;
            LogUtil.i("znh_unRead", "result=" + pimMsgReadState.code + pimMsgReadState.msg);
            // Only code 200 fills the lists. With any other code the lists stay empty and the
            // button labels keep their layout text.
            if (pimMsgReadState.code == 200) {
                LogUtil.i("znh_read", pimMsgReadState.readLst.size() + "  " + pimMsgReadState.unreadLst.size());
                for (int i = 0; i < pimMsgReadState.unreadLst.size(); i++) {
                    // Each id is turned into a String with + "" for the lookup, and the returned
                    // ItemDbUserInfo is stored as is; getInfo later fills in name and icon for
                    // these same entries.
                    ItemDbUserInfo userInfo = ToolGetUserInfo.getInfo().getUserInfo(pimMsgReadState.unreadLst.get(i) + "");
                    unreadList.add(userInfo);

                }
                for (int i = 0; i < pimMsgReadState.readLst.size(); i++) {
                    ItemDbUserInfo userInfo = ToolGetUserInfo.getInfo().getUserInfo(pimMsgReadState.readLst.get(i) + "");
                    readList.add(userInfo);
                }
                // The labels show the counts the server sent for each group.
                unRead_list.setText(getString(R.string.userUnRead, pimMsgReadState.unreadLst.size()+""));
                read_list.setText(getString(R.string.userRead,pimMsgReadState.readLst.size()+""));
                // Once the result arrives, the unread group is copied into the displayed list.
                dataList.clear();
                dataList.addAll(unreadList);
                adapterRecyclerMsgList.notifyDataSetChanged();
            }
        }
    }
    /**
     * addAll copies references, so entries in dataList are the same objects held in readList or
     * unreadList. The third loop is the only one that calls notifyItemChanged, and it redraws the
     * row at position i when its user_id matches.
     */
    @Subscribe
    public void getInfo(EventGetInfo eventGetInfo) {
        for (int i = 0; i < readList.size(); i++) {
            if (eventGetInfo.beanDbNew.user_id.equals(readList.get(i).user_id)) {
                readList.get(i).user_name = eventGetInfo.beanDbNew.user_name;
                readList.get(i).user_icon = eventGetInfo.beanDbNew.user_icon;
            }
        }
        for (int i = 0; i < unreadList.size(); i++) {
            if (eventGetInfo.beanDbNew.user_id.equals(unreadList.get(i).user_id)) {
                unreadList.get(i).user_name = eventGetInfo.beanDbNew.user_name;
                unreadList.get(i).user_icon = eventGetInfo.beanDbNew.user_icon;
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (eventGetInfo.beanDbNew.user_id.equals(dataList.get(i).user_id)) {
                dataList.get(i).user_name = eventGetInfo.beanDbNew.user_name;
                dataList.get(i).user_icon = eventGetInfo.beanDbNew.user_icon;
                adapterRecyclerMsgList.notifyItemChanged(i);
            }
        }
    }


}
