/*
 * Shows and edits the settings of one group chat, identified by the int extra "id". On creation it
 * sends two HTTP requests: one for the group profile, whose reply is kept in downInfo and copied
 * into tribeProfile, and one for the member list, which fills the grid. Each row is then wired to
 * an action: renaming, changing the photo, pinning, muting, reporting, clearing history, inviting,
 * leaving or dissolving. Owner-only actions compare the signed-in user id with
 * tribeProfile.creatorID or downInfo's groupMaster, so they act as for a plain member until the
 * profile reply has arrived. Child screens report back through onActivityResult by request code,
 * changes are posted on the EventBus, and the history-clearing outcome arrives through the
 * PIMListener callback recResult.
 */
package com.gardevo.activity.activity_chat_set_detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.tribe.TribeProfile;
import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.BitmapFromImage;
import com.taldalia.sdk.util.LogUtil;
import com.toolmvplibrary.activity_root.ItemClick;
import com.gardevo.R;
import com.gardevo.activity.ActivityChangeChatBG;
import com.gardevo.activity.ActivityGroupNotice;
import com.gardevo.activity.AddMemberActivity;
import com.gardevo.activity.DeleteMemberActivity;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatGroup;
import com.gardevo.activity.chose_pic.ToolToSelectPic;
import com.gardevo.activity.contactslist.ActivityAddFriendOrGroup;
import com.gardevo.activity.create_group.CreatGroupActivity;
import com.gardevo.activity.invite.ActivityInvite;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.activity.search_chat.ActiitySearchChatMsg;
import com.gardevo.activity.search_chat.ActivitiSearchChatFile;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ToolAtGroupUser;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.ToolKeepVoice;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.EventCleanUserData;
import com.gardevo.util_ysy.eventbus.EventGetInfo;
import com.gardevo.util_ysy.eventbus.EventGroupNoti;
import com.gardevo.util_ysy.eventbus.EventRemoveUserFromGroup;
import com.gardevo.util_ysy.eventbus.EventTop;
import com.gardevo.util_ysy.eventbus.EventUserDelete;
import com.gardevo.util_ysy.eventbus.TribeDissmisEvent;
import com.gardevo.util_ysy.eventbus.TribeMemberChangeEvent;
import com.gardevo.util_ysy.http.change_team_name.PackChangeTeamNameDown;
import com.gardevo.util_ysy.http.change_team_name.PackChangeTeamNameUp;
import com.gardevo.util_ysy.http.change_team_user_info.PackChangeTeamUserInfoDown;
import com.gardevo.util_ysy.http.change_team_user_info.PackChangeTeamUserInfoUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.invitation_user_join_team.PackInvitaitonJoinTeamDown;
import com.gardevo.util_ysy.http.invitation_user_join_team.PackInvitaitonJoinTeamUp;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadUp;
import com.gardevo.util_ysy.http.query_team_info.PackQueryTeamInfoDown;
import com.gardevo.util_ysy.http.query_team_info.PackQueryTeamInfoUp;
import com.gardevo.util_ysy.http.report_content.ItemReportContent;
import com.gardevo.util_ysy.http.reportuser.PackReoprtDown;
import com.gardevo.util_ysy.http.reportuser.PackReoprtUp;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.util_ysy.http.set_top_group.PackSetTeamTopDown;
import com.gardevo.util_ysy.http.set_top_group.PackSetTeamTopUp;
import com.gardevo.util_ysy.http.team_delete.PackTeamDeleteDown;
import com.gardevo.util_ysy.http.team_delete.PackTeamDeleteUp;
import com.gardevo.util_ysy.http.team_out.PackTeamOutDown;
import com.gardevo.util_ysy.http.team_out.PackTeamOutUp;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;
import com.gardevo.util_ysy.http.team_user_list.PackTeamUserListDown;
import com.gardevo.util_ysy.http.team_user_list.PackTeamUserListUp;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.CircleImageView;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityAttributeCardGroup extends ActivitySubBase implements PIMListener, View.OnClickListener {
    /**
     * Request code, and "mode" extra for the member picker, used when the owner hands the group to
     * another member; a RESULT_OK for it closes this screen.
     */
    public static final int toChangeCreater = 889;
    /**
     * Request code and mode for the owner's leave option; on RESULT_OK an EventUserDelete for this
     * group is posted and the screen closes.
     */
    public static final int toExitGroup = 890;

    /**
     * Filled from the profile reply in initData. Until then its creatorID is whatever TribeProfile
     * starts with, and every creator check compares against that value.
     */
    private TribeProfile tribeProfile = new TribeProfile();
    /**
     * Group id taken from the "id" extra, or 0 when the extra is absent. It goes into every
     * request, either as a string or as an int.
     */
    private int id;

    RelativeLayout setBackGround;
    private CircleImageView userIcon;
    private RelativeLayout layoutGroupNoti;
    private TextView groupNoti;
    private TextView teamName;
    private TextView teamInformation;
    private RelativeLayout outTeam;
    private ListView listViewSet;
    private View back;
    private ImageView addTeamUser;
    private RecyclerView teamUserList;

    private AdapterTeamUser adapterTeamUser;

    /**
     * Request code for the single-image picker; the picked image is handled in onActivityResult.
     */
    private final int TO_SELECT_PHOTO = 4520;

    private DialogStyleMy dialogStyleMy;

    CheckBox checkVoice;
    CheckBox setTeamTop;
    TextView textOutTeam;
    private DialogStyleMy dialogTeamName;
    private EditText edit_code;
    private LinearLayout to_search_link;

    LinearLayout layout_search_file;
    LinearLayout layout_search_img;
    RelativeLayout search_chat_history;
    RelativeLayout iInTeamNameLayout;
    private TextView iInTeamName;
    private EditText editRemark;
    private DialogStyleMy remarkNameDialog;
    private View cleanHistoryTalk;
    /**
     * Latest profile reply. It stays null until the first query answers, which is why the leave
     * and notice handlers test it before reading groupMaster.
     */
    private PackQueryTeamInfoDown downInfo;
    private DialogStyleMy dialogKicOutStyleMy;
    private PopupWindow popupWindow;
    private AdapterMySet adapterMySet;
    private View root_view;
    private View report;
    private View layout_group_com_noti;
    private View team_zcode;
    /**
     * The same list object is handed to adapterTeamUser. initData clears and refills it in place
     * rather than replacing it.
     */
    private List<ItemTeamUser> dataUserList = new ArrayList<>();
    private ImageView expandIv;
    /**
     * True while the member grid shows every member; the expand arrow flips it.
     */
    private boolean isExpandFlag = false;

    /**
     * Starts this screen for groupId. When showSure is true, a confirm button in the title bar
     * opens the group chat and closes this screen.
     */
    public static void toGroupSet(Activity activity, int groupId, boolean showSure) {
        Intent intent = new Intent(activity, ActivityAttributeCardGroup.class);
        intent.putExtra("id", groupId);
        intent.putExtra("create", showSure);
        activity.startActivity(intent);
    }

    /**
     * Opens the settings screen without the confirm button.
     */
    public static void toGroupSet(Activity activity, int groupId) {
        toGroupSet(activity, groupId, false);
    }

    /**
     * Registers for EventBus and PIM callbacks before loading, so the subscriber methods and
     * recResult can fire from then on; onDestroy removes both. initView must run before initData,
     * because initData uses adapterTeamUser and its replies write into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attribute_card_group);
        EventBus.getDefault().register(this);
        setTitleText(getString(R.string.chatSet));
        PIMManager.getInstance().setListener(this);
        id = getIntent().getIntExtra("id", 0);
        if (getIntent().getBooleanExtra("create", false)) {
            setRightText(getString(R.string.sure), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Chat type 2 is the same value this screen passes for the group to the search
                    // screens, the session service and the posted events.
                    ActivityChatNew.startChat(ActivityAttributeCardGroup.this, id, 2);
                    finish();
                }
            });
        }
        initView();
        initData();
        initEvent();
    }

    /**
     * Shows notice text that arrives as an EventGroupNoti on the main thread, without reloading
     * the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changNoti(EventGroupNoti eventGroupNoti) {
        groupNoti.setText(eventGroupNoti.noti);
    }

    /**
     * Binds the views and builds the member grid over dataUserList. The adapter callback's type 1
     * opens group creation preloaded with all member ids under request code 1010; any other type
     * opens member removal, for the creator only.
     */
    public void initView() {
        report = findViewById(R.id.report);
        back = findViewById(R.id.back);
        to_search_link = findViewById(R.id.to_search_link);
        cleanHistoryTalk = findViewById(R.id.cleanHistoryTalk);
        layoutGroupNoti = (RelativeLayout) findViewById(R.id.latGroupNoti);
        layout_group_com_noti = findViewById(R.id.layout_group_com_noti);
        team_zcode = findViewById(R.id.team_zcode);
        expandIv = findViewById(R.id.expand);
        textOutTeam = (TextView) findViewById(R.id.textOutTeam);
        checkVoice = (CheckBox) findViewById(R.id.checkVoice);
        groupNoti = (TextView) findViewById(R.id.groupNoti);
        layout_search_file = (LinearLayout) findViewById(R.id.layout_search_file);
        layout_search_img = (LinearLayout) findViewById(R.id.layout_search_img);
        search_chat_history = (RelativeLayout) findViewById(R.id.search_chat_history);
        setBackGround = (RelativeLayout) findViewById(R.id.setBackGround);
        setTeamTop = (CheckBox) findViewById(R.id.setTeamTop);
        userIcon = (CircleImageView) findViewById(R.id.userIconLeft);
        outTeam = (RelativeLayout) findViewById(R.id.outTeam);
        iInTeamNameLayout = (RelativeLayout) findViewById(R.id.iInTeamNameLayout);
        iInTeamName = (TextView) findViewById(R.id.iInTeamName);
        teamName = (TextView) findViewById(R.id.teamName);
        addTeamUser = (ImageView) findViewById(R.id.addTeamUser);
        teamUserList = (RecyclerView) findViewById(R.id.teamUserList);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        teamUserList.setLayoutManager(layoutManager);
        adapterTeamUser = new AdapterTeamUser(this, dataUserList, false, new InterItemClick() {
            @Override
            public void clickPos(int pos, int type) {
                if (type == 1) {
                    // Every current member id is preselected. The ids returned under 1010 go to
                    // addUserToGroup, which invites them into this group.
                    ArrayList<String> ids = new ArrayList<>();
                    for (ItemTeamUser itemTeamUser : dataUserList) {
                        ids.add(itemTeamUser.userId);
                    }
                    ItemOrgRoot currentOrg = ConfigAppInfo.getInstance().getCurrentOrg();
                    CreatGroupActivity.create(ActivityAttributeCardGroup.this, 1010, currentOrg, ids);
                } else {
                    // Prefixing "" turns creatorID into a String, so equals can compare it with
                    // the string user id; a number never equals a String.
                    if (ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + tribeProfile.creatorID)) {
                        ActivityAttributeCardGroup.this.startActivity(new Intent(ActivityAttributeCardGroup.this, DeleteMemberActivity.class).putExtra("tid", id));
                    } else {
                        showToast(getString(R.string.nullPremiss));
                    }
                }
            }
        });
        teamUserList.setAdapter(adapterTeamUser);
    }

    /**
     * Attaches the click handlers. Each search row passes the group id, type 2 and its own
     * category number: 10, 2 and 11 for the three file-search rows, and 1 for the message search.
     */
    private void initEvent() {
        report.setOnClickListener(this);
        back.setOnClickListener(this);
        layoutGroupNoti.setOnClickListener(this);
        cleanHistoryTalk.setOnClickListener(this);
        layout_group_com_noti.setOnClickListener(this);
        team_zcode.setOnClickListener(this);
        // A CheckBox has already toggled when its click listener runs, so isChecked is the
        // requested new state; setNotDisturb flips it back if the request fails.
        checkVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNotDisturb(checkVoice.isChecked());
            }
        });
        // Same pattern for pinning: the box already shows the new state, and settop reverts it on
        // failure.
        setTeamTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settop(setTeamTop.isChecked());
            }
        });
        layout_search_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitiSearchChatFile.toSearch(ActivityAttributeCardGroup.this, id, 2, 10);
            }
        });
        layout_search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitiSearchChatFile.toSearch(ActivityAttributeCardGroup.this, id, 2, 2);
            }
        });
        to_search_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitiSearchChatFile.toSearch(ActivityAttributeCardGroup.this, id, 2, 11);
            }
        });
        search_chat_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActiitySearchChatMsg.toSearch(ActivityAttributeCardGroup.this, id, 2, 1);
            }
        });
        // Only the creator can rename; other members get a toast and no dialog.
        teamName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + tribeProfile.creatorID)) {
                    showChangeTeamName();
                } else {
                    showToast(getString(R.string.cutnullPremiss));
                }
            }
        });
        // The creator goes to the add screen with type 5, and other members go to the invite
        // screen. Both receive the group id as "tid".
        addTeamUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + tribeProfile.creatorID)) {
                    Intent intent = new Intent(ActivityAttributeCardGroup.this, ActivityAddFriendOrGroup.class);
                    intent.putExtra("type", 5);
                    intent.putExtra("tid", id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ActivityAttributeCardGroup.this, ActivityInvite.class);
                    intent.putExtra("tid", id);
                    startActivity(intent);
                }
            }
        });

        // The background screen answers under toSetPhoto; a RESULT_OK there closes this screen.
        setBackGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityChangeChatBG.toChangeBg(ActivityAttributeCardGroup.this, "" + id, toSetPhoto);
            }
        });

        outTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner, meaning groupMaster in the profile reply, gets the popup with
                // transfer, dissolve and leave. Anyone else, including every user before the
                // profile has loaded, gets a confirm dialog and leaves directly.
                if (downInfo != null && ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + downInfo.userInfo.groupMaster)) {
                    showPopSet();
                } else {
                    dialogStyleMy = new DialogStyleMy(ActivityAttributeCardGroup.this, getString(R.string.sureLevelTeam), getString(R.string.sure), getString(R.string.cancel), "", new DialogListener() {
                        @Override
                        public void click(String result) {
                            dialogStyleMy.dismiss();
                            // The dialog reports the label of the pressed button, so the choice is
                            // recognised by comparing it with the same string resource.
                            if (result.equals(getString(R.string.sure))) {
                                PackTeamOutUp teamOutUp = new PackTeamOutUp();
                                teamOutUp.groupId = "" + id;
                                teamOutUp.userId = "" + ConfigAppInfo.getInstance().getUserInfo().userId;
                                teamOutUp.start(new PackTeamOutDown(), new HttpRunable.HttpListener() {
                                    @Override
                                    public void result(PackHttpDown down) {
                                        PackTeamOutDown outDown = (PackTeamOutDown) down;
                                        // On code 0, a TribeDissmisEvent for this id is posted and
                                        // the screen closes. Any other code shows the server's
                                        // error text in a long toast.
                                        if (outDown.code == 0) {
                                            EventBus.getDefault().post(new TribeDissmisEvent(id));
                                            finish();
                                        } else {
                                            Toast.makeText(ActivityAttributeCardGroup.this, outDown.errStr, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            }
                        }
                    });
                    dialogStyleMy.setTitle(getString(R.string.outTeam));
                    dialogStyleMy.show();
                }
            }
        });

        // Only the creator can pick a new photo. The picker allows one image and no video, and it
        // answers under TO_SELECT_PHOTO.
        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + tribeProfile.creatorID)) {
                    ToolToSelectPic.create().setLitmitPic(1).showVideo(false).setRequestCode(TO_SELECT_PHOTO).start(ActivityAttributeCardGroup.this);
                } else {
                    Toast.makeText(ActivityAttributeCardGroup.this, getString(R.string.notEidtPremisss), Toast.LENGTH_LONG).show();
                }
            }
        });

        iInTeamNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRemanrName();
            }
        });

        // Switches between the full grid and the partial one. The arrow points up while the grid
        // is expanded.
        expandIv.setOnClickListener(v -> {
            if (isExpandFlag) {
                expandIv.setImageResource(R.mipmap.icon_arrow_down);
                adapterTeamUser.showPart();
            } else {
                expandIv.setImageResource(R.mipmap.icon_arrow_up);
                adapterTeamUser.showAll();
            }
            isExpandFlag = !isExpandFlag;
        });
    }

    /**
     * Asks for confirmation, then asks the server to dissolve the group with the current user as
     * master. On success it posts EventUserDelete for this id and closes; otherwise it shows the
     * error text.
     */
    private void deleteTeam() {
        dialogKicOutStyleMy = new DialogStyleMy(ActivityAttributeCardGroup.this, getString(R.string.suredissolution), getString(R.string.sure), getString(R.string.cancel), "", new DialogListener() {
            @Override
            public void click(String result) {
                dialogKicOutStyleMy.dismiss();
                if (result.equals(getString(R.string.sure))) {
                    PackTeamDeleteUp deleteUp = new PackTeamDeleteUp();
                    deleteUp.groupId = "" + id;
                    deleteUp.masterUserId = "" + ConfigAppInfo.getInstance().getUserInfo().userId;
                    deleteUp.start(new PackTeamDeleteDown(), new HttpRunable.HttpListener() {
                        @Override
                        public void result(PackHttpDown down) {
                            if (down.code == 0) {
                                EventBus.getDefault().post(EventUserDelete.getInstance(id));
                                finish();
                            } else {
                                showToast(down.errStr);
                            }
                        }
                    });
                }
            }
        });
        dialogKicOutStyleMy.setTitle(getString(R.string.dissolutionteam));
        dialogKicOutStyleMy.show();
    }

    /**
     * Sends two independent requests whose replies may arrive in either order. The progress dialog
     * opened here is closed only by the member-list reply. It also runs again after member changes
     * (EventRemoveUserFromGroup, addUserResult, a successful invite), so it must stay repeatable.
     */
    public void initData() {
        adapterTeamUser.setId(id);
        PackQueryTeamInfoUp queryTeamInfoUp = new PackQueryTeamInfoUp();
        queryTeamInfoUp.groupId = id;

        queryTeamInfoUp.start(new PackQueryTeamInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                // Stored before the code check, so later handlers see this reply whatever code it
                // carries.
                downInfo = (PackQueryTeamInfoDown) down;
                if (downInfo.code == 0) {
                    tribeProfile.tid = id;
                    // tribeProfile.creatorID is read right after this call, and every creator
                    // check in the screen reads it too.
                    downInfo.userInfo.QueryLocalProfile(tribeProfile);
                    adapterTeamUser.setCreateId(tribeProfile.creatorID);
                    // Stores the group's name and photo in ToolGetUserInfo, keyed by the group id
                    // from the reply.
                    ItemDbUserInfo dbUserInfo = new ItemDbUserInfo();
                    dbUserInfo.user_id = downInfo.userInfo.groupId;
                    dbUserInfo.user_name = downInfo.userInfo.groupName;
                    dbUserInfo.user_icon = downInfo.userInfo.groupPhoto;
                    ToolGetUserInfo.getInfo().setGroupInfo(dbUserInfo.user_id, dbUserInfo);
                    reflushDetail();
                }
            }
        });


        PackTeamUserListUp userListUp = new PackTeamUserListUp();
        userListUp.groupId = id + "";
        showProgressDialog(getString(R.string.loading));
        userListUp.start(new PackTeamUserListDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                closeProgressDialog();
                PackTeamUserListDown packTeamUserListDown = (PackTeamUserListDown) down;
                if (packTeamUserListDown.code == 0) {
                    // Cleared before adding, so a reload replaces the members instead of appending
                    // duplicates.
                    dataUserList.clear();
                    dataUserList.addAll(packTeamUserListDown.dataList);
                    adapterTeamUser.setData(dataUserList);
                    // With 8 or fewer members the arrow is hidden and everyone is shown. With 9 or
                    // more the arrow appears and the grid starts collapsed. For example, 8 gives
                    // GONE and showAll, while 9 gives VISIBLE and showPart.
                    if (packTeamUserListDown.dataList.size() <= 8) {
                        expandIv.setVisibility(View.GONE);
                        adapterTeamUser.showAll();
                    } else {
                        expandIv.setVisibility(View.VISIBLE);
                        adapterTeamUser.showPart();
                    }
                    // Hands the fresh member list to ToolAtGroupUser.
                    ToolAtGroupUser.getInstance().setUserInfo(packTeamUserListDown.dataList);
                }
            }
        });
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. runOnUiThread moves the
     * reload to the main thread because initData touches views.
     */
    @Subscribe
    public void remoee(EventRemoveUserFromGroup event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }

    /**
     * Fills the views from downInfo, so it only runs after a reply with code 0. The photo path
     * goes through ConfigPath.getRealUrl, and the default group image shows while loading and on
     * error.
     */
    private void reflushDetail() {
        String realUrl = ConfigPath.getRealUrl(downInfo.userInfo.groupPhoto);
        // Any exception from the image load is ignored, so the text fields and switches below are
        // still filled.
        try {
            Glide.with(this).load(realUrl).placeholder(R.mipmap.default_advance_group).error(R.mipmap.default_advance_group).into(userIcon);
        } catch (Exception e) {
        }
        teamName.setText(downInfo.userInfo.groupName);
        groupNoti.setText(downInfo.userInfo.notice);
        iInTeamName.setText(downInfo.userInfo.nickName);
        // A topFlag of "0" leaves the pin box unchecked, and any other value checks it. For
        // ShieldingTpye only "1" counts as muted, and that state is also saved in ToolKeepVoice.
        if (downInfo.userInfo.topFlag.equals("0")) {
            setTeamTop.setChecked(false);
        } else {
            setTeamTop.setChecked(true);
        }
        checkVoice.setChecked(downInfo.userInfo.ShieldingTpye.equals("1"));
        ToolKeepVoice.getInstance().setGroupNotDisturb(String.valueOf(id), downInfo.userInfo.ShieldingTpye.equals("1"));
        // The owner sees the dissolve-or-transfer label and everyone else the leave label; the
        // outTeam handler makes the same owner test.
        if (downInfo.userInfo.groupMaster.equals(ConfigAppInfo.getInstance().getUserInfo().userId)) {
            textOutTeam.setText(getString(R.string.dissolutionteamchange));
        } else {
            textOutTeam.setText(getString(R.string.outThisTeam));
        }
    }

    /**
     * Builds a full-screen popup with three rows in a fixed order, and the item listener relies on
     * positions 0, 1 and 2 matching it. dataList is cleared first, so opening the popup again does
     * not stack rows.
     */
    private void showPopSet() {
        popupWindow = new PopupWindow(this);
        View rootView = LayoutInflater.from(this).inflate(R.layout.item_pop_my_set, null);
        root_view = rootView.findViewById(R.id.root_view);
        listViewSet = (ListView) rootView.findViewById(R.id.listViewSet);
        dataList.clear();

        ItemMySet itemMySet = new ItemMySet();
        itemMySet.itemName = getString(R.string.chagetoteamleader);
        itemMySet.iconResource = R.mipmap.icon_my_set_to_other;
        dataList.add(itemMySet);

        itemMySet = new ItemMySet();
        itemMySet.itemName = getString(R.string.dissolutionTeam);
        itemMySet.iconResource = R.mipmap.icon_my_set_delete;
        dataList.add(itemMySet);

        itemMySet = new ItemMySet();
        itemMySet.itemName = getString(R.string.outThisTeam);
        itemMySet.iconResource = R.mipmap.icon_my_set_bleak;
        dataList.add(itemMySet);

        adapterMySet = new AdapterMySet(dataList);
        listViewSet.setAdapter(adapterMySet);

        // The content fills the screen, so a tap outside the list lands on root_view, whose
        // handler below dismisses the popup.
        popupWindow.setContentView(rootView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        View rootLayout = findViewById(R.id.root_layout);
        popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
        listViewSet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                if (position == 0) {
                    changeCreater(toChangeCreater);
                } else if (position == 1) {
                    deleteTeam();
                } else if (position == 2) {
                    changeCreater(toExitGroup);
                }
            }
        });
        root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Opens the member picker with type 4 and the given mode. The mode doubles as the request
     * code, so onActivityResult can tell a transfer from a leave.
     */
    private void changeCreater(int type) {
        Intent addIntent = new Intent(this, AddMemberActivity.class);
        addIntent.putExtra("type", 4);
        addIntent.putExtra("mode", type);
        addIntent.putExtra("tid", id);
        startActivityForResult(addIntent, type);
    }

    /**
     * Shared handler for the back, report, history-clearing and notice rows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Only the creator may clear history. Confirmation happens in reDeleteHistory and the
            // outcome in recResult.
            case R.id.cleanHistoryTalk:
                if (ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + tribeProfile.creatorID)) {
                    reDeleteHistory();
                } else {
                    showToast("非群主无权限删除历史聊天记录");
                }
                break;
            // Both notice rows open the notice screen. The last argument is true only when the
            // loaded profile names the current user as groupMaster.
            case R.id.latGroupNoti:
            case R.id.layout_group_com_noti:
                if (downInfo != null && !TextUtils.isEmpty(downInfo.userInfo.groupMaster) && downInfo.userInfo.groupMaster.equals(ConfigAppInfo.getInstance().getUserInfo().userId)) {
                    ActivityGroupNotice.toGroupNoti(this, id, true);
                } else {
                    ActivityGroupNotice.toGroupNoti(this, id, false);
                }
                break;
            // Report reasons are fetched first; an empty list shows an error toast instead of the
            // menu.
            case R.id.report:
                ToolReportData.getInstance().getReportData(new ItemClick<List<ItemReportContent>>() {
                    @Override
                    public void itemClick(List<ItemReportContent> itemReportContents) {
                        if (itemReportContents.size() > 0) {
                            clickReport();
                        } else {
                            showToast("举报内容错误");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Dispatches on request code, testing the branches in order. toSetPhoto with RESULT_OK closes,
     * addUserResult reloads, transfer and leave close, a picked photo is uploaded, and 1010
     * invites the picked users. super is called last for every code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == toSetPhoto && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == addUserResult) {
            initData();
        } else if (resultCode == RESULT_OK && requestCode == toChangeCreater) {
            finish();
        } else if (resultCode == RESULT_OK && requestCode == toExitGroup) {
            EventBus.getDefault().post(EventUserDelete.getInstance(id));
            finish();
        } else if (resultCode == RESULT_OK && requestCode == TO_SELECT_PHOTO) {
            ArrayList<ImageBean> beans = ToolToSelectPic.create().resultSelect();
            // An empty selection ends here with no preview and no upload.
            if (beans.size() == 0) return;
            String imgPath = beans.get(0).getPath();
            File file = new File(imgPath);
            boolean needCompress = false;
            String compressPath = "";
            if (file.exists() && file.isFile()) {
                // Files larger than 10240 bytes get a sibling target path: "/a/pic.png" becomes
                // "/a/pic_compress.jpg", and a path whose last dot is at index 0 or missing gets
                // "_compress.jpg" appended. needCompress holds CompressImage's return value.
                long ckSize = file.length();
                //做图片压缩。
                if (ckSize > 1024 * 10) {
                    int index = imgPath.lastIndexOf(".");
                    if (index > 0) {
                        String newPath = imgPath.substring(0, index);
                        newPath += "_compress.jpg";
                        compressPath = newPath;
                    } else {
                        compressPath = imgPath + "_compress.jpg";
                    }
                    needCompress = BitmapFromImage.CompressImage(imgPath, compressPath, 30, 320, 320);
                }
            }
            // When compression was skipped or returned false, the original path is used for the
            // preview and the stored image.
            if (!needCompress) {
                compressPath = imgPath;
            }
            // The preview appears at once, before the upload has answered.
            Glide.with(this).load(compressPath).into(userIcon);
            showProgressDialog("");
            // The upload's result string is the new photo url, passed to changeUserPhoto, which
            // closes the progress dialog. On upload failure the dialog is closed here instead.
            PackUpLoadUp loadUp = new PackUpLoadUp();
            loadUp.file = new File(imgPath);
            loadUp.setIsVideo(4);
            loadUp.start(new PackUpLoadDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown down) {
                    PackUpLoadDown upLoadDown = (PackUpLoadDown) down;
                    if (down.code == 0) {
                        String url = upLoadDown.resultStr;
                        changeUserPhoto(url);
                    } else {
                        showToast(upLoadDown.errStr);
                        closeProgressDialog();
                    }
                    LogUtil.i("znh_upload", "   " + down.errStr);
                }
            });
            // Set right away, whether or not the server later accepts the photo.
            tribeProfile.image = compressPath;
        } else if (resultCode == RESULT_OK && requestCode == 1010) {
            // Reads the "selectData" list returned by the group-creation picker and invites those
            // users into this group.
            ArrayList<String> stringArrayList = (ArrayList<String>) data.getSerializableExtra("selectData");
            addUserToGroup(stringArrayList);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Saves an uploaded url as the group photo, using the same request class as renaming but
     * filling only groupPhoto and groupId. On success it updates downInfo and the ToolGetUserInfo
     * cache, then posts EventGetInfo with type 1.
     */
    private void changeUserPhoto(String url) {
        PackChangeTeamNameUp up = new PackChangeTeamNameUp();
        up.groupPhoto = url;
        up.groupId = id + "";
        up.start(new PackChangeTeamNameDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                closeProgressDialog();
                if (down.code == 0) {
                    showToast(getString(R.string.changeSucc));
                    ItemDbUserInfo dbUserInfo = new ItemDbUserInfo();
                    // Replaced with PackHttpDown.getPhoto(url), so later reads of downInfo and the
                    // cached entry carry the new photo.
                    downInfo.userInfo.groupPhoto = PackHttpDown.getPhoto(url);
                    dbUserInfo.user_id = downInfo.userInfo.groupId;
                    dbUserInfo.user_name = downInfo.userInfo.groupName;
                    dbUserInfo.user_icon = downInfo.userInfo.groupPhoto;
                    ToolGetUserInfo.getInfo().setGroupInfo(dbUserInfo.user_id, dbUserInfo);
                    EventBus.getDefault().post(new EventGetInfo(dbUserInfo, 1));
                } else {
                    showToast(down.errStr);
                }
            }
        });
    }

    /**
     * Unregisters from EventBus and PIMManager, so this finished screen receives no further
     * events.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        PIMManager.getInstance().removeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTribeMemberChange(TribeMemberChangeEvent event) {
        int tid = event.id;
    }

    /**
     * Kept in a field so its own listener can dismiss it.
     */
    private DialogStyleMy dialogRemoveMy;

    /**
     * After confirmation, asks the session service to remove the recent session for this group
     * with type 2 and leaves a progress dialog open. The outcome arrives later in recResult.
     */
    private void reDeleteHistory() {
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.text_black));
        textView.setTextSize(14f);
        textView.setText(getString(R.string.deleteteamchahistory));
        dialogRemoveMy = new DialogStyleMy(this, textView, getString(R.string.sure), getString(R.string.cancel), new DialogListener() {
            @Override
            public void click(String result) {
                dialogRemoveMy.dismiss();
                if (result.equals(getString(R.string.sure))) {
                    showProgressDialog("");
                    PIMManager.getInstance().getSessionService().RemoveRecentSession(id, 2);
                }
            }
        });
        dialogRemoveMy.show();
    }

    /**
     * Handles only cmdName 17 and closes the progress dialog there. Code 200 posts
     * EventCleanUserData(id, 2) with a success toast, and any other code shows a failure toast.
     */
    @Override
    public void recResult(int cmdName, BaseResult result) {
        if (cmdName == 17) {
            closeProgressDialog();
            if (result.code == 200) {
                EventBus.getDefault().post(new EventCleanUserData(id, 2));
                showToast("删除完成");
            } else {
                showToast("删除失败");
            }
        }
    }

    /**
     * The last pin state requested; the reply callback in settop reads it.
     */
    private boolean isSetTop = false;

    /**
     * Sends topFlag "1" or "0". On success it mirrors the pin in the local session with type 2 and
     * posts EventTop. On failure it sets the box back to !istop and shows the error text.
     */
    public void settop(boolean istop) {
        showProgressDialog("");
        isSetTop = istop;
        PackSetTeamTopUp up = new PackSetTeamTopUp();
        up.groupId = "" + id;
        up.userId = "" + ConfigAppInfo.getInstance().getUserInfo().userId;
        if (istop) {
            up.topFlag = "1";
        } else {
            up.topFlag = "0";
        }
        up.start(new PackSetTeamTopDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                closeProgressDialog();
                if (down.code == 0) {
                    PIMManager.getInstance().getSessionService().SetTop(id, 2, isSetTop);
                    EventBus.getDefault().post(new EventTop(isSetTop, id));
                } else {
                    setTeamTop.setChecked(!istop);
                    showToast(down.errStr);
                }
            }
        });
    }

    /**
     * Uses the same request class as pinning but fills ShieldingTpye, "1" to mute and "0" to
     * unmute. On success the state goes to ToolKeepVoice; on failure the box is set back.
     */
    public void setNotDisturb(boolean noDisturb) {
        showProgressDialog("");
        PackSetTeamTopUp up = new PackSetTeamTopUp();
        up.groupId = String.valueOf(id);
        up.userId = String.valueOf(ConfigAppInfo.getInstance().getUserInfo().userId);
        up.ShieldingTpye = noDisturb ? "1" : "0";
        up.start(new PackSetTeamTopDown(), down -> {
            closeProgressDialog();
            if (down.code == 0) {
                ToolKeepVoice.getInstance().setGroupNotDisturb(String.valueOf(id), noDisturb);
            } else {
                checkVoice.setChecked(!noDisturb);
                showToast(down.errStr);
            }
        });
    }

    /**
     * The dialog is built once and reused. Input is trimmed, and empty or whitespace-only input
     * only shows a toast. A successful rename updates downInfo, the cache, an EventGetInfo post
     * and the name label.
     */
    public void showChangeTeamName() {
        if (dialogTeamName == null) {
            View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_ex_code, null);
            edit_code = (EditText) rootView.findViewById(R.id.edit_code);
            teamInformation = (TextView) rootView.findViewById(R.id.teamInformation);
            edit_code.setHint("");
            teamInformation.setText(getString(R.string.inputLikeTeamName));
            dialogTeamName = new DialogStyleMy(this, rootView, getString(R.string.sure), getString(R.string.cancel), "", new DialogListener() {
                @Override
                public void click(String result) {
                    dialogTeamName.dismiss();
                    if (result.equals(getString(R.string.sure))) {
                        String s = edit_code.getText().toString().trim();
                        if (TextUtils.isEmpty(s)) {
                            showToast(getString(R.string.inputTeamName));
                        } else {
                            PackChangeTeamNameUp teamNameUp = new PackChangeTeamNameUp();
                            teamNameUp.groupId = "" + id;
                            teamNameUp.groupName = s;
                            teamNameUp.start(new PackChangeTeamNameDown(), new HttpRunable.HttpListener() {
                                @Override
                                public void result(PackHttpDown down) {
                                    if (down.code == 0) {
                                        showToast(getString(R.string.changeSucc));
                                        downInfo.userInfo.groupName = s;
                                        ItemDbUserInfo dbUserInfo = new ItemDbUserInfo();
                                        dbUserInfo.user_id = downInfo.userInfo.groupId;
                                        dbUserInfo.user_name = downInfo.userInfo.groupName;
                                        dbUserInfo.user_icon = downInfo.userInfo.groupPhoto;
                                        ToolGetUserInfo.getInfo().setGroupInfo(dbUserInfo.user_id, dbUserInfo);
                                        EventBus.getDefault().post(new EventGetInfo(dbUserInfo, 1));
                                        teamName.setText(s);
                                    } else {
                                        showToast(down.errStr);
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
        // Refilled with the current name each time the dialog opens, so unsaved text from an
        // earlier edit does not stay.
        edit_code.setText(teamName.getText());
        dialogTeamName.setTitle(getString(R.string.changeTeamName));
        dialogTeamName.show();
    }

    /**
     * This dialog is rebuilt on every call. When the trimmed input is empty it stays open with a
     * toast; it closes on valid input or on the other button.
     */
    public void setRemanrName() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_ex_remark_name, null);
        editRemark = (EditText) rootView.findViewById(R.id.edit_remark);
        editRemark.setHint(getString(R.string.setMyInTeamName));
        editRemark.setText(iInTeamName.getText().toString());
        remarkNameDialog = new DialogStyleMy(this, rootView, getString(R.string.sure), getString(R.string.cancel), "", new DialogListener() {
            @Override
            public void click(String result) {
                if (result.equals(getString(R.string.sure))) {
                    String s = editRemark.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        showToast(getString(R.string.inputReback));
                    } else {
                        remarkNameDialog.dismiss();
                        changeUserMark(s);
                    }
                } else {
                    remarkNameDialog.dismiss();
                }
            }
        });
        remarkNameDialog.setTitle(getString(R.string.myInTeamName));
        remarkNameDialog.show();
    }

    /**
     * Sends the new in-group nickname for the current user. On success it updates ToolChatGroup,
     * the matching entry in dataUserList and the label.
     */
    private void changeUserMark(String mark) {
        showProgressDialog("");
        PackChangeTeamUserInfoUp userInfoUp = new PackChangeTeamUserInfoUp();
        userInfoUp.groupId = "" + id;
        userInfoUp.userId = ConfigAppInfo.getInstance().getUserInfo().userId;
        userInfoUp.nickName = mark;
        userInfoUp.start(new PackChangeTeamUserInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                closeProgressDialog();
                if (down.code == 0) {
                    showToast("修改完成");
                    ToolChatGroup.getInstance().changeMyUser(mark);
                    // Matches members by user id string. Each match rewrites the nickname and
                    // refreshes the adapter.
                    for (int i = 0; i < dataUserList.size(); i++) {
                        if (dataUserList.get(i).userId.equals("" + ConfigAppInfo.getInstance().getUserInfo().userId)) {
                            dataUserList.get(i).nickName = mark;
                            adapterTeamUser.notifyDataSetChanged();
                        }
                    }
                    iInTeamName.setText(mark);
                } else {
                    showToast(down.errStr);
                }
            }
        });
    }

    /**
     * Reason labels in the same order as the report list, so the clicked position indexes both
     * lists.
     */
    private List<String> selectList = new ArrayList<>();

    /**
     * Lists the report reasons next to the report view. A pick sends the group id as the reported
     * target, with the reason's code and its label as remark.
     */
    private void clickReport() {
        selectList.clear();
        List<ItemReportContent> data = ToolReportData.getInstance().getReportList();
        for (int i = 0; i < data.size(); i++) {
            selectList.add(data.get(i).name + "");
        }
        showPopWindow(report, selectList, new InterItemClick() {
            @Override
            public void clickPos(int pos, int type) {
                showProgressDialog("");
                PackReoprtUp up = new PackReoprtUp();
                up.beReportUser = "" + id;
                up.remark = ToolReportData.getInstance().getReportList().get(pos).name;
                up.reportType = ToolReportData.getInstance().getReportList().get(pos).code;
                up.remark = selectList.get(pos);
                up.type = "2";
                // Code 0 with an empty result string shows a default success toast, a non-empty
                // result shows that text, and any other code shows the error text.
                up.start(new PackReoprtDown(), new HttpRunable.HttpListener() {
                    @Override
                    public void result(final PackHttpDown down) {
                        closeProgressDialog();
                        PackReoprtDown reoprtDown = (PackReoprtDown) down;
                        if (down.code == 0) {
                            if (TextUtils.isEmpty(reoprtDown.result)) {
                                showToast("举报成功");
                            } else {
                                showToast(reoprtDown.result);
                            }
                        } else {
                            showToast(down.errStr);
                        }
                    }
                });
            }
        });
    }

    /**
     * Request code that only triggers a reload in onActivityResult.
     */
    private int addUserResult = 1123;

    /**
     * Removes the current user's id first; List.remove(Object) drops only the first equal entry.
     * If no ids remain, a toast asks for a selection and nothing is sent. Otherwise the ids are
     * sent as an invitation, and success reloads the screen.
     */
    public void addUserToGroup(List<String> giveUserIdList) {
        giveUserIdList.remove(String.valueOf(ConfigAppInfo.getInstance().getUserId()));
        if (giveUserIdList.size() > 0) {
            showProgressDialog("");
            PackInvitaitonJoinTeamUp upInfo = new PackInvitaitonJoinTeamUp();
            upInfo.userList.clear();
            upInfo.groupId = String.valueOf(id);
            upInfo.userList.addAll(giveUserIdList);
            upInfo.start(new PackInvitaitonJoinTeamDown(), down -> {
                closeProgressDialog();
                if (down.code == 0) {
                    initData();
                } else {
                    showToast(down.errStr);
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.pleansSelectUser), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Request code for the chat background screen.
     */
    private int toSetPhoto = 624;
    /**
     * Rows of the owner popup, cleared and refilled by showPopSet.
     */
    private List<ItemMySet> dataList = new ArrayList<>();
}
