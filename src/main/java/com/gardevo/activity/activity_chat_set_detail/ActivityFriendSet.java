/*
 * Settings screen for a one-to-one chat, opened by toFriendCard with the other user's id in the
 * "id" extra. onCreate registers with PIMManager and EventBus, and onDestroy removes both
 * registrations. After the views are built, initData asks the server whether the user is a friend,
 * and only then does reqData load the profile. The profile fills a one-entry avatar grid, the pin
 * and do-not-disturb checkboxes, and privateUserToGroup, which the grid's add tile hands to group
 * creation. The pin and do-not-disturb toggles send the checkbox's new state and revert it on
 * failure, and clearing history finishes asynchronously in recResult.
 */
package com.gardevo.activity.activity_chat_set_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.friend.FriendProfile;
import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.LogUtil;
import com.toolmvplibrary.activity_root.ItemClick;
import com.gardevo.R;
import com.gardevo.activity.ActivityChangeChatBG;
import com.gardevo.activity.add_chose.ToolChose;
import com.gardevo.activity.create_group.CreatGroupActivity;
import com.gardevo.activity.search_chat.ActiitySearchChatMsg;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.ToolKeepVoice;
import com.gardevo.util_ysy.ToolYsyCom;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.eventbus.EventCleanUserData;
import com.gardevo.util_ysy.eventbus.EventTop;
import com.gardevo.util_ysy.eventbus.EventUserDelete;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.is_friend.PackIsFriendDown;
import com.gardevo.util_ysy.http.is_friend.PackIsFriendUp;
import com.gardevo.util_ysy.http.report_content.ItemReportContent;
import com.gardevo.util_ysy.http.reportuser.PackReoprtDown;
import com.gardevo.util_ysy.http.reportuser.PackReoprtUp;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendDown;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendUp;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.util_ysy.http.set_top.PackSetUserTopDown;
import com.gardevo.util_ysy.http.set_top.PackSetUserTopUp;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;
import com.gardevo.util_ysy.ysy_inter.IntenerGetConfig;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Handles clicks on all six setting rows itself, and receives PIM results through recResult for
 * the history removal.
 */
public class ActivityFriendSet extends ActivitySubBase implements PIMListener, View.OnClickListener {

    /*消息免扰、消息置顶*/
    private CheckBox checkVoice, user_set_top;
    /*移除聊天记录*/
    private RelativeLayout cleanChatHistory;
    private View userReport, searchUserChat, setBackground;
    private DialogStyleMy dialogMy;
    /**
     * Request code for the background screen; when that screen returns RESULT_OK, onActivityResult
     * closes this one.
     */
    private int toSetPhoto = 624;
    private RecyclerView teamUserList;
    private AdapterTeamUser adapterTeamUser;
    /**
     * Passed to the adapter by reference, so clearing and adding here followed by showAll is what
     * refreshes the grid.
     */
    private List<ItemTeamUser> dataUserList = new ArrayList<>();
    /**
     * Read from the intent in initData; it is 0 when the extra is missing.
     */
    private int userid;
    /**
     * Last profile response; reqData overwrites it on every call.
     */
    private PackSearchFriendDown friend;
    /*用户数据转为群组数据，方便添加*/
    private Contacts privateUserToGroup = new Contacts("");
    /**
     * Starts as true but is always set by the friend check before reqData reads it.
     */
    private boolean isUserFriend = true; // 是否是好友

    public static void toFriendCard(Activity activity, int id) {
        Intent inten = new Intent(activity, ActivityFriendSet.class);
        inten.putExtra("id", id);
        activity.startActivity(inten);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_set);
        // Needed so recResult receives the session removal result; onDestroy removes this listener
        // again.
        PIMManager.getInstance().setListener(this);
        // Required for the @Subscribe handler onDeletFriend; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setTitleText(getString(R.string.chatSet));
        // initView must run first because the reqData callback writes to adapterTeamUser and both
        // checkboxes.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PIMManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    public void initView() {
        checkVoice = findViewById(R.id.checkVoice);
        userReport = findViewById(R.id.userReport);
        cleanChatHistory = findViewById(R.id.cleanChatHistory);
        searchUserChat = findViewById(R.id.searchUserChat);
        setBackground = findViewById(R.id.setBackground);
        user_set_top = findViewById(R.id.user_set_top);
        teamUserList = findViewById(R.id.teamUserList);
        // Five avatars per row.
        GridLayoutManager gridManager = new GridLayoutManager(this,
                5);
        teamUserList.setLayoutManager(gridManager);
        // Private mode makes the adapter append one add tile after the user; tapping it calls
        // clickPos with state 1.
        adapterTeamUser = new AdapterTeamUser(ActivityFriendSet.this, dataUserList, true,
                new InterItemClick() {

                    @Override
                    public void clickPos(int pos, int state) {
                        // Choose type 112 and this user, wrapped as a group, are stored on the
                        // ToolChose singleton before the group list is fetched.
                        ToolChose.getInstance().setChoseType(112);
                        ToolChose.getInstance().setPrivateGroup(privateUserToGroup);
                        ToolYsyCom.getInstance().getGroupRootList(new IntenerGetConfig() {
                            @Override
                            public void result(Object type) {
                                // The first root entry's extend value is passed, together with the
                                // current organisation from ConfigAppInfo, to group creation.
                                List<FriendProfile> listRoot = (List<FriendProfile>) type;
                                ItemOrgRoot root = ConfigAppInfo.getInstance().getCurrentOrg();
                                CreatGroupActivity.create(getContext(), listRoot.get(0).extend, root);
                            }
                        });
                    }
                });
        teamUserList.setAdapter(adapterTeamUser);
    }

    /**
     * Closes this screen when the deleted user is the one being shown, and ignores deletions of
     * other ids.
     */
    @Subscribe
    public void onDeletFriend(EventUserDelete dele) {
        if (userid == dele.id) {
            finish();
        }
    }

    public void initData() {
        userid = getIntent().getIntExtra("id", 0);
        PackIsFriendUp isFriendUp = new PackIsFriendUp();
        isFriendUp.frientUserId = userid + "";
        // reqData runs only inside this callback, so the profile search type always reflects the
        // answer; a null response counts as not a friend.
        isFriendUp.start(new PackIsFriendDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown res) {
                PackIsFriendDown ipDown = (PackIsFriendDown) res;
                if (ipDown != null) {
                    isUserFriend = ipDown.isExists;
                } else {
                    isUserFriend = false;
                }
                reqData();
            }
        });

    }

    private void reqData() {
        PackSearchFriendUp friendUp = new PackSearchFriendUp();
        friendUp.frientUserId = userid;
        // searchType 2 is sent for friends and 1 otherwise.
        if (isUserFriend) {
            friendUp.searchType = 2;
        } else {
            friendUp.searchType = 1;
        }

        friendUp.start(new PackSearchFriendDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown res) {
                friend = (PackSearchFriendDown) res;
                // Only code 0 updates the screen; the list is cleared first so that a repeated
                // response does not add the user twice.
                if (friend.code == 0) {
                    dataUserList.clear();

                    // With an empty userId, the grid list stays empty and the checkboxes keep
                    // their current state.
                    if (!TextUtils.isEmpty(friend.userInfo.userId)) {
                        try {
                            // If parsing fails, the stack trace is printed and the group wrapper
                            // keeps its previous id; the rest of the fill still runs.
                            privateUserToGroup.setId(Integer.parseInt(friend.userInfo.userId));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ItemTeamUser itemTeamUser = new ItemTeamUser();
                        // The display name prefers frientUserName and falls back to userName; the
                        // grid item and the group wrapper get the same choice.
                        if (!TextUtils.isEmpty(friend.userInfo.frientUserName)) {
                            itemTeamUser.nickName = friend.userInfo.frientUserName;
                            privateUserToGroup.setUserName(friend.userInfo.frientUserName);
                        } else {
                            privateUserToGroup.setUserName(friend.userInfo.userName);
                            itemTeamUser.nickName = friend.userInfo.userName;
                        }
                        itemTeamUser.userId = friend.userInfo.userId;
                        itemTeamUser.userPhoto = friend.userInfo.userPhoto;
                        // Caches the grid item in ToolGetUserInfo, keyed by the userId string.
                        ToolGetUserInfo.getInfo().setUserInfo(itemTeamUser.userId, itemTeamUser);
                        //群信息设置头像
                        privateUserToGroup.setPic(friend.userInfo.userPhoto);
                        // Only "1" checks the pin box; any other value unchecks it.
                        if (friend.userInfo.topFlag.equals("1")) {
                            user_set_top.setChecked(true);
                        } else {
                            user_set_top.setChecked(false);
                        }

                        // "1" means do-not-disturb is on; the value is also written to
                        // ToolKeepVoice under the string user id, so local state matches the
                        // server.
                        checkVoice.setChecked(friend.userInfo.ShieldingTpye.equals("1"));
                        ToolKeepVoice.getInstance().setUserNotDisturb(String.valueOf(userid),
                                friend.userInfo.ShieldingTpye.equals("1"));
                        dataUserList.add(itemTeamUser);
                        // Copies the single entry into the adapter, so the grid shows the user
                        // plus the add tile.
                        adapterTeamUser.showAll();
                    }
                }
            }
        });
    }

    private void initEvent() {
        checkVoice.setOnClickListener(this);
        user_set_top.setOnClickListener(this);
        setBackground.setOnClickListener(this);
        searchUserChat.setOnClickListener(this);
        cleanChatHistory.setOnClickListener(this);
        userReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkVoice:
                setNotDisturb();
                break;
            case R.id.user_set_top:
                setTopUser();
                break;
            case R.id.setBackground:
                // Passes toSetPhoto as the request code so the result can be matched in
                // onActivityResult.
                ActivityChangeChatBG.toChangeBg(this, "" + userid, toSetPhoto);
                break;
            case R.id.cleanChatHistory:
                reDeleteHistory();
                break;
            case R.id.userReport:
                // Report reasons are fetched before anything is shown; an empty list gives an
                // error toast instead of the picker.
                ToolReportData.getInstance().getReportData(new ItemClick<List<ItemReportContent>>() {
                    @Override
                    public void itemClick(List<ItemReportContent> data) {
                        if (data.size() > 0) {
                            clickReport();
                        } else {
                            showToast("举报内容错误");
                        }
                    }
                });
                break;
            case R.id.searchUserChat:
                ActiitySearchChatMsg.toSearch(this, userid, 1, 1);
                break;
        }
    }

    /**
     * Reason names in the same order as getReportList, so a picker position indexes straight into
     * that list.
     */
    private List<String> selectList = new ArrayList<>();

    private void clickReport() {
        // Cleared so that repeated taps do not append the names again.
        selectList.clear();
        List<ItemReportContent> list = ToolReportData.getInstance().getReportList();
        for (int i = 0; i < list.size(); i++) {
            selectList.add(list.get(i).name + "");
        }
        showPopWindow(userReport, selectList, new InterItemClick() {

            @Override
            public void clickPos(int pos, int type) {
                // The progress dialog is closed in the request callback whatever the outcome.
                showProgressDialog("");
                PackReoprtUp reoprtUp = new PackReoprtUp();
                reoprtUp.beReportUser = userid + "";
                // pos selects the same entry whose name was shown at that picker position; the
                // name becomes the remark and the code the report type.
                reoprtUp.remark = ToolReportData.getInstance().getReportList().
                        get(pos).name;
                reoprtUp.reportType = ToolReportData.getInstance().getReportList().
                        get(pos).code;
                reoprtUp.type = "1";
                reoprtUp.start(new PackReoprtDown(), new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown res) {
                        closeProgressDialog();
                        PackReoprtDown reDown = (PackReoprtDown) res;
                        // Code 0 with an empty result shows a generic success toast, code 0 with
                        // text shows that text, and any other code shows errStr.
                        if (res.code == 0) {
                            if (TextUtils.isEmpty(reDown.result)) {
                                showToast("举报成功");
                            } else {
                                showToast(reDown.result);
                            }
                        } else {
                            showToast(res.errStr);
                        }
                    }
                });

            }
        });
    }

    private void reDeleteHistory() {
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.text_black));
        textView.setTextSize(14);
        textView.setText(getString(R.string.removeHistory));
        // The dialog passes back the label of the button that was tapped; the dialog is dismissed
        // either way, and only the confirm label starts the removal.
        dialogMy = new DialogStyleMy(this, textView
                , getString(R.string.sure), getString(R.string.cancel), new DialogListener() {
            @Override
            public void click(String type) {
                dialogMy.dismiss();
                if (type.equals(getString(R.string.sure))) {
                    showProgressDialog("");
                    // The result arrives later in recResult with code 17, which closes the
                    // progress dialog opened here.
                    PIMManager.getInstance().getSessionService().
                            RemoveRecentSession(userid, 1);
                }
            }
        });
        dialogMy.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == toSetPhoto && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Called after the checkbox has already toggled, so isChecked is the state being requested.
     */
    public void setTopUser() {
        showProgressDialog("");
        PackSetUserTopUp up = new PackSetUserTopUp();
        up.frientUserId = userid + "";
        if (user_set_top.isChecked()) {
            up.topFlag = "1";
        } else {
            up.topFlag = "0";
        }

        // This request uses the same set-top request and response types as setNotDisturb, but
        // fills topFlag instead of ShieldingTpye.
        up.start(new PackSetUserTopDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown res) {
                closeProgressDialog();
                // On success the pin is mirrored into the local session service and broadcast as
                // EventTop for other screens.
                if (res.code == 0) {
                    PIMManager.getInstance().getSessionService().
                            SetTop(userid, 1,
                                    user_set_top.isChecked());
                    EventBus.getDefault().post(new EventTop(user_set_top.isChecked(), userid));
                    LogUtil.i("znh_set_top", "send set top");
                } else {
                    showToast(res.errStr);
                    // Reverts to the opposite of what was sent: a failed "1" unchecks the box, and
                    // a failed "0" checks it again.
                    user_set_top.setChecked(!"1".equals(up.topFlag));
                }
            }
        });
    }

    /* 设置免扰模式*/
    public void setNotDisturb() {
        // Same pattern as setTopUser: the checkbox has already toggled, so its state is what gets
        // sent.
        showProgressDialog("");
        PackSetUserTopUp up = new PackSetUserTopUp();
        up.frientUserId = userid + "";
        if (checkVoice.isChecked()) {
            up.ShieldingTpye = "1";
        } else {
            up.ShieldingTpye = "0";
        }
        up.start(new PackSetUserTopDown(), res -> {
            closeProgressDialog();
            // On success the local do-not-disturb flag follows the checkbox; on failure the box is
            // flipped back to the opposite of the sent value.
            if (res.code == 0) {
                ToolKeepVoice.getInstance().setUserNotDisturb(String.valueOf(userid),
                        checkVoice.isChecked());
            } else {
                showToast(res.errStr);
                checkVoice.setChecked(!"1".equals(up.ShieldingTpye));
            }
        });
    }

    @Override
    public void recResult(int code, BaseResult res) {
        // Only code 17, the result of the history removal, is handled here; every other code is
        // ignored.
        if (code == 17) {
            closeProgressDialog();
            // A result code of 200 posts EventCleanUserData for this user with 1, the same session
            // type used when the removal was requested.
            if (res.code == 200) {
                EventBus.getDefault().post(new EventCleanUserData(userid,
                        1));
                showToast("删除完成");
            } else {
                showToast("删除失败");
            }
        }
    }
}
