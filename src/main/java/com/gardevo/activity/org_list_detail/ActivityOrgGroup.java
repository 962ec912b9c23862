/*
 * Shows one level of an organization tree as a single list: the child departments come first, then
 * that org's members, in a RecyclerView with a letter side bar that jumps to members. The static
 * sLevelTitle list is shared by every open instance and holds the breadcrumb path. Each instance
 * adds its title in onCreate and removes it in onDestroy. A breadcrumb tap cuts the list and
 * finishes, and onRestart then finishes every lower level whose index is gone. Loading is chained:
 * the department callback starts the member request, and that callback calls addUser to merge,
 * sort and refresh once.
 */
package com.gardevo.activity.org_list_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.activity.search.NewSearchActivity;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.ToolThreadPool;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.org_single_list.PackSingleOrgListDown;
import com.gardevo.util_ysy.http.org_single_list.PackSingleOrgListUp;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;
import com.gardevo.util_ysy.http.search_group_user.PackSearchGroupDown;
import com.gardevo.util_ysy.http.search_group_user.PackSearchGroupUp;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;
import com.gardevo.util_ysy.sortlist.ListComparator;
import com.gardevo.widget.HintSideBar;
import com.gardevo.widget.SearchView;
import com.gardevo.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 公共群列表页面
 */
public class ActivityOrgGroup extends ActivitySubBase {
    private LinearLayoutManager manager;
    private List<Contacts> departmentList = new ArrayList<>();
    private ContactsListAdapter adapter;
    private String code;
    private String currentLevelTitle;
    private String linkPhone;
    private String REMARK;
    private RecyclerView racyclerview;
    private HintSideBar hintSideBar;
    private View descLayoutView;
    private View descView;
    private TextView linkPhoneView;
    private TextView remarkView;
    private TextView invite_person;
    private SearchView searchView;
    private List<Contacts> friendData = new ArrayList<>();
    public static String sCurrentLevelTitle;
    private RecyclerView levelRecyclerView;
    private static List<String> sLevelTitle = new ArrayList<>();
    private int levelIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_group);
        currentLevelTitle = getIntent().getStringExtra("title");
        linkPhone = getIntent().getStringExtra("linkPhone");
        REMARK = getIntent().getStringExtra("REMARK");
        // Static, so the most recently created instance wins; GroupLevelTitleViewHolder compares
        // entries against it to pick the highlighted one.
        sCurrentLevelTitle = currentLevelTitle;
        // The root org name is seeded only into an empty stack, so index 0 is the root and every
        // levelIndex is at least 1; onDestroy never removes index 0.
        if (sLevelTitle.size() == 0 ) {
            sLevelTitle.add(ConfigAppInfo.getInstance().getUserInfo().rootOrgName);
        }
        // Every instance pushes its own title. onDestroy pops it by its index, so the stack tracks
        // the open levels.
        levelIndex = sLevelTitle.size();
        sLevelTitle.add(currentLevelTitle);
        setTitleText(currentLevelTitle);
        // The same code serves as parentOrgCode for the department request and as orgCode for the
        // member request.
        code = getIntent().getStringExtra("code");
        // initView must run before initDepartmentData, because the request callbacks append to
        // departmentList and call adapter.notifyDataSetChanged.
        initView();
        initDepartmentData();
        initEvent();
    }

    public void initView() {
        descLayoutView = findViewById(R.id.descLayoutView);
        searchView = (SearchView) findViewById(R.id.searchView);
        searchView.setOnClickListener((view) -> {
            NewSearchActivity.start(this, 1, true);
        });
        descView = findViewById(R.id.descView);
        remarkView = (TextView) findViewById(R.id.remarkView);
        linkPhoneView = (TextView) findViewById(R.id.linkPhoneView);
        invite_person = (TextView) findViewById(R.id.invite_person);
        invite_person.setVisibility(View.GONE);
        // Phone and remark each show only when non-empty: phone without remark hides remarkView
        // and descView, remark without phone hides only linkPhoneView, and neither hides the whole
        // descLayoutView.
        if (!TextUtils.isEmpty(linkPhone)) {
            linkPhoneView.setText(linkPhone);
            if (!TextUtils.isEmpty(REMARK)) {
                remarkView.setText(REMARK);
            } else {
                remarkView.setVisibility(View.GONE);
                descView.setVisibility(View.GONE);
            }
        } else {
            linkPhoneView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(REMARK)) {
                remarkView.setText(REMARK);
            } else {
                descLayoutView.setVisibility(View.GONE);
            }
        }
        hintSideBar = (HintSideBar) findViewById(R.id.hintSideBar);
        //recyclerview
        racyclerview = (RecyclerView) findViewById(R.id.racyclerview);
        levelRecyclerView = (RecyclerView) findViewById(R.id.levelRecyclerView);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        racyclerview.setLayoutManager(manager);
        // Reassigned before setData so the adapter holds the very list the callbacks later append
        // to.
        departmentList = new ArrayList<Contacts>();
        adapter = new ContactsListAdapter(this);
        adapter.setData(departmentList);
        racyclerview.setAdapter(adapter);
        // The breadcrumb adapter is backed directly by the static sLevelTitle, so in-place changes
        // to the stack are what it shows on the next bind.
        RecyclerViewAdapter levelAdapter = new RecyclerViewAdapter<GroupLevelTitleViewHolder, String>(sLevelTitle) {
            @Override
            public void onBindViewHolder(GroupLevelTitleViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener((v) -> {
                    // Tapping the last, deepest entry does nothing.
                    if (position == sLevelTitle.size() - 1) {
                        return;
                    }
                    // 截断到被点击的层级并返回
                    List<String> newLevelTitle = new ArrayList<>();
                    // Keeps entries 0 through position inclusive; with [root, A, B, C] and
                    // position 1 the result is [root, A].
                    for (int i = 0; i< sLevelTitle.size(); i++) {
                        String level = sLevelTitle.get(i);
                        newLevelTitle.add(level);
                        if (i == position) {
                            break;
                        }
                    }
                    // Cleared and refilled in place rather than replaced, because every open
                    // level's adapter holds this same list object.
                    sLevelTitle.clear();
                    sLevelTitle.addAll(newLevelTitle);
                    // Only this activity finishes here; lower levels finish themselves in
                    // onRestart once they see the shortened stack.
                    finish();
                });
            }
        };
        levelRecyclerView.setAdapter(levelAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Scrolls the breadcrumb row toward its end so the deepest level stays in view.
        levelRecyclerView.smoothScrollToPosition(sLevelTitle.size());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Trace with [root, A, B, C] and levelIndex 1, 2, 3: tapping A on the top level leaves
        // size 2, so the level with index 2 finishes on restart while the level with index 1
        // stays.
        if (sLevelTitle.size() <= levelIndex) {
            finish();
        }
    }

    /**
     * 加载下级部门数据
     */
    public void initDepartmentData() {
        // The dialog opened here is closed only in the member callback, so it covers both chained
        // requests.
        showProgressDialog("");
        PackSingleOrgListUp packSingleOrgListUp = new PackSingleOrgListUp();
        packSingleOrgListUp.parentOrgCode = code;
        packSingleOrgListUp.start(new PackSingleOrgListDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown httpDown) {
                PackSingleOrgListDown packSingleOrgListDown = (PackSingleOrgListDown) httpDown;
                // Code 0 means success; on any other code a toast shows, but the member request
                // below still runs.
                if (packSingleOrgListDown.code == 0) {
                    for (int i = 0; i < packSingleOrgListDown.dataList.size(); i++) {
                        ItemOrgRoot itemOrgRoot = packSingleOrgListDown.dataList.get(i);
                        Contacts contacts = new Contacts(itemOrgRoot.orgName);
                        contacts.setPic(itemOrgRoot.orgIcon);
                        // The org code of each department row is kept in description.
                        contacts.description = itemOrgRoot.orgCode;
                        contacts.setNum(itemOrgRoot.beOnDutyNum);
                        contacts.linkPhone = itemOrgRoot.linkPhone;
                        contacts.REMARK = itemOrgRoot.REMARK;
                        // Department rows are ORGCODE rows. Member rows added later are
                        // ORGUSERDETAIL rows.
                        contacts.setViewType(ContactsListAdapter.ORGCODE);
                        contacts.isShowOrgIcon = false;
                        // Marks the last department row; addUser later also marks the last row of
                        // the whole merged list.
                        if (i == packSingleOrgListDown.dataList.size() - 1) {
                            contacts.isLastMsg = true;
                        }
                        departmentList.add(contacts);
                    }
                } else {
                    showToast(packSingleOrgListDown.errStr);
                }
                // Called on both success and failure so the member list always loads.
                searchFriend();
            }
        });
    }

    public void searchFriend() {
        PackSearchGroupUp packSearchGroupUp = new PackSearchGroupUp();
        packSearchGroupUp.orgCode = code;
        packSearchGroupUp.start(new PackSearchGroupDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown httpDown) {
                // Closed before the result check so the dialog also goes away when the request
                // fails.
                closeProgressDialog();
                if (httpDown.code == 0) {
                    PackSearchGroupDown packSearchGroupDown = (PackSearchGroupDown) httpDown;
                    // Cleared first so a repeated call does not duplicate members.
                    friendData.clear();
                    for (int i = 0; i < packSearchGroupDown.dataList.size(); i++) {
                        ItemUserInfo itemUserInfo = packSearchGroupDown.dataList.get(i);
                        String userName = "";
                        // frientUserName is preferred when non-empty; otherwise the plain userName
                        // is used.
                        if (!TextUtils.isEmpty(itemUserInfo.frientUserName)) {
                            userName = itemUserInfo.frientUserName;
                        } else {
                            userName = itemUserInfo.userName;
                        }
                        Contacts contacts = new Contacts(userName);
                        contacts.setId(Integer.parseInt(itemUserInfo.userId));
                        contacts.setPic(itemUserInfo.userPhoto);
                        contacts.setViewType(ContactsListAdapter.ORGUSERDETAIL);
                        contacts.description = itemUserInfo.orgCode;
                        contacts.linkPhone = itemUserInfo.tel;
                        contacts.postName = itemUserInfo.postName;
                        contacts.workStatus = itemUserInfo.workStatus;
                        contacts.workStatusIcon = itemUserInfo.workStatusIcon;
                        contacts.statusExpire = itemUserInfo.statusExpire;
                        if (i == packSearchGroupDown.dataList.size() - 1) {
                            contacts.isLastMsg = true;
                        } else {
                            contacts.isLastMsg = false;
                        }
                        friendData.add(contacts);
                    }
                    // Both branches call addUser, so departments still show when the member
                    // request fails.
                    addUser();

                } else {
                    addUser();
                }
            }
        });
    }

    private void addUser() {
        // Only members are sorted; departments keep server order and stay above them in the list.
        Collections.sort(friendData, new ListComparator(false));
        departmentList.addAll(friendData);
        // With no departments and no members the empty layout with its hint replaces the list.
        if (departmentList.size() > 0) {
            departmentList.get(departmentList.size() - 1).isLastMsg = true;
            adduserInfoIntoList();
            hideEmptyLayout();
        } else {
            showEmptyLayout(0, "暂无记录");
        }
        // A single refresh after the merge shows departments and members together.
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加用户信息到map
     */
    private void adduserInfoIntoList() {
        // Runs off the main thread and fills the ToolGetUserInfo cache with members not already
        // cached; users already present are left untouched.
        ToolThreadPool.getInstance().exeRunable(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < friendData.size(); i++) {
                    Contacts contacts = friendData.get(i);
                    if (!ToolGetUserInfo.getInfo().hasUser(contacts.getId() + "")) {
                        //把数据添加到map信息中
                        ItemTeamUser itemTeamUser = new ItemTeamUser();
                        itemTeamUser.userId = contacts.getId() + "";
                        // userName is set only when non-empty, while id and photo are always
                        // copied.
                        if (!TextUtils.isEmpty(contacts.getUserName())) {
                            itemTeamUser.userName = contacts.getUserName();
                        }
                        itemTeamUser.userPhoto = contacts.getPic();
                        ToolGetUserInfo.getInfo().setUserInfo(contacts.getId() + "", itemTeamUser);
                    }
                }
            }
        });
    }

    private void initEvent() {
        //右边的
        hintSideBar.setOnChooseLetterChangedListener(new SideBar.OnChooseLetterChangedListener() {
            @Override
            public void onChooseLetter(String s, float y) {
                //下标
                if (s.equals("#")) {
                    // The "#" entry jumps to the first row instead of searching for a letter.
                    manager.scrollToPositionWithOffset(0, 0);
                    //条目不够一屏的时候
                    if (manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition() > departmentList.size()) {
                        manager.setStackFromEnd(true);
                    }
                    return;
                }
                for (int i = 0; i < departmentList.size(); i++) {
                    // Only member rows are matched, by the index letter of their name,
                    // case-insensitively. Scrolling stops at the first match.
                    if (departmentList.get(i).getViewType() == ContactsListAdapter.ORGUSERDETAIL) {
                        if (String.valueOf(departmentList.get(i).getHeadLetter()).toLowerCase().equals(s.toLowerCase())) {// 忽略大小写比较
                            // Offset 0 puts the first matching member row at the top of the list.
                            manager.scrollToPositionWithOffset(i, 0);
                            if (manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition() > departmentList.size()) {
                                manager.setStackFromEnd(true);
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onNoChooseLetter() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the entry at this level's own index pops this level from the shared stack.
        if (ActivityOrgGroup.sLevelTitle != null && ActivityOrgGroup.sLevelTitle.size() > levelIndex && currentLevelTitle != null) {
            // The size guard skips removal when a breadcrumb tap already cut the stack below this
            // level's index.
            ActivityOrgGroup.sLevelTitle.remove(levelIndex);
        }
    }

}
