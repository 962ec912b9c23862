/*
 * Shows a paged list of notification messages for one session, identified by the id and type
 * passed in the launching Intent. onCreate registers this screen as the PIMManager listener,
 * clears the session badge, and then sends the first GetMessageByRange request. Pages come back
 * through recResult, are appended to messageList and shown by AdapterNotification, which holds the
 * same list. When the adapter binds the last row it calls back into initData's InterItemClick,
 * which requests the next page from the last row's timestamp for as long as hasMore is true.
 * onDestroy posts an EventReadState and removes the listener.
 */
package com.gardevo.activity.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.msg.MsgListResult;
import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.eventbus.EventReadState;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityDetailNotification extends ActivitySubBase implements PIMListener {

    /**
     * Page size for each request. A page holding exactly this many rows (25) sets hasMore to true,
     * so another page is fetched; a page of 10 rows ends paging.
     */
    private int loadStepCount = 25;

    private boolean isReflush = false;

    /**
     * The adapter keeps this same list reference, so rows added here become visible after
     * notifyDataSetChanged.
     */
    private List<PIMMsgInfo> messageList = new ArrayList<>();

    private String name, img;
    private int type, id;
    private SwipeRefreshLayout refresh_view;

    private RecyclerView recyclerView;

    private AdapterNotification adapterNotification;

    private LinearLayoutManager linearLayoutManager;

    /**
     * True while the last page came back full. Checked before each load-more request.
     */
    private boolean hasMore = false;

    /**
     * Launches with an empty image string.
     */
    public static void toNotification(Context context, String name, int type, int id) {
        toNotification(context, name, type, id, "");
    }

    /**
     * The extra keys must match the ones read back in onCreate. A missing type or id reads as 0.
     */
    public static void toNotification(Context context, String name, int type, int id, String img) {
        Intent intent = new Intent(context, ActivityDetailNotification.class);
        intent.putExtra("title", name);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("img", img);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_notification);
        name = getIntent().getStringExtra("title");
        setTitleText(name);
        img = getIntent().getStringExtra("img");
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        // The listener has to be registered before initData sends its request, or the result would
        // not reach recResult. It is removed again in onDestroy.
        PIMManager.getInstance().setListener(this);
        PIMManager.getInstance().getSessionService().ClearBadge(id, type);
        // initView must run first, because initData sets the adapter on recyclerView and initEvent
        // configures refresh_view.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        refresh_view = findViewById(R.id.refresh_view);
        recyclerView = findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void initData() {
        hasMore = true;
        // The first page passes -1L where later requests pass the last loaded row's timestamp.
        PIMManager.getInstance().getMessageService().GetMessageByRange(id, type, -1L, 0, (short) (this.loadStepCount), true, false, true);
        adapterNotification = new AdapterNotification(this, name, img, messageList, new InterItemClick() {
            @Override
            public void clickPos(int pos, int type) {
                LogUtil.i("znh", "load more start " + hasMore);
                // The size check prevents get(-1) when the adapter asks for more before any row is
                // loaded.
                if (hasMore && messageList.size() != 0) {
                    // Inside this callback the parameter named type shadows the field, so the
                    // field is reached through the outer instance.
                    PIMManager.getInstance().getMessageService().GetMessageByRange(id, ActivityDetailNotification.this.type, messageList.get(messageList.size() - 1).msg.timestamp, 0, (short) (ActivityDetailNotification.this.loadStepCount), true, false, true);
                }
            }
        });
        recyclerView.setAdapter(adapterNotification);
        // Only type 103 makes the adapter show the applicant time and name rows.
        if (type == 103)
            adapterNotification.setDaiBan(true);
        else
            adapterNotification.setDaiBan(false);
        adapterNotification.setMsgType(type);
    }

    /**
     * Ends the pull-to-refresh gesture by clearing the flag and hiding the spinner.
     */
    public void reflushMore() {
        isReflush = false;
        refresh_view.setRefreshing(false);
    }

    private void initEvent() {
        refresh_view.setRefreshing(false);
        refresh_view.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        refresh_view.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refresh_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reflushMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the session id with -1 and the session type to the default EventBus on exit.
        EventReadState eventChatState = new EventReadState(id, -1);
        eventChatState.type = type;
        EventBus.getDefault().post(eventChatState);
        PIMManager.getInstance().removeListener(this);
    }

    @Override
    public void recResult(int iPosReq, BaseResult result) {
        LogUtil.i("znh_notification", "posReq = " + iPosReq);
        // 41: result of GetMessageByRange
        if (iPosReq == 41) {
            // The spinner is stopped for every result with this code, whether or not it succeeded.
            refresh_view.setRefreshing(false);
            isReflush = false;
            MsgListResult msgResult = (MsgListResult) result;
            if (msgResult != null && msgResult.code == 200 && msgResult.msgLst != null) {
                Collections.reverse(msgResult.getMsgLst());
                // A short page ends paging, because a full page of loadStepCount rows is the only
                // signal that older messages may remain.
                if (msgResult.msgLst.size() == loadStepCount) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                // New rows go after all rows already loaded, since each page is older than the one
                // before it.
                int insertAt = messageList.size();
                for (int i = 0; i < msgResult.msgLst.size(); i++) {
                    PIMMsgInfo message = new PIMMsgInfo();
                    message.setMessage(msgResult.msgLst.get(i));
                    // Reverse plus insert at the old end keeps the SDK order and puts the page
                    // after earlier rows. E.g. the SDK returns [a,b,c], it is reversed to [c,b,a],
                    // and the inserts give [old...,a,b,c].
                    messageList.add(insertAt, message);
                }
                // A full refresh is used because rows are inserted straight into the list shared
                // with the adapter.
                adapterNotification.notifyDataSetChanged();
                if (messageList.size() > 0) {
                    hideEmptyLayout();
                } else {
                    showEmptyLayout(4);
                }
            } else {
                showEmptyLayout(1);
            }
        }
    }

}
