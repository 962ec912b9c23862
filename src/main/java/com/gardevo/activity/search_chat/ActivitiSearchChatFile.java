/*
 * Lists the messages of one chat that match a fixed message type, fetched once when the screen
 * opens. onCreate registers the screen as the message-service listener and on the event bus and
 * builds the list. initData then reads the launch extras and sends an empty-keyword search.
 * recResult accepts only the reply carrying the stored request id, replaces the list with it and
 * toggles the empty layout. EventGetInfo events just redraw the rows.
 */
package com.gardevo.activity.search_chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgReadState;
import com.taldalia.sdk.util.BaseResult;
import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.eventbus.EventGetInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivitiSearchChatFile extends ActivitySubBase implements PIMListener {
    private RecyclerView search_content;

    private int tagId, type;

    private AdapterSearchMsg adapterSearchTxt;

    private List<PIMMsgInfo> msgList = new ArrayList<>();
    private int msgType = 1;

    private int requestCode = 0;

    public static void toSearch(Activity activity, int tagId, int tagType, int msgType) {
        Intent intent = new Intent(activity, ActivitiSearchChatFile.class);
        intent.putExtra("id", tagId);
        intent.putExtra("type", tagType);
        intent.putExtra("msgtype", msgType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_chat_file);
        // Both registrations come before initData, because initData sends the search and its reply
        // needs the listener registered and the adapter created.
        PIMManager.getInstance().setListener(this);
        EventBus.getDefault().register(this);

        initView();
        initData();
        initEvent();
    }

    /**
     * Redraws the rows on every EventGetInfo so that details the adapter looks up per row, such as
     * sender names, are read again.
     */
    @Subscribe
    public void getUserInfo(EventGetInfo eventGetInfo){
        if(adapterSearchTxt!=null){
            adapterSearchTxt.notifyDataSetChanged();
        }
    }

    public void initView() {
        search_content = (RecyclerView) findViewById(R.id.search_content);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        search_content.setLayoutManager(layoutManager);
        adapterSearchTxt = new AdapterSearchMsg(this, msgList);
        search_content.setAdapter(adapterSearchTxt);

    }

    public void initData() {

        tagId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // This is the filter passed by the caller; the message search screen's buttons pass 10 and
        // 2.
        msgType = getIntent().getIntExtra("msgtype", 1);

        searchInfo("");
    }

    /**
     * Searches from time 0 up to now and stores the request id; unlike the message search, no
     * follow-up page is requested.
     */
    public void searchInfo(String key) {

        long endtime = System.currentTimeMillis() * 1000L;
        requestCode = PIMManager.getInstance().getMessageService().SearchLocalMessage(tagId, type, endtime, 0, key, (short) 100, msgType);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        PIMManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    private void initEvent() {



    }

    @Override
    public void recResult(int i, BaseResult baseResult) {
        if (i == 77) {
            PIMMsgReadState msg = (PIMMsgReadState) baseResult;
            if (requestCode == msg.reqId) {
                // The list is replaced rather than appended, because each reply is the whole
                // result of the single request.
                msgList.clear();
                for (int j = 0; j < msg.msgList.size(); j++) {
                    PIMMsgInfo bean = new PIMMsgInfo();
                    bean.msg = msg.msgList.get(j);
                    msgList.add(bean);
                }
                adapterSearchTxt.notifyDataSetChanged();

                // The empty layout follows the size of the reply: it is shown when no message came
                // back and hidden otherwise.
                if (msgList.size() == 0) {
                    showEmptyLayout(0);
                } else {
                    hideEmptyLayout();
                }
            }

        }
    }
}
