/*
 * Shows the user's friend applications and lets them be answered. Application entries are loaded
 * over HTTP into contactsList, a list of Contacts that AdapterNewFriend displays. Clicks come back
 * through listenerItem, which sends accept, reject or re-add requests whose callbacks update that
 * same list. As a PIMListener, the activity also turns pages of messages from the messaging
 * service into request and rejection entries, filling names and photos from the local user cache
 * or a remote search. Every change to contactsList ends with an adapter notification, and the
 * listener and EventBus registrations made in onCreate are removed in onDestroy.
 */
package com.gardevo.activity.apply_list;

import android.os.Bundle;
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
import com.gardevo.util_ysy.sortlist.ListFriendDetail;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the PIMManager listener in onCreate, so recResult receives messaging results
 * while the activity lives; only msgType 41 is acted on.
 */
public class ActivityFriendApply extends ActivitySubBase implements PIMListener {

    /**
     * Page size for message loading: it is passed as the count to GetMessageByRange and compared
     * with each result's size to set hasMore. For example, a page of exactly 30 sets hasMore true,
     * and a page of 12 sets it false.
     */
    private int loadStepCount = 30;

    private RecyclerView rv_userList_order_friend;
    private LinearLayoutManager manager;

    /**
     * Shared with the adapter by reference: every path adds to, removes from or re-sorts this same
     * list and then notifies the adapter, so it must not be replaced after initData.
     */
    private List<Contacts> contactsList;
    private AdapterNewFriend adapter;
    /**
     * Receives item clicks from AdapterNewFriend with a position into contactsList and an op code.
     * Op 0 and op 1 answer an application with oprFlag 1 or 2, isA_delete_b_b sends a new add
     * request, and any other op does nothing.
     */
    private InterItemClick listenerItem = new InterItemClick() {
        @Override
        public void clickPos(final int pos, int op) {
            // The progress dialog is shown only for the types that send a request and close it.
            if (op == 0 || op == 1 || op == AdapterNewFriend.isA_delete_b_b) {
                showProgressDialog("");
            }
            if (op == 0) {// 同意好友
                // The entry is captured before the request, so the callback updates this object
                // even if the list is re-sorted while the request is in flight.
                final Contacts target = contactsList.get(pos);
                PackAgreeFriendUp upAgree = new PackAgreeFriendUp();
                upAgree.infoId = "" + contactsList.get(pos).infoId;
                upAgree.myUserId = "" + ConfigAppInfo.getInstance().getUserInfo().userId;
                upAgree.oprFlag = "1";
                upAgree.start(new PackAgreeFriendDown(), new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown down) {
                        PackAgreeFriendDown downAgree = (PackAgreeFriendDown) down;
                        closeProgressDialog();
                        if (down.code == 0) {
                            showToast(getString(R.string.accepted));

                            // Sets the shared hasNewFriend flag on the ConfigAppInfo singleton for
                            // other code to read.
                            ConfigAppInfo.getInstance().hasNewFriend = true;

                            // 发消息去更改主界面好友界面
                            EventBus.getDefault().post(UserAgree.getInstance(target.getId()));
                            // NewFriendDetail is the same view type getIMMData gives to
                            // applications with status "1". The entry then shows as accepted
                            // without a reload.
                            target.setViewType(AdapterNewFriend.NewFriendDetail);

                            // Runs after the view type change so the ordering reflects the updated
                            // entry; it also refreshes the adapter.
                            reflushListSort();
                        } else {
                            showToast(down.errStr);
                        }
                    }
                });
            } else if (op == 1) {// 拒绝好友
                PackAgreeFriendUp up = new PackAgreeFriendUp();
                up.infoId = "" + contactsList.get(pos).infoId;
                up.oprFlag = "2";
                // On success only a toast is shown; the entry keeps its place and view type in
                // contactsList.
                up.start(new PackAgreeFriendDown(), new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown down) {
                        PackAgreeFriendDown tmpDown = (PackAgreeFriendDown) down;
                        closeProgressDialog();
                        if (down.code == 0) {
                            showToast(getString(R.string.rejected));
                        } else {
                            showToast(down.errStr);
                        }
                    }
                });
            } else if (op == AdapterNewFriend.isA_delete_b_b) {// 重新添加好友
                // Captured so that remove(target) below removes this object rather than index pos,
                // which could point elsewhere after a re-sort.
                final Contacts target = contactsList.get(pos);
                PackAddFriendUp up = new PackAddFriendUp();
                up.frientUserId = "" + contactsList.get(pos).getId();
                up.start(new PackAddFriendDown(), new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown down) {
                        closeProgressDialog();
                        if (down.code == 0) {
                            // On success the entry leaves the list entirely instead of changing
                            // view type, and no re-sort is needed.
                            contactsList.remove(target);
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(down.errStr);
                        }
                    }
                });
            }
        }
    };

    private boolean isReflush = false;
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend);
        setTitleText(getString(R.string.newFriend));
        // Both registrations are undone in onDestroy. The EventBus registration also means the
        // UserAgree event posted from listenerItem reaches onAgreeFriend on this same activity.
        EventBus.getDefault().register(this);
        PIMManager.getInstance().setListener(this);
        // initView must run first: initData attaches the adapter to the RecyclerView found there,
        // and reflushListSort needs that adapter.
        initView();
        initData();
    }

    public void initView() {
        rv_userList_order_friend = findViewById(R.id.rv_userList_order_friend);
        manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_userList_order_friend.setLayoutManager(manager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreeFriend(UserAgree event) {
        LogUtil.i("znh_delete_myfriend", "####" + event.id);
    }

    /**
     * Creates the list and adapter before any loading starts, so the HTTP callback in getIMMData
     * always has both to fill and notify.
     */
    public void initData() {
        contactsList = new ArrayList<>();
        adapter = new AdapterNewFriend(this, contactsList, listenerItem);
        rv_userList_order_friend.setAdapter(adapter);
        getIMMData();
    }

    /**
     * Requests applications with validateTpye 1 and appends one Contacts per ItemApply; the list
     * is not cleared first. On a non-zero code nothing happens, so the empty-layout state stays as
     * it was.
     */
    public void getIMMData() {
        final PackGetApplyListUp up = new PackGetApplyListUp();
        up.validateTpye = "1";
        up.start(new PackGetApplyListDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                PackGetApplyListDown tmpDwon = (PackGetApplyListDown) down;
                if (tmpDwon.code == 0) {
                    for (int i = 0; i < tmpDwon.applyList.size(); i++) {
                        ItemApply applyFriend = tmpDwon.applyList.get(i);
                        Contacts contacts = new Contacts(applyFriend.reqUserName);
                        contacts.infoId = applyFriend.infoId;
                        // toCode is parsed outside the try, so it must be numeric. A bad reqUserId
                        // only prints the stack trace and leaves fromid unchanged.
                        contacts.setId(Integer.parseInt(applyFriend.toCode));
                        try {
                            contacts.fromid = Integer.parseInt(applyFriend.reqUserId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        contacts.description = applyFriend.content;
                        contacts.setPic(applyFriend.userPhoto);
                        // Status "0" shows as pending (NewFriendApply) and "1" as accepted
                        // (NewFriendDetail, status 1). Any other status also shows as pending.
                        if (applyFriend.status.equals("0")) {// 等待同意
                            contacts.setViewType(AdapterNewFriend.NewFriendApply);
                        } else if (applyFriend.status.equals("1")) {// 已经同意
                            contacts.setViewType(AdapterNewFriend.NewFriendDetail);
                            contacts.status = 1;
                        } else {
                            contacts.setViewType(AdapterNewFriend.NewFriendApply);
                        }
                        contactsList.add(contacts);
                    }
                    // Sorted once after the whole batch rather than per item. The size check then
                    // chooses between empty layout 3 and the list.
                    reflushListSort();
                    if (contactsList.size() == 0) {
                        showEmptyLayout(3);
                    } else {
                        hideEmptyLayout();
                    }
                }
            }
        });
    }

    /**
     * Asks the messaging service for a page of loadStepCount messages from systemId; the reply
     * arrives later in recResult as msgType 41. The first page starts from -1, and later pages
     * start from getNum of the last entry in the sorted list. Any exception is printed and
     * swallowed.
     */
    public void getIMSData() {
        try {
            LogUtil.i("znh_data", "system id=" + ConfigAppInfo.getInstance().systemId);
            if (contactsList.size() == 0)
                PIMManager.getInstance().getMessageService().
                        GetMessageByRange(ConfigAppInfo.getInstance().systemId, 200, -1, 0, (short) loadStepCount, true, false, true);
            else
                PIMManager.getInstance().getMessageService().
                        GetMessageByRange(ConfigAppInfo.getInstance().systemId, 200, contactsList.get(contactsList.size() - 1).getNum(), 0, (short) loadStepCount, true, false, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collections.sort is stable, so the second sort by ListFriendDetail keeps the ListFriend
     * order among entries it treats as equal; the order of the two calls therefore matters. It
     * ends with notifyDataSetChanged, so callers need not notify separately.
     */
    private void reflushListSort() {
        Collections.sort(contactsList, new ListFriend());
        Collections.sort(contactsList, new ListFriendDetail());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the new-friend marker in TooPoint each time the screen leaves the foreground.
        TooPoint.getInstance().setHaNewFriendMsg(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registrations in onCreate, so the PIMManager and EventBus singletons no
        // longer hold this activity after it is destroyed.
        PIMManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void recResult(int msgType, BaseResult result) {
        // isReflush is cleared whenever a page result arrives, whatever its code; entries are
        // built only when the code is 200 and the list is not empty.
        if (msgType == 41) {
            isReflush = false;
            MsgListResult rst = (MsgListResult) result;
            if (rst != null)
                if (rst.code == 200) {
                    if (rst.msgLst != null && rst.msgLst.size() > 0) {
                        // The page is reversed in place, so entries are built in reversed order.
                        // Their final order still comes from the comparators in reflushListSort.
                        Collections.reverse(rst.getMsgLst());
                        if (rst.msgLst.size() == loadStepCount)
                            hasMore = true;
                        else
                            hasMore = false;
                        for (int i = 0; i < rst.msgLst.size(); i++) {
                            final MsgInfo msgInfo = rst.msgLst.get(i);
                            final Contacts contacts = new Contacts(msgInfo.senderName);
                            contacts.msgId = msgInfo.msgId;
                            try {
                                // msgInfo.content must be a JSON object. Type 2001 becomes an
                                // incoming request and 2003 a rejection; any other type hits
                                // continue and never reaches the list or the user lookup.
                                JSONObject obj = new JSONObject(msgInfo.content);
                                String type = obj.optString("type");
                                String subMsgContent = obj.optString("content");
                                final int fromid = obj.optInt("fromId");
                                String infoId = obj.optString("infoId");
                                final String fromname = obj.optString("fromName");
                                final String fromPic = PackHttpDown.getPhoto(obj.optString("fromPic"));
                                contacts.infoId = infoId;
                                if (type.equals("2001")) {// 好友请求
                                    contacts.setId(fromid);
                                    contacts.setUserName(fromname);
                                    contacts.setPic(fromPic);
                                    // isA_app_b_b marks an incoming request.
                                    contacts.setViewType(AdapterNewFriend.isA_app_b_b);
                                    contacts.description = subMsgContent;
                                } else if (type.equals("2003")) {// 被拒绝
                                    contacts.setId(fromid);
                                    contacts.setUserName(fromname);
                                    contacts.setPic(fromPic);
                                    // isA_delete_b_b marks a rejected request. Clicking it reaches
                                    // that op in listenerItem, which re-sends the add.
                                    contacts.setViewType(AdapterNewFriend.isA_delete_b_b);
                                    contacts.description = subMsgContent;
                                } else {
                                    continue;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The message duration is stored as the entry's num, which getIMSData
                            // reads from the last entry as the start of the next page.
                            contacts.setNum(msgInfo.duration);
                            // Looks up the cached user by the fromId from the message. A cache
                            // miss or empty name triggers a remote search by that fromId, and the
                            // contact is added now with senderName.
                            final ItemDbUserInfo item = ToolGetUserInfo.getInfo().findOtherUserInfo("" + contacts.getId());
                            if (item == null || TextUtils.isEmpty(item.user_name)) {
                                PackSearchFriendUp up = new PackSearchFriendUp();
                                up.frientUserId = contacts.getId();
                                up.searchType = 1;
                                // This callback may run after more pages have arrived, so it
                                // matches entries by id rather than holding a reference to this
                                // one contact.
                                up.start(new PackSearchFriendDown(), new HttpRunable.HttpListener() {
                                    @Override
                                    public void result(PackHttpDown down) {
                                        PackSearchFriendDown tmpDwon = (PackSearchFriendDown) down;
                                        if (tmpDwon.code == 0) {
                                            ItemDbUserInfo dbUserInfo = new ItemDbUserInfo();
                                            dbUserInfo.user_id = tmpDwon.userInfo.userId;
                                            dbUserInfo.user_icon = tmpDwon.userInfo.userPhoto;
                                            if (!android.text.TextUtils.isEmpty(tmpDwon.userInfo.nickName))
                                                dbUserInfo.user_name = tmpDwon.userInfo.nickName;
                                            else
                                                dbUserInfo.user_name = tmpDwon.userInfo.userName;
                                            // Caches the found user so later messages from the
                                            // same id hit findOtherUserInfo instead of searching
                                            // again. nickName is used when it is not empty;
                                            // otherwise userName is used.
                                            ToolGetUserInfo.getInfo().setUserInfo("" + dbUserInfo.user_id, dbUserInfo);
                                            // Every contact whose id matches is updated, and the
                                            // list is re-sorted after them.
                                            for (int ii = 0; ii < contactsList.size(); ii++) {
                                                if (dbUserInfo.user_id.equals("" + contactsList.get(ii).getId())) {
                                                    contactsList.get(ii).setUserName(dbUserInfo.user_name);
                                                    contactsList.get(ii).setPic(dbUserInfo.user_icon);
                                                }
                                            }
                                            reflushListSort();
                                        }
                                    }
                                });


                            } else {
                                // On a cache hit, the cached icon and name replace the fromPic and
                                // fromName taken from the message.
                                contacts.setPic(item.user_icon);
                                contacts.setUserName(item.user_name);
                            }
                            // The entry is added whether or not the cache hit, so the list gains
                            // every 2001 and 2003 message in the page.
                            contactsList.add(contacts);
                        }
                        // Sorts once per page after all entries are added; search callbacks that
                        // return later sort again on their own.
                        reflushListSort();
                    }
                }
        }
    }
}
