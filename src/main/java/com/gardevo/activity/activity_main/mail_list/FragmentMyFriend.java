/*
 * Shows a contacts screen with three tabs that share one RecyclerView, empty placeholder and
 * pull-to-refresh view, swapping between an organization handler, a person handler and a group
 * handler as tabs are tapped. initData is the central reload: it resets the person data, asks the
 * organization chooser for the current organization, then fetches the organization list to feed
 * the organization and group handlers. At the same time it fetches the group root list, which then
 * triggers the friend list request and the friend-application check. Pull-to-refresh, organization
 * changes, friend events, IM callbacks and the hasNewFriend flag all lead back to initData. A
 * lazily built popup behind the add icon offers scanning and, when IM is enabled, group creation.
 */
package com.gardevo.activity.activity_main.mail_list;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.friend.FriendProfile;
import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_main.AdapterFriendPop;
import com.gardevo.activity.activity_main.ItemPop;
import com.gardevo.activity.create_group.CreatGroupActivity;
import com.gardevo.activity.search.NewSearchActivity;
import com.gardevo.activity.z_xing.android.CaptureActivity;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.application.base.FragmentBase;
import com.gardevo.log.ContactsClassificationLabelClick;
import com.gardevo.log.ContactsGroupChatClick;
import com.gardevo.log.ContactsScanClick;
import com.gardevo.log.ContactsSearchClick;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.TooPoint;
import com.gardevo.util_ysy.ToolYsyCom;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.eventbus.EventChangeOrg;
import com.gardevo.util_ysy.eventbus.EventGetInfo;
import com.gardevo.util_ysy.eventbus.EventNetworkChange;
import com.gardevo.util_ysy.eventbus.EventReflushMyFriend;
import com.gardevo.util_ysy.eventbus.EventResume;
import com.gardevo.util_ysy.eventbus.EventUserDelete;
import com.gardevo.util_ysy.eventbus.UserAgree;
import com.gardevo.util_ysy.eventbus.UserApply;
import com.gardevo.util_ysy.http.apply_list.PackGetApplyListDown;
import com.gardevo.util_ysy.http.apply_list.PackGetApplyListUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.org_single_list.PackSingleOrgListDown;
import com.gardevo.util_ysy.http.org_single_list.PackSingleOrgListUp;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.util_ysy.ysy_inter.IntenerGetConfig;
import com.gardevo.widget.HintSideBar;
import com.gardevo.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own letter-bar listener, IM result listener and click listener for the search box,
 * so all three feeds arrive in the methods below.
 */
public class FragmentMyFriend extends FragmentBase implements SideBar.OnChooseLetterChangedListener, PIMListener, View.OnClickListener {


    RecyclerView rvUserList;
    HintSideBar hintSideBar;
    private LinearLayoutManager manager;
    View searchfriend;
    /**
     * Replaced wholesale, by clear and addAll, each time the group root list callback in initData
     * fires.
     */
    private List<FriendProfile> groupTypeData = new ArrayList<>(); // 群组类型
    SwipeRefreshLayout reflushView;
    OrganizeChooseView organizeChooseView;
    OrganizeListView organizeListView;
    /**
     * The selected tab, compared by identity in onTabChange and curentIsPerson; it stays null only
     * until initView selects tabView1.
     */
    View currentTabView;
    View tabView1, tabView2, tabView3;
    private LinearLayout emptyLayout;
    /**
     * The three handlers are all built on the same emptyLayout, rvUserList and reflushView, so the
     * active tab takes over the list by calling setAdapter on its own handler.
     */
    private ByPerson byPerson;
    private ByOrganize byOrganizeHandler;
    private ByGroupTeam byGroupTeamHandler;
    /**
     * Set from the organization chooser callback inside initData and handed to group creation in
     * the popup; it is null until that callback first runs.
     */
    public ItemOrgRoot currentOrg;
    private ProgressBar mLoadingProgressBar;
    private LinearLayout errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_friend_ysy_new, null);
        // initView already selects the first tab and installs its adapter before the layout
        // manager is attached below.
        initView(view);
        ToolYsyCom.setTitleHightAndPadingTop(organizeChooseView);
        hintSideBar.setOnChooseLetterChangedListener(this);
        manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvUserList.setLayoutManager(manager);
        // Routes IM results to recResult; onDestroyView removes this listener.
        PIMManager.getInstance().setListener(this);
        // The first reload starts before EventBus registration, so subscriber methods only receive
        // events posted after the next line.
        initData();
        EventBus.getDefault().register(this);
        reflushView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        if (ConfigAppInfo.getInstance().orgInfo != null) {
            // Reads the organization's mail watermark setting only when organization info has
            // loaded, which avoids a null dereference.
            ConfigAppInfo.getInstance().orgInfo.mailWaterMark.equals("1");
        }
        return view;
    }

    /**
     * No thread mode is given, so this runs on whichever thread posts the String[] event.
     */
    @Subscribe
    public void onNameUpdate(String[] data) {
        organizeListView.update();
    }

    private void initView(View view) {
        rvUserList = (RecyclerView) view.findViewById(R.id.rv_userList);
        hintSideBar = (HintSideBar) view.findViewById(R.id.hintSideBar);
        searchfriend = view.findViewById(R.id.searchView);
        reflushView = (SwipeRefreshLayout) view.findViewById(R.id.reflushView);
        organizeChooseView = (OrganizeChooseView) view.findViewById(R.id.title_bar);
        organizeListView = (OrganizeListView) view.findViewById(R.id.organizeListView);
        emptyLayout = (LinearLayout) view.findViewById(R.id.emptyLayout1);
        mLoadingProgressBar = view.findViewById(R.id.loading_progress_bar);
        errorView = view.findViewById(R.id.error_view);
        organizeListView.setMainButtonIndex(1);
        organizeListView.setParent("Contact");
        searchfriend.setOnClickListener(this);
        // The add icon opens the popup, which showPopWindow builds on first use and reuses
        // afterwards.
        organizeChooseView.setRight(0, R.drawable.ic_nav_icon_add, v -> showPopWindow());
        organizeChooseView.setNameRightIcon(R.drawable.ic_pull_more, R.drawable.ic_pull_more_up);
        byPerson = new ByPerson(this, emptyLayout, rvUserList, reflushView);
        // Hides the spinner that onTabChange shows when the person tab opens while byPerson is
        // still loading.
        byPerson.setOnLoadFinishListener(() -> mLoadingProgressBar.setVisibility(View.GONE));
        byOrganizeHandler = new ByOrganize(getActivity(), emptyLayout, rvUserList, reflushView);
        byGroupTeamHandler = new ByGroupTeam((ActivitySubBase) getActivity(), emptyLayout, rvUserList, reflushView);
        tabView1 = view.findViewById(R.id.tabView1);
        tabView2 = view.findViewById(R.id.tabView2);
        tabView3 = view.findViewById(R.id.tabView3);
        // Taps pass byManual as true so that usage events are only logged for real user choices;
        // the initial selection below passes false.
        View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(v, true);
            }
        };
        tabView1.setOnClickListener(tabClickListener);
        tabView2.setOnClickListener(tabClickListener);
        tabView3.setOnClickListener(tabClickListener);
        onTabClick(tabView1, false);
        // Hides the group tab when IM is off; since tabView1 is already selected at this point,
        // the hidden tab is never active at startup.
        if (!ConfigAppInfo.getInstance().isHasImFunction()) {
            tabView3.setVisibility(View.GONE);
        }
    }

    private void onTabClick(View v, boolean byManual) {
        // Tapping the already selected tab returns early, so it neither logs again nor reinstalls
        // the adapter.
        if (currentTabView != null) {
            if (currentTabView == v) {
                return;
            }
            currentTabView.setSelected(false);
        }
        if (byManual) {
            if (v.getId() == R.id.tabView1) {
                UseDataHelper.getInstance().onEvent("usedFunc", "address",
                        "\u901a\u8baf\u5f55-\u6309\u7ec4\u7ec7\u67e5\u770b", "address_by_organize", null);
            } else if (v.getId() == R.id.tabView2) {
                UseDataHelper.getInstance().onEvent("usedFunc", "address",
                        "\u901a\u8baf\u5f55-\u6309\u4eba\u5458\u67e5\u770b", "address_by_person", null);
            } else if (v.getId() == R.id.tabView3) {
                UseDataHelper.getInstance().onEvent("usedFunc", "address",
                        "\u901a\u8baf\u5f55-\u6309\u7fa4\u7ec4\u67e5\u770b", "address_by_group", null);
            }
        }
        currentTabView = v;
        currentTabView.setSelected(true);
        // The placeholder is hidden first, and onTabChange shows it again only if the newly chosen
        // handler has nothing to display.
        emptyLayout.setVisibility(View.GONE);
        onTabChange();
    }


    @Override
    public void onSelected() {
        super.onSelected();
        setFitSystemForTheme(R.color.bg_content_item);
        if (dataLoaded) {
            return;
        }
        initData();
        dataLoaded = true;
    }

    private void onTabChange() {
        // The cast requires the host activity to be an ActivitySubBase, because showEmptyLayout is
        // called on it.
        ActivitySubBase activity = (ActivitySubBase) getActivity();
        // Each branch logs a labelled operation, swaps in its handler's adapter, and then picks
        // between the placeholder and the list.
        if (currentTabView == tabView1) {
            YsyApplication.getApplication().getOprLog().log(new ContactsClassificationLabelClick("按组织"));
            onSelectedTab1();
            if (byOrganizeHandler.isEmpty()) {
                activity.showEmptyLayout(emptyLayout, 4, getString(R.string.content_empty));
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        } else if (currentTabView == tabView2) {
            YsyApplication.getApplication().getOprLog().log(new ContactsClassificationLabelClick("按人员"));
            onSelectedTab2();
            // For the person tab the loading state is checked first, so an unfinished load shows
            // the spinner rather than an empty placeholder.
            if (byPerson.isLoading()) {
                mLoadingProgressBar.setVisibility(View.VISIBLE);
            } else if (byPerson.isEmpty()) {
                activity.showEmptyLayout(emptyLayout, 4, getString(R.string.content_empty));
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        } else if (currentTabView == tabView3) {
            YsyApplication.getApplication().getOprLog().log(new ContactsClassificationLabelClick("群组"));
            onSelectedTab3();
            if (byGroupTeamHandler.isEmpty()) {
                activity.showEmptyLayout(emptyLayout, 4, getString(R.string.content_empty));
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    private void onSelectedTab3() {
        // Only the person tab shows the letter bar; onChooseLetter also ignores letters on the
        // other tabs.
        hintSideBar.setVisibility(View.GONE);
        if (byGroupTeamHandler != null) {
            byGroupTeamHandler.setAdapter();
        }
    }

    private void onSelectedTab2() {
        hintSideBar.setVisibility(View.VISIBLE);
        if (byPerson != null) {
            byPerson.setAdapter();
        }
    }

    private void onSelectedTab1() {
        hintSideBar.setVisibility(View.GONE);
        if (byOrganizeHandler != null) {
            byOrganizeHandler.setAdapter();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the new-friend badge is refreshed from the
        // application list.
        if (!hidden) {
            getIMMData();
        }

    }

    /**
     * 组织切换
     *
     * @param org：切换的组织
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeOrg(EventChangeOrg org) {
        initData();
    }

    /**
     * 新的好友
     *
     * @param event ：
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReflushData(EventReflushMyFriend event) {
        // The global flag is cleared before reloading, so whichever of this event or onResume sees
        // it first does the single reload.
        try {
            if (ConfigAppInfo.getInstance().hasNewFriend) {
                ConfigAppInfo.getInstance().hasNewFriend = false;
                initData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the organization list, clears isInRequest, and then requests the friend list and the
     * application badge whatever code the response carries.
     */
    private void getOrgList() {
        PackSingleOrgListUp p = new PackSingleOrgListUp();
        p.start(new PackSingleOrgListDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                PackSingleOrgListDown down = (PackSingleOrgListDown) packHttpDown;
                isInRequest = false;
                if (down.code == 0) {
                    for (int i = 0; i < down.dataList.size(); i++) {
                        ItemOrgRoot bean = down.dataList.get(i);
                        FriendProfile item = new FriendProfile();
                        item.image = bean.orgIcon;
                        item.nick = bean.orgName;
                        item.extend = bean.orgCode;
                    }
                }
                if (byPerson != null) {
                    byPerson.requestFriendList();
                }
                getIMMData();
            }
        });
    }

    public void initData() {
        // Drops the call while a reload is flagged as running, which stops pull-to-refresh and
        // event bursts from stacking requests.
        if (isInRequest) {
            return;
        }
        if (byPerson != null) {
            byPerson.resetData();
        }
        // The chooser supplies the current organization; the title bar is bound to the chooser
        // before the organization list is fetched.
        organizeListView.requestData(current -> {
            currentOrg = current;
            organizeChooseView.bindOrganizeListView(organizeListView);
            PackSingleOrgListUp p = new PackSingleOrgListUp();
            p.start(new PackSingleOrgListDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown packHttpDown) {
                    PackSingleOrgListDown down = (PackSingleOrgListDown) packHttpDown;
                    isInRequest = false;
                    // If the first listed organization has no code or matches the current one,
                    // only the current organization is loaded; otherwise the whole list is. For
                    // example, with current code "A", a first entry "A" loads the current one
                    // only, while a first entry "B" loads all. A null currentOrg also loads all.
                    if (down.code == 0 && !down.dataList.isEmpty()) {
                        ItemOrgRoot root = down.dataList.get(0);
                        if (currentOrg != null && (TextUtils.isEmpty(root.orgCode) || root.orgCode.equals(currentOrg.orgCode))) {
                            byOrganizeHandler.requestData(current);
                        } else {
                            byOrganizeHandler.requestData(down.dataList);
                        }
                    }
                    // The group handler is requested even when the organization response failed or
                    // came back empty.
                    byGroupTeamHandler.requestData();
                }
            });
        });
        // The flag is set after both requests are started, and either of the two callbacks clears
        // it. The guard therefore lifts as soon as the first of them finishes.
        isInRequest = true;
        ToolYsyCom.getInstance().getGroupRootList(new IntenerGetConfig() {
            @Override
            public void result(Object object) {
                // This is an unchecked cast of the callback result. The friend list and badge
                // requests follow the copy, and isInRequest is cleared last.
                List<FriendProfile> list = (List<FriendProfile>) object;
                groupTypeData.clear();
                groupTypeData.addAll(list);
                if (byPerson != null) {
                    byPerson.requestFriendList();
                }
                getIMMData();
                isInRequest = false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Uses the same flag handshake as onReflushData, so a pending new-friend notice is
            // consumed by whichever runs first.
            if (ConfigAppInfo.getInstance().hasNewFriend) {
                ConfigAppInfo.getInstance().hasNewFriend = false;
                initData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registrations in onCreateView, so each recreated view registers afresh
        // without double registration.
        PIMManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }


    //删除好友
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletFriend(EventUserDelete event) {
        LogUtil.i("znh_delete_myfriend", "####" + event.id);
        List<Contacts> list = byPerson.getPersonList();
        boolean hasDcitionary = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == event.id) {
                if (i > 0) {
                    try {
                        // When the previous and next entries are both letter titles, the removed
                        // contact is the only item between them, so the entry before it goes too.
                        // At i == 0 the check is skipped. For the last contact, the end of the list
                        // counts as the next entry.
                        if (list.get(i - 1).getViewType() == MyFriendByPersonAdapter.CONTSACTS_TITLE && (i + 1 == list.size() || list.get(i + 1).getViewType() == MyFriendByPersonAdapter.CONTSACTS_TITLE)) {
                            hasDcitionary = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // The contact is removed before the title, so index i - 1 still points at the
                // title. For example, in [T_A, c1, T_B, c2], deleting c1 at i=1 leaves [T_A, T_B,
                // c2] and then [T_B, c2].
                list.remove(i); //先删除数据，再删除字母
                if (hasDcitionary) {
                    list.remove(i - 1);
                }
                byPerson.getAdapter().notifyDataSetChanged();
                break;

            }
        }

    }


    //同意添加好友
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreeFriend(UserAgree event) {
        LogUtil.i("znh_delete_myfriend", "####" + event.id);
        initData();
    }


    //添加好友
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyFriend(UserApply event) {
        // The badge is refreshed at once; initData refreshes it again once the group root list
        // returns.
        getIMMData();
        initData();
    }


    @Override
    public void onChooseLetter(String s, float y) {
        // Letter jumps apply only to the person tab; -1 means no entry starts with that letter,
        // and the jump is ignored.
        if (!curentIsPerson()) {
            return;
        }
        int postion = byPerson.getAdapter().getFirstPositionByChar(s.charAt(0));
        if (postion == -1) {
            return;
        }
        // Scrolls so the first entry for the letter sits at the top of the list.
        manager.scrollToPositionWithOffset(postion, 0);
        // The number of visible rows is compared with the list size. For example, a span of 20
        // over a 15-entry list switches the layout manager to stack from the end.
        int one = manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition();
        if (one > byPerson.getPersonList().size()) {
            manager.setStackFromEnd(true);
        }
    }

    private boolean curentIsPerson() {
        return currentTabView != null && currentTabView == tabView2;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.searchView) {
            // Logs a usage event, opens search in mode 7 when IM is enabled or 1 otherwise, and
            // then logs the operation.
            UseDataHelper.getInstance().onEvent("usedFunc", "address",
                    "\u901a\u8baf\u5f55-\u641c\u7d22", "address_search", null);
            if (ConfigAppInfo.getInstance().isHasImFunction()) {
                NewSearchActivity.start(getContext(), 7, true);

            } else {
                NewSearchActivity.start(getContext(), 1, true);

            }
            YsyApplication.getApplication().getOprLog().log(new ContactsSearchClick());
        }
    }

    @Override
    public void onNoChooseLetter() {
        Logger.i("znh", "onNoChooseLetter");
    }

    @Override
    public void recResult(int type, BaseResult result) {
        // pim的结果回调pim结果回到数据
        if (type == 40) {
            initData();
        } else if (type == 9) {
            PIMMsgInfo msgInfo = (PIMMsgInfo) result;
            if (msgInfo.msg.msgType == 1100) {
                try {
                    JSONObject jsonObject = new JSONObject(msgInfo.msg.content);
                    int fromId = jsonObject.optInt("fromId");
                    String des = jsonObject.optString("type");
                    if (des.equals("2003")) {
                        // Removal by sender id happens only while the person tab is showing, and
                        // only the first matching entry is removed.
                        if (!curentIsPerson()) {
                            return;
                        }
                        for (int i = 0; i < byPerson.getPersonList().size(); i++) {
                            if ((byPerson.getPersonList().get(i)).getId() == fromId) {
                                byPerson.getPersonList().remove(i);
                                byPerson.getAdapter().notifyDataSetChanged();
                                return;
                            }
                        }

                    } else if (des.equals("2002")) {
                        initData();
                    } else if (des.equals("2001")) {
                        initData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The popup and its entries are built once on first show, so the IM setting is read only at
     * that moment.
     */
    public PopupWindow popupWindow;
    private ListView pop_list_view;
    private AdapterFriendPop adapterFriendPop;
    private List<ItemPop> dataList = new ArrayList<>();

    public void showPopWindow() {
        if (popupWindow == null) {
            dataList.clear();
            ItemPop addFriendEntrance = new ItemPop();
            addFriendEntrance.itemName = getString(R.string.screenCode);
            addFriendEntrance.code = "search";
            // The scan entry is always at position 0; the create-group entry is added after it
            // only when IM is enabled.
            dataList.add(addFriendEntrance);
            if (ConfigAppInfo.getInstance().isHasImFunction()) {

                ItemPop createNewGroup = new ItemPop();
                createNewGroup.itemName = getString(R.string.createChatFroTeam);
                createNewGroup.code = "group";
                dataList.add(createNewGroup);
            }
            View mPupopView = LayoutInflater.from(getContext()).inflate(R.layout.pop_friend_view, null);
            View parentView = mPupopView.findViewById(R.id.layout_content);
            View rootView = mPupopView.findViewById(R.id.pop_root_layout);

            // Taps on the full-screen root dismiss the popup, while the content area consumes its
            // own taps so that taps inside the menu do not close it.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            popupWindow = new PopupWindow(getContext());
            popupWindow.setClippingEnabled(false);
            adapterFriendPop = new AdapterFriendPop(dataList);
            pop_list_view = (ListView) mPupopView.findViewById(R.id.pop_list_view);
            pop_list_view.setAdapter(adapterFriendPop);
            pop_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupWindow.dismiss();
                    // With IM off the list has one entry, so position 0 is also the last one; the
                    // scan branch is checked first and wins.
                    if (position == 0) {
                        Intent intent = new Intent(getContext(), CaptureActivity.class);
                        intent.putExtra("type", "friend");
                        getContext().startActivity(intent);
                        YsyApplication.getApplication().getOprLog().log(new ContactsScanClick());
                    } else if (position == dataList.size() - 1) {
                        // The entry code and the current organization are passed on; currentOrg
                        // may still be null if no organization has loaded yet.
                        CreatGroupActivity.create(getContext(), dataList.get(position).code, currentOrg);
                        YsyApplication.getApplication().getOprLog().log(new ContactsGroupChatClick());
                    }
                }
            });


            // The window fills the screen so that its root layout catches every tap outside the
            // menu.
            popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setContentView(mPupopView);
            // A background drawable lets outside touches dismiss the window on older Android
            // releases.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            // Every dismissal, by tap or by item choice, rotates the add icon back.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    showPopListener(false);
                }
            });
        }
        // The icon rotates open before the popup is shown, anchored to the activity's
        // layout_my_friend view.
        showPopListener(true);
        View parent = getActivity().findViewById(R.id.layout_my_friend);
        popupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0);

    }

    private ObjectAnimator mRo00;
    private ObjectAnimator mRo45;

    /**
     * Both animators are created on first use against the title bar's more icon and then reused: 0
     * to 45 degrees when opening and 45 to 0 when closing, each 200 ms with linear timing.
     */
    private void showPopListener(boolean open) {
        if (mRo45 == null) {
            mRo45 = ObjectAnimator.ofFloat(organizeChooseView.getMoreIcon(), "rotation", 0f, 45f);
            mRo45.setInterpolator(new LinearInterpolator());
            mRo45.setDuration(200);
        }

        if (mRo00 == null) {
            mRo00 = ObjectAnimator.ofFloat(organizeChooseView.getMoreIcon(), "rotation", 45f, 0f);
            mRo00.setInterpolator(new LinearInterpolator());
            mRo00.setDuration(200);
        }
        if (open) {
            mRo45.start();
        } else {
            mRo00.start();
        }
    }


    /**
     * isInRequest guards initData against overlapping reloads, and dataLoaded makes onSelected
     * reload only once.
     */
    private boolean isInRequest = false;
    private boolean dataLoaded = false;
    private Handler hanlderUpFriendList = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 turns the new-friend badge on and redraws the person list, and message 1
            // triggers a full reload.
            if (msg.what == 0) {
                TooPoint.getInstance().setHaNewFriendMsg(true);
                try {
                    byPerson.getAdapter().notifyDataSetChanged();
                    TooPoint.getInstance().reflushMsg();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (msg.what == 1) {
                initData();
            }
        }
    };

    // 查询好友申请列表，有未处理的申请时显示新好友提示
    public void getIMMData() {
        PackGetApplyListUp p = new PackGetApplyListUp();
        // Requests applications with validateTpye "1"; any entry with status "0" turns the badge
        // on, and an empty list turns it off.
        p.validateTpye = "1";
        p.start(new PackGetApplyListDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                PackGetApplyListDown packDown = (PackGetApplyListDown) down;
                // A non-zero response code leaves the badge as it was.
                if (packDown.code == 0) {
                    if (packDown.applyList.size() > 0) {
                        boolean hasAgreeOrNo = false;
                        for (int i = 0; i < packDown.applyList.size(); i++) {
                            if (packDown.applyList.get(i).status.equals("0")) {
                                hasAgreeOrNo = true;
                            }
                        }
                        TooPoint.getInstance().setHaNewFriendMsg(hasAgreeOrNo);

                    } else {

                        TooPoint.getInstance().setHaNewFriendMsg(false);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIconResult(EventGetInfo event) {
        try {
            int i = 0;
            for (; i < byPerson.getPersonList().size(); i++) {
                if (event.beanDbNew.user_id.equals("" + byPerson.getPersonList().get(i).getId())) {
                    byPerson.getPersonList().get(i).setUserName(event.beanDbNew.user_name);
                    byPerson.getPersonList().get(i).setPic(event.beanDbNew.user_icon);
                }
            }
            // Debounces the redraw: each event cancels the pending one and schedules a new one a
            // second later, so five events 200 ms apart produce a single redraw one second after
            // the last.
            handlerReflush.removeMessages(0);
            handlerReflush.sendEmptyMessageDelayed(0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Handles only the debounced redraw posted by getIconResult, asking byPerson to notify its
     * list.
     */
    private Handler handlerReflush = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (byPerson != null) {
                byPerson.notifyDataSetChanged();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReflushUserInfo(EventNetworkChange event) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumeAct(EventResume event) {
    }
}
