/*
 * Shows and edits the settings of one group chat, identified by an integer id taken from the
 * launching intent. On creation it registers with EventBus and the messaging SDK listener, then
 * fetches the group details and the member list over HTTP. The detail response is kept in downInfo
 * and copied into tribeProfile; later permission checks compare the current user id with
 * tribeProfile.creatorID or downInfo's groupMaster. Each setting (pin, mute, name, photo, own
 * nickname, leave or dissolve) sends its own request and, on a zero result code, updates the local
 * cache, the views and other screens through posted events. Screens launched for a result report
 * back through onActivityResult, keyed by request code.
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
import com.gardevo.R;
import com.gardevo.activity.ActivityChangeChatBG;
import com.gardevo.activity.ActivityGroupNotice;
import com.gardevo.activity.AddMemberActivity;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatGroup;
import com.gardevo.activity.add_chose.ActivityAddChose;
import com.gardevo.activity.add_chose.ToolChose;
import com.gardevo.activity.chose_pic.ToolToSelectPic;
import com.gardevo.activity.contactslist.ActivityAddFriendOrGroup;
import com.gardevo.activity.invite.ActivityInvite;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.activity.search_chat.ActiitySearchChatMsg;
import com.gardevo.activity.search_chat.ActivitiSearchChatFile;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.ToolKeepVoice;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.EventGetInfo;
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
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadUp;
import com.gardevo.util_ysy.http.query_team_info.PackQueryTeamInfoDown;
import com.gardevo.util_ysy.http.query_team_info.PackQueryTeamInfoUp;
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

/**
 * 群聊详情
 */
public class AttributeCardGroupActivity extends ActivitySubBase implements PIMListener, View.OnClickListener {
    private View back;
    private View cleanHistoryTalk;
    private View team_zcode;
    /**
     * Group id read from the intent extra "id", or 0 when the extra is absent. It is used as an
     * int, and as a string built with id + "" for requests whose id fields are text.
     */
    private int id;
    private PopupWindow popupWindow;
    private View layout_group_com_noti;//群公告
    private View root_view;
    private ListView listViewSet;
    private AdapterMySet adapterMySet;
    /**
     * Last group-detail response. It stays null until the first query callback runs, which is why
     * the leave button and the notice row check it for null. Later edits change its userInfo in
     * place, so the cache entries rebuilt from it carry the newest name and photo.
     */
    private PackQueryTeamInfoDown downInfo;
    CheckBox setTeamTop;
    CheckBox checkVoice;
    private EditText editRemark;
    LinearLayout layout_search_file;
    LinearLayout layout_search_img;
    RelativeLayout search_chat_history;
    RelativeLayout setBackGround;
    TextView textOutTeam;
    private DialogStyleMy dialogStyleMy;
    private DialogStyleMy dialogTeamName;
    private EditText edit_code;
    //team user
    private RecyclerView teamUserList;
    private CircleImageView userIcon;
    private TextView teamName;
    private TextView teamInformation;
    RelativeLayout iInTeamNameLayout;
    private TextView iInTeamName;
    private RelativeLayout outTeam;
    /**
     * Filled from downInfo.userInfo by QueryLocalProfile once the detail query succeeds.
     * Creator-only checks made before that compare the user id against whatever creatorID holds by
     * default.
     */
    private TribeProfile tribeProfile = new TribeProfile();
    /**
     * Request code for the single-image picker; onActivityResult matches it to start the avatar
     * upload.
     */
    private final int TO_SELECT_PHOTO = 4520;
    /**
     * Shared with adapterTeamUser. Reloads clear and refill this same list instead of replacing
     * it, so the adapter keeps seeing the current rows.
     */
    private List<ItemTeamUser> dataUserList = new ArrayList<>();
    private AdapterTeamUser adapterTeamUser;
    private ImageView addTeamUser;

    /**
     * Opens the settings screen for the given group. When isCreate is true, the screen adds a
     * confirm action in the title bar that opens the group chat and closes this screen.
     */
    public static void toGroupSet(Activity activity, int id, boolean isCreate) {
        Intent intent = new Intent(activity, AttributeCardGroupActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("create", isCreate);
        activity.startActivity(intent);
    }

    /**
     * Same as the three-argument form with isCreate false, so no confirm action is shown.
     */
    public static void toGroupSet(Activity activity, int id) {
        toGroupSet(activity, id, false);
    }

    /**
     * EventBus and the SDK listener are registered here and released in onDestroy. initView has to
     * run before initData and initEvent, because both use the adapter and the views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attribute_card_group);
        EventBus.getDefault().register(this);
        setTitleText(getString(R.string.chatSet));
        PIMManager.getInstance().setListener(this);
        // A missing extra leaves id at 0, and that 0 is then sent as the group id in every request
        // below.
        id = getIntent().getIntExtra("id", 0);
        if (getIntent().getBooleanExtra("create", false)) {
            setRightText(getString(R.string.sure), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the chat for this group with the same value 2 that the search and
                    // session calls pass alongside the id.
                    ActivityChatNew.startChat(AttributeCardGroupActivity.this, id, 2);
                    finish();
                }
            });
        }
        initView();

        initData();

        initEvent();
    }

    /**
     * Looks up the views and builds the member grid with five columns per row; the adapter is
     * given dataUserList and reports taps through clickPos.
     */
    private void initView() {
        back = findViewById(R.id.back);
        cleanHistoryTalk = findViewById(R.id.cleanHistoryTalk);
        layout_group_com_noti = findViewById(R.id.layout_group_com_noti);
        team_zcode = findViewById(R.id.team_zcode);
        textOutTeam = (TextView) findViewById(R.id.textOutTeam);
        checkVoice = (CheckBox) findViewById(R.id.checkVoice);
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
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        teamUserList.setLayoutManager(manager);
        adapterTeamUser = new AdapterTeamUser(this, dataUserList, false, new InterItemClick() {
            @Override
            public void clickPos(int pos, int type) {
                // A type of 1 opens the chooser, configured beforehand through the shared
                // ToolChose singleton. Its result comes back under addUserResult, and that reload
                // happens whatever the result code is.
                if (type == 1) {//添加成员
                    ToolChose.getInstance().setChoseType(113);
                    ToolChose.getInstance().setTagId(id + "");
                    startActivityForResult(new Intent(AttributeCardGroupActivity.this, ActivityAddChose.class), addUserResult);
                } else {
                    // Any other type opens AddMemberActivity with type 1 for this group, but only
                    // for the creator. The ids are compared as text, so creatorID 42 matches the
                    // user id "42".
                    if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(tribeProfile.creatorID + "")) {
                        Intent intent = new Intent(AttributeCardGroupActivity.this, AddMemberActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("tid", id);
                        startActivity(intent);
                    } else {
                        showTaost(getString(R.string.nullPremiss));
                    }

                }
            }
        });
        teamUserList.setAdapter(adapterTeamUser);

    }

    /**
     * Wires the click handlers. A CheckBox toggles itself before its click listener runs, so
     * settop and settopVoice receive the state after the tap.
     */
    private void initEvent() {
        back.setOnClickListener(this);
        cleanHistoryTalk.setOnClickListener(this);
        layout_group_com_noti.setOnClickListener(this);
        team_zcode.setOnClickListener(this);
        checkVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settopVoice(checkVoice.isChecked());
            }
        });
        setTeamTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settop(setTeamTop.isChecked());
            }
        });
        layout_search_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitiSearchChatFile.toSearch(AttributeCardGroupActivity.this, id, 2, 10);
            }
        });
        layout_search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitiSearchChatFile.toSearch(AttributeCardGroupActivity.this, id, 2, 2);
            }
        });
        search_chat_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActiitySearchChatMsg.toSearch(AttributeCardGroupActivity.this, id, 2, 1);
            }
        });
        teamName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the creator may rename the group; everyone else gets a toast.
                if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(tribeProfile.creatorID + "")) {
                    showChangeTeamName();
                } else {
                    showTaost(getString(R.string.cutnullPremiss));
                }
            }
        });
        addTeamUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The creator opens ActivityAddFriendOrGroup with type 5 for this group, while
                // every other member gets the invite screen instead.
                if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(tribeProfile.creatorID + "")) {
                    Intent intent = new Intent(AttributeCardGroupActivity.this, ActivityAddFriendOrGroup.class);
                    intent.putExtra("type", 5);
                    intent.putExtra("tid", id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(AttributeCardGroupActivity.this, ActivityInvite.class);
                    intent.putExtra("tid", id);
                    startActivity(intent);
                }
            }
        });
        setBackGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched with request code toSetPhoto. When it returns RESULT_OK,
                // onActivityResult closes this screen.
                ActivityChangeChatBG.toChangeBg(AttributeCardGroupActivity.this, id + "", toSetPhoto);
            }
        });
        outTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group master gets the popup with transfer and dissolve. Everyone else gets
                // the leave confirmation, and so does the master while downInfo is still null,
                // because the first condition fails.
                if (downInfo != null && ConfigAppInfo.getInstance().getUserInfo().userId.equals(downInfo.userInfo.groupMaster + ""))
                    showPopSet();
                else {
                    dialogStyleMy = new DialogStyleMy(AttributeCardGroupActivity.this, getString(R.string.sureLevelTeam), getString(R.string.sure), getString(R.string.cancel), "", new DialogListener() {
                        @Override
                        public void click(String str) {
                            dialogStyleMy.dismiss();
                            // The dialog passes back the label of the tapped button, so
                            // confirmation is detected by comparing it with the sure string.
                            if (str.equals(getString(R.string.sure))) {
                                PackTeamOutUp upPack = new PackTeamOutUp();
                                upPack.groupId = id + "";
                                upPack.userId = ConfigAppInfo.getInstance().getUserInfo().userId + "";
                                upPack.start(new PackTeamOutDown(), new HttpRunable.HttpListener() {
                                    @Override
                                    public void result(PackHttpDown down) {
                                        PackTeamOutDown downTeam = (PackTeamOutDown) down;
                                        // On success, posts TribeDissmisEvent with the group id so
                                        // subscribers learn which group was left, then closes. On
                                        // failure, the server's error text is shown.
                                        if (downTeam.code == 0) {
                                            EventBus.getDefault().post(new TribeDissmisEvent(id));
                                            finish();
                                        } else {
                                            Toast.makeText(AttributeCardGroupActivity.this, downTeam.errStr, Toast.LENGTH_LONG).show();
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
        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the creator may change the group photo. The picker is limited to one item
                // with no video, and its result arrives under TO_SELECT_PHOTO.
                if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(tribeProfile.creatorID + "")) {
                    ToolToSelectPic.create().setLitmitPic(1).showVideo(false).setRequestCode(TO_SELECT_PHOTO).start(AttributeCardGroupActivity.this);
                } else {
                    Toast.makeText(AttributeCardGroupActivity.this, getString(R.string.notEidtPremisss), Toast.LENGTH_LONG).show();
                }
            }
        });
        iInTeamNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRemanrName();
            }
        });

    }

    /**
     * Kept in a field so the dialog's own listener can dismiss it.
     */
    private DialogStyleMy dialogKicOutStyleMy;

    /**
     * Asks for confirmation, then sends the delete request with the current user as the master. On
     * a zero code it posts EventUserDelete for the group and closes; otherwise it shows the error
     * text.
     */
    private void deleteTeam() {
        dialogKicOutStyleMy = new DialogStyleMy(AttributeCardGroupActivity.this, getString(R.string.suredissolution), getString(R.string.sure), getString(R.string.cancel), "", new DialogListener() {
            @Override
            public void click(String str) {
                dialogKicOutStyleMy.dismiss();
                if (str.equals(getString(R.string.sure))) {
                    PackTeamDeleteUp delete = new PackTeamDeleteUp();
                    delete.groupId = id + "";
                    delete.masterUserId = ConfigAppInfo.getInstance().getUserInfo().userId + "";
                    delete.start(new PackTeamDeleteDown(), new HttpRunable.HttpListener() {
                        @Override
                        public void result(PackHttpDown down) {
                            if (down.code == 0) {
                                EventBus.getDefault().post(EventUserDelete.getInstance(id));
                                finish();
                            } else {
                                showTaost(down.errStr);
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
     * Sends two independent requests, group detail and member list. Their callbacks may arrive in
     * either order, and each updates only its own part of the screen. It is also called again
     * after member changes, so both parts refresh.
     */
    private void initData() {
        adapterTeamUser.setId(id);
        PackQueryTeamInfoUp up = new PackQueryTeamInfoUp();
        up.groupId = id;
        up.start(new PackQueryTeamInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                downInfo = (PackQueryTeamInfoDown) down;
                // On success, the profile, the adapter's creator id and the shared group cache
                // entry (id, name, photo) are all updated before reflushDetail redraws the views
                // from downInfo.
                if (downInfo.code == 0) {
                    tribeProfile.tid = id;
                    downInfo.userInfo.QueryLocalProfile(tribeProfile);
                    adapterTeamUser.setCreateId(tribeProfile.creatorID);
                    ItemDbUserInfo dbUserInfo = new ItemDbUserInfo();
                    dbUserInfo.user_id = downInfo.userInfo.groupId;
                    dbUserInfo.user_name = downInfo.userInfo.groupName;
                    dbUserInfo.user_icon = downInfo.userInfo.groupPhoto;
                    ToolGetUserInfo.getInfo().setGroupInfo(dbUserInfo.user_id, dbUserInfo);
                    reflushDetail();

                }
            }
        });
        PackTeamUserListUp upPack = new PackTeamUserListUp();
        upPack.groupId = id + "";
        upPack.start(new PackTeamUserListDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                PackTeamUserListDown userListDown = (PackTeamUserListDown) down;
                if (userListDown.code == 0) {
                    // The list is cleared before the new rows are added, so a reload replaces the
                    // members instead of adding duplicates.
                    dataUserList.clear();
                    dataUserList.addAll(userListDown.dataList);
                    adapterTeamUser.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * EventBus calls this on the posting thread, because no thread mode is given, so the reload is
     * moved onto the UI thread.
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
     * Needs downInfo to be set. A topFlag of "0" leaves the pin box unchecked and any other value
     * checks it, for example "1". The mute box reflects local ToolKeepVoice storage, not the
     * server. The master sees the dissolve label and everyone else sees the leave label.
     */
    private void reflushDetail() {
        String temp = ConfigPath.getRealUrl(downInfo.userInfo.groupPhoto);
        Glide.with(this).load(temp).placeholder(R.mipmap.default_advance_group)
                .error(R.mipmap.default_advance_group).into(userIcon);
        teamName.setText(downInfo.userInfo.groupName);
        iInTeamName.setText(downInfo.userInfo.nickName);
        if (downInfo.userInfo.topFlag.equals("0")) {
            setTeamTop.setChecked(false);
        } else {
            setTeamTop.setChecked(true);
        }
        if (ToolKeepVoice.getInstance().isNotDisturb(id)) checkVoice.setChecked(true);
        else checkVoice.setChecked(false);
        if (downInfo.userInfo.groupMaster.equals(ConfigAppInfo.getInstance().getUserInfo().userId))
            textOutTeam.setText(getString(R.string.dissolutionteamchange));
        else textOutTeam.setText(getString(R.string.outThisTeam));
    }

    /**
     * Rows for the master popup. The list is cleared and refilled each time the popup is shown, so
     * rows never pile up.
     */
    private List<ItemMySet> dataList = new ArrayList<>();

    /**
     * Builds a full-screen popup anchored at the bottom of root_layout with two rows: position 0
     * transfers the master role and position 1 dissolves the group. Tapping the surrounding
     * root_view just dismisses it.
     */
    private void showPopSet() {
        popupWindow = new PopupWindow(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.item_pop_my_set, null);
        root_view = layout.findViewById(R.id.root_view);
        listViewSet = (ListView) layout.findViewById(R.id.listViewSet);
        dataList.clear();
        ItemMySet item;
        item = new ItemMySet();
        item.itemName = getString(R.string.chagetoteamleader);
        item.iconResource = R.mipmap.icon_my_set_to_other;
        dataList.add(item);
        item = new ItemMySet();
        item.itemName = getString(R.string.dissolutionTeam);
        item.iconResource = R.mipmap.icon_my_set_delete;
        dataList.add(item);
        adapterMySet = new AdapterMySet(dataList);
        listViewSet.setAdapter(adapterMySet);
        popupWindow.setContentView(layout);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        View rl = findViewById(R.id.root_layout);
        popupWindow.showAtLocation(rl, Gravity.BOTTOM, 0, 0);
        listViewSet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the chosen action starts, so the next dialog or
                // screen is not covered by it.
                popupWindow.dismiss();
                if (position == 0) {
                    changeCreater();
                } else if (position == 1) {
                    deleteTeam();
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
     * Request code for the transfer screen. When it returns RESULT_OK, this screen posts
     * EventUserDelete for the group and closes.
     */
    private final int toChangeCreater = 889;

    /**
     * Opens AddMemberActivity with type 4 for this group so a new master can be picked.
     */
    private void changeCreater() {
        Intent intent = new Intent(this, AddMemberActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("tid", id);
        startActivityForResult(intent, toChangeCreater);
    }

    /**
     * Shared handler for back, clear history and group notice. Clearing history is allowed only
     * for the creator.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cleanHistoryTalk:
                if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(tribeProfile.creatorID + "")) {
                    reDeleteHistory();
                } else {
                    showTaost("非群主无权限删除历史聊天记录");
                }
                break;
            case R.id.layout_group_com_noti:
                // Passes true only when the current user is the group master; it passes false
                // otherwise, including while downInfo is still null.
                if (downInfo != null && downInfo.userInfo.groupMaster.equals(ConfigAppInfo.getInstance().getUserInfo().userId)) {
                    ActivityGroupNotice.toGroupNoti(this, id, true);
                } else {
                    ActivityGroupNotice.toGroupNoti(this, id, false);
                }
                break;
        }
    }

    /**
     * Request codes for the member chooser and the background screen, matched in onActivityResult.
     */
    private int addUserResult = 1123;
    private int toSetPhoto = 624;

    /**
     * Dispatches on request code. A background change with RESULT_OK closes the screen, the member
     * chooser always triggers a reload, a transfer with RESULT_OK posts EventUserDelete and
     * closes, and a picked photo is compressed, previewed and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == toSetPhoto && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == addUserResult) {
            initData();
        } else if (resultCode == RESULT_OK && requestCode == toChangeCreater) {
            EventBus.getDefault().post(EventUserDelete.getInstance(id));
            finish();
        } else if (resultCode == RESULT_OK && requestCode == TO_SELECT_PHOTO) {
            // The selection is read back from the ToolToSelectPic helper, not from the result
            // intent; only the first picked image is used.
            ArrayList<ImageBean> selectList = ToolToSelectPic.create().resultSelect();
            if (selectList.size() <= 0) return;
            String path = selectList.get(0).getPath();
            File file = new File(path);
            String newPath = "";
            boolean compreess = false;
            // Only existing files over 10 * 1024 = 10240 bytes are compressed, into a sibling
            // path. For example, /a/b.png becomes /a/b_compress.jpg, while a path whose only dot
            // is at index 0, or that has no dot, gets the suffix appended to the whole path.
            if (file.exists() && file.isFile() && file.length() > 10 * 1024) {
                int pos = path.lastIndexOf(".");
                if (pos > 0) {
                    newPath = path.substring(0, pos) + "_compress.jpg";
                } else {
                    newPath = path + "_compress.jpg";
                }
                compreess = BitmapFromImage.CompressImage(path, newPath, 30, 320, 320);
            }
            // When compression is skipped or CompressImage returns false, the original path is
            // used for the preview.
            if (!compreess) {
                newPath = path;
            }
            // The preview is shown right away from the local file, before the upload finishes.
            Glide.with(this).load(newPath).into(userIcon);
            showProgressDialog("");
            // The upload sends the file at the selected path. On success, the returned string goes
            // to changeUserPhoto, which closes the progress dialog; on failure, the dialog is
            // closed here.
            PackUpLoadUp up = new PackUpLoadUp();
            up.file = new File(path);
            up.setIsVideo(4);
            up.start(new PackUpLoadDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown down) {
                    PackUpLoadDown loadDown = (PackUpLoadDown) down;
                    if (down.code == 0) {
                        String path = loadDown.resultStr;
                        changeUserPhoto(path);
                    } else {
                        showTaost(loadDown.errStr);
                        closeProgressDialog();
                    }
                    LogUtil.i("znh_upload", "   " + down.errStr);
                }
            });
            // Set as soon as the upload starts, without waiting for its result.
            tribeProfile.image = newPath;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the team-name change request with only groupPhoto and groupId set. On a zero code it
     * stores the path converted by PackHttpDown.getPhoto in downInfo, rebuilds the group cache
     * entry and posts EventGetInfo with 1, so listeners can redraw the group avatar.
     */
    private void changeUserPhoto(final String upPhotoPath) {
        PackChangeTeamNameUp up = new PackChangeTeamNameUp();
        up.groupPhoto = upPhotoPath;
        up.groupId = id + "";
        up.start(new PackChangeTeamNameDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                closeProgressDialog();
                if (down.code == 0) {
                    showTaost(getString(R.string.changeSucc));
                    ItemDbUserInfo dbUserInfo = new ItemDbUserInfo();
                    downInfo.userInfo.groupPhoto = PackHttpDown.getPhoto(upPhotoPath);
                    dbUserInfo.user_id = downInfo.userInfo.groupId;
                    dbUserInfo.user_name = downInfo.userInfo.groupName;
                    dbUserInfo.user_icon = downInfo.userInfo.groupPhoto;
                    ToolGetUserInfo.getInfo().setGroupInfo(dbUserInfo.user_id, dbUserInfo);
                    EventBus.getDefault().post(new EventGetInfo(dbUserInfo, 1));
                } else {
                    showTaost(down.errStr);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in onCreate, so this screen stops receiving events after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        PIMManager.getInstance().removeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTribeMemberChange(TribeMemberChangeEvent event) {
        int id = event.id;
    }

    /**
     * Kept in a field so the dialog's listener can dismiss it.
     */
    private DialogStyleMy dialogRemoveMy;

    /**
     * Shows a confirmation whose body is a TextView built here. On confirm, it shows the progress
     * dialog and asks the SDK session service to remove the recent session for this group id.
     */
    private void reDeleteHistory() {
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.text_black));
        textView.setTextSize(14);
        textView.setText(getString(R.string.deleteteamchahistory));
        dialogRemoveMy = new DialogStyleMy(this, textView, getString(R.string.sure), getString(R.string.cancel), new DialogListener() {
            @Override
            public void click(String str) {
                dialogRemoveMy.dismiss();
                if (str.equals(getString(R.string.sure))) {
                    showProgressDialog("");
                    PIMManager.getInstance().getSessionService().RemoveRecentSession(id, 2);
                }
            }
        });
        dialogRemoveMy.show();
    }

    @Override
    public void recResult(int i, BaseResult baseResult) {

    }

    /**
     * Holds the pin state that was requested, so the callback can apply it to the session or
     * restore the checkbox.
     */
    private boolean isSetTop = false;

    /**
     * Sends topFlag "1" to pin and "0" to unpin. On success, it mirrors the state into the SDK
     * session and posts EventTop. On failure, it flips the box back: checking the box passes ison
     * true, and a failed request leaves it unchecked again.
     */
    public void settop(boolean ison) {
        showProgressDialog("");
        isSetTop = ison;
        PackSetTeamTopUp up = new PackSetTeamTopUp();
        up.groupId = id + "";
        up.userId = ConfigAppInfo.getInstance().getUserInfo().userId + "";
        if (ison) up.topFlag = "1";
        else up.topFlag = "0";
        up.start(new PackSetTeamTopDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                closeProgressDialog();
                if (down.code == 0) {
                    PIMManager.getInstance().getSessionService().SetTop(id, 2, isSetTop);
                    EventBus.getDefault().post(new EventTop(isSetTop, id));
                } else {
                    setTeamTop.setChecked(!isSetTop);
                    showTaost(down.errStr);
                }
            }
        });
    }

    /**
     * Mute is stored only locally through ToolKeepVoice, keyed by the id as text; no request is
     * sent to the server.
     */
    public void settopVoice(boolean ison) {
        ToolKeepVoice.getInstance().setGroupNotDisturb(id + "", ison);
    }

    //编辑所在群名称
    public void showChangeTeamName() {
        // The dialog is built once and reused, and the input is cleared before each show. Empty or
        // whitespace-only names get a toast after the dialog has closed. On success, the callback
        // updates the downInfo name and the group cache, posts EventGetInfo and sets the title
        // text.
        if (dialogTeamName == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_ex_code, null);
            edit_code = (EditText) view.findViewById(R.id.edit_code);
            teamInformation = (TextView) view.findViewById(R.id.teamInformation);
            edit_code.setHint("");
            teamInformation.setText(getString(R.string.inputLikeTeamName));
            dialogTeamName = new DialogStyleMy(this, view, getString(R.string.sure), getString(R.string.cancel), "", new DialogListener() {
                @Override
                public void click(String str) {
                    dialogTeamName.dismiss();
                    if (str.equals(getString(R.string.sure))) {
                        final String edtText = edit_code.getText().toString().trim();
                        if (TextUtils.isEmpty(edtText)) {
                            showTaost(getString(R.string.inputTeamName));
                            return;
                        }
                        PackChangeTeamNameUp up = new PackChangeTeamNameUp();
                        up.groupId = id + "";
                        up.groupName = edtText;
                        up.start(new PackChangeTeamNameDown(), new HttpRunable.HttpListener() {
                            @Override
                            public void result(PackHttpDown down) {
                                if (down.code == 0) {
                                    showTaost(getString(R.string.changeSucc));
                                    downInfo.userInfo.groupName = edtText;
                                    ItemDbUserInfo dbUserInfo = new ItemDbUserInfo();
                                    dbUserInfo.user_id = downInfo.userInfo.groupId;
                                    dbUserInfo.user_name = downInfo.userInfo.groupName;
                                    dbUserInfo.user_icon = downInfo.userInfo.groupPhoto;
                                    ToolGetUserInfo.getInfo().setGroupInfo(dbUserInfo.user_id, dbUserInfo);
                                    EventBus.getDefault().post(new EventGetInfo(dbUserInfo, 1));
                                    String nameStr = edtText;
                                    teamName.setText(nameStr);
                                } else {
                                    showTaost(down.errStr);
                                }
                            }
                        });
                    }
                }
            });
        }
        edit_code.setText("");
        dialogTeamName.show();
    }

    /**
     * Rebuilt on each setRemanrName call, and held so its listener can dismiss it.
     */
    private DialogStyleMy remarkNameDialog;

    /**
     * Builds a new dialog on each call, prefilled with the current in-group nickname. Unlike the
     * rename dialog, an empty entry keeps the dialog open; only a non-empty value or the cancel
     * button dismisses it.
     */
    public void setRemanrName() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ex_remark_name, null);
        editRemark = (EditText) view.findViewById(R.id.edit_remark);
        editRemark.setHint(getString(R.string.setMyInTeamName));
        editRemark.setText(iInTeamName.getText().toString());
        remarkNameDialog = new DialogStyleMy(this, view, getString(R.string.sure), getString(R.string.cancel), "", new DialogListener() {
            @Override
            public void click(String str) {
                if (str.equals(getString(R.string.sure))) {
                    String remarnName = editRemark.getText().toString().trim();
                    if (TextUtils.isEmpty(remarnName)) showTaost(getString(R.string.inputReback));
                    else {
                        remarkNameDialog.dismiss();
                        changeUserMark(remarnName);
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
     * Sends the user's new in-group nickname. On success, it updates the current user in
     * ToolChatGroup, every member row whose userId matches the current user (each redrawn on its
     * own with notifyItemChanged) and the nickname label.
     */
    private void changeUserMark(final String remarnName) {
        showProgressDialog("");
        PackChangeTeamUserInfoUp up = new PackChangeTeamUserInfoUp();
        up.groupId = id + "";
        up.userId = ConfigAppInfo.getInstance().getUserInfo().userId;
        up.nickName = remarnName;
        up.start(new PackChangeTeamUserInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                closeProgressDialog();
                if (down.code == 0) {
                    showTaost("修改完成");
                    ToolChatGroup.getInstance().changeMyUser(remarnName);
                    for (int i = 0; i < dataUserList.size(); i++) {
                        if (dataUserList.get(i).userId.equals(ConfigAppInfo.getInstance().getUserInfo().userId + "")) {
                            dataUserList.get(i).nickName = remarnName;
                            adapterTeamUser.notifyItemChanged(i);
                        }
                    }
                    iInTeamName.setText(remarnName);
                } else {
                    showTaost(down.errStr);
                }
            }
        });
    }
}
