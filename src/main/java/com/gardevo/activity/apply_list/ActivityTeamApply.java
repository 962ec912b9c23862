/*
 * Shows the group verification requests in a list and lets the user agree, reject or re-apply from
 * each row. Rows come from an HTTP apply-list request made once from onCreate, and getIMSData can
 * add more rows from system messages, which recResult turns into rows when a code-41 result
 * arrives through the PIM listener. contactsList is shared with AdapterNewFriend, so each change
 * to it is followed by a notify call on the adapter. The adapter reports button taps back through
 * listenerItem, which sends agree, reject or add-friend requests and updates the tapped row when
 * they succeed. The EventBus registration and PIM listener set in onCreate are both removed in
 * onDestroy.
 */
package com.gardevo.activity.apply_list;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.msg.MsgListResult;
import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.TooPoint;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.UserAgree;
import com.gardevo.util_ysy.http.add_friend.PackAddFriendDown;
import com.gardevo.util_ysy.http.add_friend.PackAddFriendUp;
import com.gardevo.util_ysy.http.agree_friend.PackAgreeFriendDown;
import com.gardevo.util_ysy.http.agree_friend.PackAgreeFriendUp;
import com.gardevo.util_ysy.http.apply_list.ItemApply;
import com.gardevo.util_ysy.http.apply_list.PackGetApplyListDown;
import com.gardevo.util_ysy.http.apply_list.PackGetApplyListUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendDown;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendUp;
import com.gardevo.util_ysy.sortlist.ListFriend;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTeamApply extends ActivitySubBase implements PIMListener {


    RecyclerView rv_userList_order_friend;
    private LinearLayoutManager manager;
    private AdapterNewFriend adapter;
    /**
     * The adapter is built with this same list object, so rows added or removed here are what it
     * shows once a notify call follows.
     */
    private List<Contacts> contactsList;
    /**
     * Page size passed to GetMessageByRange and the test for hasMore: a reply of exactly 30
     * messages sets hasMore true, one of 12 sets it false.
     */
    private int loadStepCount = 30;


    /**
     * Click types come from AdapterNewFriend: 0 agrees, 1 rejects, isA_delete_b_b sends a new
     * add-friend request, 3 does nothing. The progress dialog is shown only for types that send a
     * request.
     */
    private InterItemClick listenerItem = new InterItemClick() {
        @Override
        public void clickPos(final int pos, final int type) {
            if (type == 0 || type == 1 || type == AdapterNewFriend.isA_delete_b_b) {
                showProgressDialog("");
            }
            // Every click records the row's id here, including types that send nothing, such as
            // 30, 31 or 43, which match none of the branches below.
            autoPosClick = contactsList.get(pos).getId();
            // The Contacts object is captured once so each reply updates that object, even if the
            // list has changed before the reply arrives.
            final Contacts target = contactsList.get(pos);
            if (type == 0) {
                PackAgreeFriendUp up = new PackAgreeFriendUp();
                up.infoId = contactsList.get(pos).infoId + "";
                // Agree carries the signed-in user's id as well as the row's infoId.
                up.myUserId = ConfigAppInfo.getInstance().getUserInfo().userId + "";
                up.start(new PackAgreeFriendDown(), new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown httpDown) {
                        PackAgreeFriendDown down = (PackAgreeFriendDown) httpDown;
                        // The dialog is closed before the code is checked, so it goes away on
                        // success and on failure alike.
                        closeProgressDialog();
                        if (httpDown.code == 0) {
                            showToast(getString(R.string.accepted));
                            // On success the shared hasNewFriend flag is set and UserAgree is
                            // posted with the row id, which this activity's onAgreeFriend only
                            // logs; switching the row to NewFriendDetail makes the adapter hide
                            // both buttons and show the detail label.
                            ConfigAppInfo.getInstance().hasNewFriend = true;
                            EventBus.getDefault().post(UserAgree.getInstance(target.getId()));
                            target.setViewType(AdapterNewFriend.NewFriendDetail);
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(httpDown.errStr);
                        }
                    }
                });

            } else if (type == 1) {
                PackAgreeFriendUp up = new PackAgreeFriendUp();
                // Reject sends the row's infoId with oprFlag "2", as the new-friends screen does,
                // and sets no user id.
                up.infoId = contactsList.get(pos).infoId + "";
                up.oprFlag = "2";
                up.start(new PackAgreeFriendDown(), new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown httpDown) {
                        PackAgreeFriendDown down = (PackAgreeFriendDown) httpDown;
                        closeProgressDialog();
                        if (httpDown.code == 0) {
                            // A successful reject only shows a toast; the row keeps its view type
                            // and its buttons.
                            showToast(getString(R.string.rejected));
                        } else {
                            showToast(httpDown.errStr);
                        }
                    }
                });
            } else if (type != 3) {
                if (type == AdapterNewFriend.isA_delete_b_b) {
                    PackAddFriendUp up = new PackAddFriendUp();
                    // The add-friend request uses the row id, which getIMMData takes from toCode
                    // and recResult from fromId.
                    up.frientUserId = "" + contactsList.get(pos).getId();
                    up.start(new PackAddFriendDown(), new HttpRunable.HttpListener() {
                        @Override
                        public void result(PackHttpDown httpDown) {
                            closeProgressDialog();
                            if (httpDown.code == 0) {
                                // On success the row is removed from the shared list rather than
                                // updated.
                                contactsList.remove(target);
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(httpDown.errStr);
                            }

                        }
                    });
                }
            }

        }
    };

    private int autoPosClick = 0;

    /**
     * Messages with what 0 only refresh the list; what 1 asks the PIM friend service for its
     * request list.
     */
    private Handler handlerFriendList = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                adapter.notifyDataSetChanged();
            } else if (msg.what == 1) {
                PIMManager.getInstance().getFriendService().GetRequestList();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend);
        setTitleText(getString(R.string.group_verification));
        // This registration and the PIM listener set below are both undone in onDestroy.
        EventBus.getDefault().register(this);
        // initView must run first, because initData attaches the adapter to the RecyclerView that
        // initView looks up.
        initView();
        initData();
        PIMManager.getInstance().setListener(this);
    }


    public void initView() {
        rv_userList_order_friend = (RecyclerView) findViewById(R.id.rv_userList_order_friend);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_userList_order_friend.setLayoutManager(manager);
    }

    /**
     * Receives UserAgree on the main thread, including the event this activity posts after a
     * successful agree, and only logs its id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreeFriend(UserAgree msg) {
        LogUtil.i("znh_delete_myfriend", "####" + msg.id);
    }


    /**
     * The list and adapter are created before any request starts, so later callbacks find both
     * set.
     */
    public void initData() {
        contactsList = new ArrayList<>();
        adapter = new AdapterNewFriend(this, contactsList, listenerItem);

        rv_userList_order_friend.setAdapter(adapter);
        getIMMData();
    }

    /**
     * Requests the apply list with validateTpye "2" and appends one row per item, without clearing
     * rows already in contactsList. Status "0" and any unknown status give an agree/refuse row,
     * "1" gives a detail row. toCode must be a decimal integer, since Integer.parseInt turns it
     * into the row id, and status must be non-null. On a non-zero code nothing changes, the empty
     * layout included.
     */
    public void getIMMData() {
        PackGetApplyListUp packGetApplyListUp = new PackGetApplyListUp();
        packGetApplyListUp.validateTpye = "2";
        packGetApplyListUp.start(new PackGetApplyListDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown httpDown) {
                PackGetApplyListDown down = (PackGetApplyListDown) httpDown;
                if (httpDown.code == 0) {
                    for (int i = 0; i < down.applyList.size(); i++) {
                        ItemApply itemApply = down.applyList.get(i);
                        Contacts info = new Contacts(itemApply.reqUserName);
                        info.infoId = itemApply.infoId;
                        info.setId(Integer.parseInt(itemApply.toCode));
                        info.description = itemApply.content;
                        info.setPic(itemApply.userPhoto);
                        if (itemApply.status.equals("0")) {
                            info.setViewType(AdapterNewFriend.NewFriendApply);
                        } else if (itemApply.status.equals("1")) {
                            info.setViewType(AdapterNewFriend.NewFriendDetail);
                        } else {
                            info.setViewType(AdapterNewFriend.NewFriendApply);
                        }
                        contactsList.add(info);
                    }
                    // The whole list is re-sorted with ListFriend, so row order follows that
                    // comparator rather than the reply order.
                    Collections.sort(contactsList, new ListFriend());
                    if (contactsList.size() == 0) {
                        showEmptyLayout(3);
                    } else {
                        hideEmptyLayout();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Requests loadStepCount messages from the systemId conversation. With no rows the range
     * starts at -1L, otherwise at the num of the last row, which recResult sets from each
     * message's duration. Any exception is printed and the request is not retried.
     */
    public void getIMSData() {
        try {
            LogUtil.i("znh_data", "system id=" + ConfigAppInfo.getInstance().systemId);
            if (contactsList.size() == 0) {
                PIMManager.getInstance().getMessageService().GetMessageByRange(ConfigAppInfo.getInstance().systemId, 200, -1L, 0L, (short) loadStepCount, true, false, true);
            } else {
                PIMManager.getInstance().getMessageService().GetMessageByRange(ConfigAppInfo.getInstance().systemId, 200, contactsList.get(contactsList.size() - 1).getNum(), 0L, (short) loadStepCount, true, false, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen clears the new-friend marker kept by TooPoint.
        TooPoint.getInstance().setHaNewFriendMsg(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        PIMManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * isReflush is cleared whenever a code-41 result arrives; hasMore records whether the last
     * page was full.
     */
    private boolean isReflush = false;
    private boolean hasMore = true;

    /**
     * Only request code 41 is handled: a MsgListResult with code 200 and a non-empty msgLst is
     * turned into rows appended to contactsList, while a null result, another code or an empty
     * list changes nothing beyond isReflush.
     */
    @Override
    public void recResult(int requseCode, BaseResult baseResult) {

        if (requseCode == 41) {// 获取聊天记录
            isReflush = false;
            MsgListResult listResult = (MsgListResult) baseResult;
            if (listResult == null)
                return;
            if (listResult.code == 200) {
                if (listResult.msgLst != null && listResult.msgLst.size() > 0) {
                    // The page is reversed before rows are built, so rows are appended in the
                    // opposite order from the reply.
                    Collections.reverse(listResult.getMsgLst());
                    if (listResult.msgLst.size() == loadStepCount) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    for (int i = 0; i < listResult.msgLst.size(); i++) {
                        MsgInfo msgInfo = listResult.msgLst.get(i);
                        Contacts info = new Contacts(msgInfo.senderName);
                        info.msgId = msgInfo.msgId;
                        try {
                            JSONObject object = new JSONObject(msgInfo.content);
                            String type = object.optString("type");
                            String content = object.optString("content");
                            int fromId = object.optInt("fromId");
                            String infoId = object.optString("infoId");
                            String fromName = object.optString("fromName");
                            String fromPic = object.optString("fromPic");
                            fromPic = PackHttpDown.getPhoto(fromPic);
                            info.infoId = infoId;
                            info.setId(fromId);
                            info.setUserName(fromName);
                            info.setPic(fromPic);
                            // Only content types "2001" (agree/refuse row) and "2003" (re-apply
                            // row) become rows; any other type skips to the next message without
                            // adding one.
                            if (type.equals("2001")) {
                                info.setViewType(AdapterNewFriend.isA_app_b_b);
                                info.description = content;
                            } else if (type.equals("2003")) {
                                info.setViewType(AdapterNewFriend.isA_delete_b_b);
                                info.description = content;
                            } else {
                                continue;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // num later serves as the range start that getIMSData uses for the next
                        // page.
                        info.setNum(msgInfo.duration);
                        // A cached name and icon replace the fromName and fromPic from the
                        // message; with no cached entry or an empty name, the row is added now
                        // with the message values and the lookup fills them in later.
                        ItemDbUserInfo itemDbUserInfo = ToolGetUserInfo.getInfo().findOtherUserInfo(info.getId() + "");
                        if (itemDbUserInfo == null || TextUtils.isEmpty(itemDbUserInfo.user_name)) {
                            PackSearchFriendUp up = new PackSearchFriendUp();
                            // The lookup is by the row id taken from fromId, and its reply is
                            // matched against that id.
                            up.frientUserId = info.getId();
                            up.searchType = 1;
                            up.start(new PackSearchFriendDown(), new HttpRunable.HttpListener() {
                                @Override
                                public void result(PackHttpDown httpDown) {
                                    PackSearchFriendDown down = (PackSearchFriendDown) httpDown;
                                    if (httpDown.code == 0) {
                                        ItemDbUserInfo itemDbUserInfo = new ItemDbUserInfo();
                                        itemDbUserInfo.user_id = down.userInfo.userId;
                                        itemDbUserInfo.user_icon = down.userInfo.userPhoto;
                                        // The nickname is used when present, otherwise the user
                                        // name.
                                        if (!TextUtils.isEmpty(down.userInfo.nickName)) {
                                            itemDbUserInfo.user_name = down.userInfo.nickName;
                                        } else {

                                            itemDbUserInfo.user_name = down.userInfo.userName;
                                        }
                                        ToolGetUserInfo.getInfo().setUserInfo(itemDbUserInfo.user_id + "", itemDbUserInfo);
                                        // The reply is cached and every row whose id matches
                                        // user_id is updated in place, so several rows from the
                                        // same sender all change.
                                        for (int j = 0; j < contactsList.size(); j++) {
                                            if (itemDbUserInfo.user_id.equals(contactsList.get(j).getId() + "")) {
                                                contactsList.get(j).setUserName(itemDbUserInfo.user_name);
                                                contactsList.get(j).setPic(itemDbUserInfo.user_icon);
                                                adapter.notifyItemChanged(j);
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            info.setPic(itemDbUserInfo.user_icon);
                            info.setUserName(itemDbUserInfo.user_name);
                        }

                        contactsList.add(info);
                    }
                    // One full refresh follows the whole batch; rows changed later by lookups get
                    // notifyItemChanged instead.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

}
