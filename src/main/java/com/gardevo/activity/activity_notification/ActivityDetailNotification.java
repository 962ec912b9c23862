/*
 * Shows the messages of one notification session, chosen by the id and type passed in the intent,
 * in pages of loadStepCount. Every page is requested with GetMessageByRange, and its reply comes
 * to recResult under code 41. The first page and each pull-to-refresh start from -1. A load-more
 * request comes through the adapter's clickPos callback and starts at the timestamp of the last
 * loaded message. In manage mode, each PIMMsgInfo's voicePlaying flag marks whether the message is
 * selected. Selected messages are removed with DeleteLocalMessage after a confirm dialog, and
 * single deletes come in as EventDeleteMsg. On destroy an EventReadState is posted for this
 * session.
 */
package com.gardevo.activity.activity_notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.eventbus.EventDeleteMsg;
import com.gardevo.util_ysy.eventbus.EventReadState;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityDetailNotification extends ActivitySubBase implements PIMListener {
    private RecyclerView recyclerView;
    private TextView tvRight;
    private AdapterNotification adapterNotification;
    private String name, img;
    private int type, id;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page size, and also the test for hasMore: a page of exactly this many items means more may
     * follow.
     */
    private int loadStepCount = 25;
    private SwipeRefreshLayout refresh_view;
    /**
     * Set while a pull-to-refresh request is pending and cleared once no page request is awaiting
     * a code 41 result. It keeps refreshes from overlapping.
     */
    private boolean isReflush = false;
    /**
     * Number of GetMessageByRange requests still awaiting a code 41 result.
     */
    private int pendingRangeCount = 0;
    private CheckBox checkAll;
    private View buttonEdtLayout;
    private Button buttonDelete;
    DialogStyleMy dialogStyleMySelect;

    private List<PIMMsgInfo> messageList = new ArrayList<>();
    /**
     * Load-more requests go out only while this is true. It is reset to true on refresh and set
     * false when a page comes back short.
     */
    private boolean hasMore = false;

    /**
     * Same as the five-argument form, with an empty img.
     */
    public static void toNotification(Context context, String name, int type, int id) {
        toNotification(context, name, type, id, "");

    }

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
        img = getIntent().getStringExtra("img");
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        setTitleText(name);
        EventBus.getDefault().register(ActivityDetailNotification.this);
        PIMManager.getInstance().setListener(this);
        initView();
        initData();
        initEvent();


    }

    public void initView() {
        checkAll = findViewById(R.id.checkAll);
        buttonEdtLayout = findViewById(R.id.buttonEdtLayout);
        buttonDelete = findViewById(R.id.buttonDelete);
        refresh_view = findViewById(R.id.refresh_view);
        recyclerView = findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A negative bottom offset of 8dp pulls each row up so it overlaps the next one by 8dp.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = -ToolScreenDensity.dp2px(ActivityDetailNotification.this, 8);

            }
        });
        // Manage mode is tracked only by the button text: if it reads the cancel string, manage
        // mode is left; otherwise every selection flag is cleared and manage mode is entered.
        tvRight = setRightText(getString(R.string.manager), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is created in initData, which onCreate calls right after initView.
                // Until then a click does nothing.
                if (adapterNotification != null) {
                    if (tvRight.getText().toString().equals(getString(R.string.cancel))) {
                        adapterNotification.setManager(false);
                        tvRight.setText(getString(R.string.manager));
                        buttonEdtLayout.setVisibility(View.GONE);
                    } else {
                        // voicePlaying serves as the selection flag while managing
                        for (int i = 0; i < messageList.size(); i++) {
                            messageList.get(i).voicePlaying = false;
                        }
                        tvRight.setText(getString(R.string.cancel));
                        adapterNotification.setManager(true);
                        buttonEdtLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        tvRight.setBackgroundColor(getResources().getColor(R.color.temp_0));
        tvRight.setTextColor(getResources().getColor(R.color.text_black));

    }

    public void initData() {
        hasMore = true;
        // The callback's own type parameter shadows the field, so the request uses
        // ActivityDetailNotification.this.type. pendingRangeCount is raised before each request so
        // recResult can count the replies.
        adapterNotification = new AdapterNotification(ActivityDetailNotification.this, name, img, messageList, new InterItemClick() {
            @Override
            public void clickPos(int pos, int type) {
                LogUtil.i("znh", "load more start " + hasMore);
                if (hasMore) {
                    // An empty list has no oldest timestamp to page from, so no request is sent.
                    if (messageList.size() != 0) {
                        pendingRangeCount++;
                        PIMManager.getInstance().getMessageService().GetMessageByRange(id, ActivityDetailNotification.this.type, messageList.get(messageList.size() - 1).msg.timestamp, 0, (short) loadStepCount, true, false, true);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapterNotification);
        // Type 103 switches the adapter into its setDaiBan mode, and every other type turns it
        // off.
        if (this.type == 103) {
            adapterNotification.setDaiBan(true);
        } else {
            adapterNotification.setDaiBan(false);
        }
        adapterNotification.setMsgType(type);
        // The badge is cleared and the first page requested only while the IM login flag is set;
        // otherwise showEmptyLayout(1) is shown and nothing is requested.
        if (YsyApplication.getApplication().isLoginIm) {
            LogUtil.i("znh_notification", id + "    " + type+ "    "+"-1"+ "    "+"0"+ "    "+(short) loadStepCount);
            PIMManager.getInstance().getSessionService().ClearBadge(id, type);
            pendingRangeCount++;
            PIMManager.getInstance().getMessageService().GetMessageByRange(id, type, -1, 0, (short) loadStepCount, true, false, true);
        } else {
            showEmptyLayout(1);
        }
    }

    /**
     * isReflush blocks a second refresh until recResult has seen replies to all pending page
     * requests. The list is cleared and redrawn before the request so old rows do not stay on
     * screen. If a refresh is already running, only the spinner is stopped.
     */
    public void reflushMore() {
        if (!isReflush) {
            isReflush = true;
            hasMore = true;
            messageList.clear();
            adapterNotification.notifyDataSetChanged();
            LogUtil.i("znh_notification",id + "    " + type+ "    "+"-1"+ "    "+"0"+ "    "+(short) loadStepCount);
            pendingRangeCount++;
            PIMManager.getInstance().getMessageService().GetMessageByRange(id, type, -1, 0, (short) loadStepCount, true, false, true);
        } else {
            refresh_view.setRefreshing(false);
        }
    }


    private void initEvent() {
        // Checking or unchecking checkAll sets the selection flag on every loaded message and
        // redraws all rows.
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < messageList.size(); i++) {
                    messageList.get(i).voicePlaying = isChecked;
                }
                adapterNotification.notifyDataSetChanged();
            }
        });
        refresh_view.setRefreshing(false);
        refresh_view.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        refresh_view.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // Pull-to-refresh reloads only while logged in to IM; otherwise the spinner is stopped at
        // once.
        refresh_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (YsyApplication.getApplication().isLoginIm) {
                    reflushMore();
                } else {
                    refresh_view.setRefreshing(false);
                }
            }
        });
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelectItem();
            }
        });
    }

    /**
     * After the user confirms, each selected message is deleted locally by senderId, senderRole
     * and msgId. The unselected ones are collected and put back into messageList, so the list
     * keeps their order. If nothing is left, showEmptyLayout(4) is shown.
     */
    private void deleteSelectItem() {
        TextView view = new TextView(this);
        view.setTextColor(getResources().getColor(R.color.text_black));
        view.setText("是否确定删除选中消息？");
        dialogStyleMySelect = new DialogStyleMy(this, view, getString(R.string.cancel), getString(R.string.sure), new DialogListener() {
            @Override
            public void click(String who) {
                dialogStyleMySelect.dismiss();
                if (who.equals(getString(R.string.sure))) {
                    List<Integer> deleteList = new ArrayList<>();
                    List<PIMMsgInfo> tempList = new ArrayList<>();
                    for (int i = 0; i < messageList.size(); i++) {
                        if (messageList.get(i).voicePlaying) {
                            PIMMsgInfo itemBean = messageList.get(i);
                            PIMManager.getInstance().getMessageService().DeleteLocalMessage(itemBean.msg.senderId, itemBean.msg.senderRole, itemBean.msg.msgId);
                        } else {
                            tempList.add(messageList.get(i));
                        }
                    }
                    messageList.clear();
                    messageList.addAll(tempList);
                    adapterNotification.notifyDataSetChanged();

                    if (messageList.size() > 0) {
                        hideEmptyLayout();
                    } else {
                        showEmptyLayout(4);
                    }
                }
            }
        });
        dialogStyleMySelect.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The session id, -1 and the type are posted so that other EventBus subscribers hear this
        // session has been closed.
        EventReadState readState = new EventReadState(id, -1);
        readState.type=type;
        EventBus.getDefault().post(readState);
        PIMManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(ActivityDetailNotification.this);
    }


    DialogStyleMy dialogStyleMy;

    /**
     * The position comes from the event. It is checked against the list size only after the user
     * confirms, because the list may have changed while the dialog was open; a position past the
     * end deletes nothing.
     */
    @Subscribe
    public void deleteMsg(final EventDeleteMsg eventDeleteMsg) {
        TextView view = new TextView(this);
        view.setTextColor(getResources().getColor(R.color.text_black));
        view.setText("是否确定删除此消息？");
        dialogStyleMy = new DialogStyleMy(this, view, getString(R.string.cancel), getString(R.string.sure), new DialogListener() {
            @Override
            public void click(String who) {
                dialogStyleMy.dismiss();
                if (who.equals(getString(R.string.sure))) {
                    if (eventDeleteMsg.postion < messageList.size()) {
                        PIMMsgInfo itemBean = messageList.get(eventDeleteMsg.postion);
                        PIMManager.getInstance().getMessageService().DeleteLocalMessage(itemBean.msg.senderId, itemBean.msg.senderRole, itemBean.msg.msgId);
                        messageList.remove(eventDeleteMsg.postion);
                        adapterNotification.notifyDataSetChanged();
                        if (messageList.size() > 0) {
                            hideEmptyLayout();
                        } else {
                            showEmptyLayout(4);
                        }
                    }

                }
            }
        });
        dialogStyleMy.show();

    }


    @Override
    public void recResult(int posReq, BaseResult result) {
        LogUtil.i("znh_notification", "posReq = " + posReq);
        // 41: message page requested by GetMessageByRange
        if (posReq == 41) {
            // Any code 41 result, even a failed one, stops the spinner. The next refresh is
            // allowed once no page request is pending.
            refresh_view.setRefreshing(false);

            // The count never drops below zero, even if more replies arrive than were counted.
            if (pendingRangeCount > 0) {
                pendingRangeCount--;
            }
            if (pendingRangeCount == 0) {
                isReflush = false;
            }
            MsgListResult msgListResult = (MsgListResult) result;
            // A null result, a code other than 200 or a missing msgLst shows showEmptyLayout(1).
            // Rows already loaded stay in messageList.
            if (msgListResult != null && msgListResult.code == 200 && msgListResult.msgLst != null) {
                // Reversing and then inserting each item at the same index keeps the page in server
                // order (newest first) and puts it after the newer entries already loaded. Example:
                // a page of [a, b, c] after an existing [x] gives [x, a, b, c].
                Collections.reverse(msgListResult.getMsgLst());
                int insertAt = messageList.size();
                // With loadStepCount 25, a page of 25 keeps hasMore true and a page of 24 sets it
                // false, which stops further load-more requests.
                if (msgListResult.msgLst.size() == loadStepCount) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                // Each raw message is wrapped in a new PIMMsgInfo with setMessage before it is
                // inserted.
                for (int i = 0; i < msgListResult.msgLst.size(); i++) {
                    PIMMsgInfo info = new PIMMsgInfo();
                    info.setMessage(msgListResult.msgLst.get(i));
                    messageList.add(insertAt, info);
                }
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
