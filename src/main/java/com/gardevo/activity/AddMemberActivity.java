/*
 * Lets the user pick people from a list and then acts on the team whose id arrives as the "tid"
 * extra; the integer extra "type" chooses the action. Type 1 loads team members and removes the
 * checked ones; type 4 loads members and hands ownership to one of them, also sending an exit flag
 * when "mode" is 890. Type 5 loads friends and creates a team; it draws the chosen avatars into a
 * grid, saves that grid as a JPEG, uploads it and sets it as the team photo. Any other type loads
 * friends and invites them. Row checks are kept in selectedMap and read by the title-bar button
 * handler, while recResult handles PIMManager callbacks between onCreate and onDestroy.
 */
package com.gardevo.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMSearchUsersResult;
import com.taldalia.sdk.ex_lib.result_pack.PIMTribeMemOperateResult;
import com.taldalia.sdk.file.OfflineFileTransResult;
import com.taldalia.sdk.user.SearchUserInfo;
import com.taldalia.sdk.util.BaseResult;
import com.gardevo.R;
import com.gardevo.activity.create_group.AdatperSelectUser;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.ToolBitmap;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.EventGetInfo;
import com.gardevo.util_ysy.eventbus.EventRemoveUserFromGroup;
import com.gardevo.util_ysy.eventbus.TribeMemberChangeEvent;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.change_team_create.PackChangeTeamCreateDown;
import com.gardevo.util_ysy.http.change_team_create.PackChangeTeamCreateUp;
import com.gardevo.util_ysy.http.change_team_name.PackChangeTeamNameDown;
import com.gardevo.util_ysy.http.change_team_name.PackChangeTeamNameUp;
import com.gardevo.util_ysy.http.create_team.PackCreateTeamDown;
import com.gardevo.util_ysy.http.create_team.PackCreateTeamUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.invitation_user_join_team.PackInvitaitonJoinTeamDown;
import com.gardevo.util_ysy.http.invitation_user_join_team.PackInvitaitonJoinTeamUp;
import com.gardevo.util_ysy.http.my_friend.ItemFriend;
import com.gardevo.util_ysy.http.my_friend.PackMyFriendDown;
import com.gardevo.util_ysy.http.my_friend.PackMyFriendUp;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadUp;
import com.gardevo.util_ysy.http.team_delete_user.PackTeamDeleteUserUp;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;
import com.gardevo.util_ysy.http.team_user_list.PackTeamUserListDown;
import com.gardevo.util_ysy.http.team_user_list.PackTeamUserListUp;
import com.gardevo.widget.CircleImageView;
import com.gardevo.widget.sys_view.DialogStyleMy;
import com.gardevo.widget.sys_view.DialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the PIMManager listener so recResult receives its callbacks, and as the click
 * handler for the back and title-bar buttons.
 */
public class AddMemberActivity extends BaseActivity implements PIMListener, View.OnClickListener {
    RecyclerView memberRecycler;
    /*
     * 參數
     * */
    private int mode;
    /**
     * Chooses the branch taken in both initData and onClick; a missing "type" extra defaults to 0,
     * which takes the final invite branch in each.
     */
    private int type;
    /**
     * Team id from the "tid" extra. It is sent as a decimal string in every team request and
     * carried in the events posted after a removal or an add.
     */
    private int id;
    private String accountStr;
    /**
     * Rows shown by the adapter; a row's index here is also its key in selectedMap, so entries
     * must not be reordered while selections exist.
     */
    private List<SearchUserInfo> userInfos = new ArrayList<>();
    /*
     * 選中的用戶
     * */
    private SparseIntArray selectedMap = new SparseIntArray();
    TextView title;
    ImageView back;
    TextView titleRight;
    /**
     * Avatar grid for a new team; its rendered bitmap becomes the team photo in upGroupImage.
     */
    private GridView selectUser;
    private AdatperSelectUser adatperSelectUser;
    /**
     * Binds userInfos to rows and keeps selectedMap in step with each checkbox, mapping adapter
     * position to uid, so a selection is tied to its position rather than the user object.
     */
    private RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row's root layout_* attributes are not applied
            // and the RecyclerView supplies default layout params.
            View itemView = LayoutInflater.from(AddMemberActivity.this).inflate(R.layout.item_search_result, null);
            RecyclerView.ViewHolder compatViewHolder = new RecyclerView.ViewHolder(itemView) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
            return compatViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            CircleImageView avatar = holder.itemView.findViewById(R.id.avatar);
            TextView account = holder.itemView.findViewById(R.id.account);
            TextView nick = holder.itemView.findViewById(R.id.nick);
            final CheckBox selected = holder.itemView.findViewById(R.id.selected);
            account.setVisibility(View.GONE);
            nick.setText(userInfos.get(position).nick);
            // The old listener is removed before setChecked because a recycled holder still
            // carries the listener for its previous position, which would otherwise add or delete
            // the wrong key in selectedMap.
            selected.setOnCheckedChangeListener(null);
            // Check state is rebuilt from selectedMap on every bind, so a row scrolled back into
            // view shows its earlier choice.
            selected.setChecked(selectedMap.indexOfKey(position) >= 0);
            selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedMap.put(position, userInfos.get(position).getUid());
                    } else {
                        selectedMap.delete(position);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single choice for type 4 only: tapping an unchecked row while any entry
                    // exists shows a toast and leaves both the box and the map unchanged.
                    if (!selected.isChecked() && type == 4 && selectedMap.size() > 0) {
                        showToast(getString(R.string.onlyChoseOne));
                        return;
                    }
                    // Toggling fires the checkbox listener, which already updates selectedMap; the
                    // put or delete below writes the same key and value again, so the result is
                    // the same.
                    selected.setChecked(!selected.isChecked());
                    if (selected.isChecked()) {
                        selectedMap.put(position, userInfos.get(position).getUid());
                    } else {
                        selectedMap.delete(position);
                    }
                }
            });
            // The picture path goes through ConfigPath.getImgPathSimp before loading, and the
            // default avatar shows until the image arrives or if it fails.
            Glide.with(AddMemberActivity.this).load(ConfigPath.getImgPathSimp(userInfos.get(position).getPic())).placeholder(R.mipmap.default_man).into(avatar);

        }

        @Override
        public int getItemCount() {
            // Guards the count against a null list, and returns 0 so an empty screen shows no
            // rows.
            return userInfos != null ? userInfos.size() : 0;
        }
    };

    /*
     * 建群的變數
     * */
    private String groupId = "";//創建成功群的id
    /**
     * Name sent when the team is created; changeGroupImg later caches it under the new group id.
     */
    private String groupName = "";//創建成功的群的名稱
    /**
     * Uploaded photo path, filled in upGroupImage and used only for the local cache entry.
     */
    private String groupPhoto = "";//上傳後的群圖像
    /**
     * Avatar URLs for the grid: up to nine selected users' pictures, then the owner's photo
     * inserted at index 0, so it holds at most ten.
     */
    private List<String> userPicList = new ArrayList<String>();
    /*
     * 建群的群类型，来自 intent
     * */
    public String createCode;
    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    DialogStyleMy dialogRemoveMy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The listener is set before any request starts so that no PIMManager callback is missed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        PIMManager.getInstance().setListener(this);
        // The three numeric extras default to 0 when absent; an id of 0 is still sent as "0".
        id = getIntent().getIntExtra("tid", 0);
        type = getIntent().getIntExtra("type", 0);
        mode = getIntent().getIntExtra("mode", 0);
        accountStr = getIntent().getStringExtra("accountStr");
        // initView must run first because initData writes to title and titleRight; initCreate only
        // wires the grid that createTeam fills later.
        initView();
        initData();
        initCreate();
    }

    @Override
    public int getStatusBarColor() {
        return R.color.bg_content_item;
    }

    public void initView() {
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        titleRight = findViewById(R.id.title_right);
        memberRecycler = findViewById(R.id.member_recycler);
        back.setOnClickListener(this);
        titleRight.setOnClickListener(this);
    }

    /**
     * Sets the LayoutManager and adapter first, then sets the title texts for the current type and
     * starts one asynchronous load. Each listener fills userInfos and refreshes the list only when
     * the response code is 0.
     */
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        memberRecycler.setLayoutManager(layoutManager);
        memberRecycler.setAdapter(adapter);
        if (type == 1) {
            title.setText(getString(R.string.deleteuser));
            titleRight.setText(getString(R.string.delete));
            titleRight.setVisibility(View.VISIBLE);
            showProgressDialog("");
            PackTeamUserListUp up = new PackTeamUserListUp();
            // Requests take the team id as a string, so the int is concatenated onto an empty
            // string.
            up.groupId = "" + id;
            up.start(new PackTeamUserListDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown down) {
                    closeProgressDialog();
                    PackTeamUserListDown packTeamUserListDown = (PackTeamUserListDown) down;
                    // On a nonzero code the dialog closes and the list stays empty, with no
                    // message shown.
                    if (packTeamUserListDown.code == 0) {
                        List<SearchUserInfo> team = new ArrayList<>();
                        for (int i = 0; i < packTeamUserListDown.dataList.size(); i++) {
                            ItemTeamUser itemTeamUser = packTeamUserListDown.dataList.get(i);
                            SearchUserInfo info = new SearchUserInfo();
                            info.pic = itemTeamUser.userPhoto;
                            info.nick = itemTeamUser.nickName;
                            // If userId is not a number, the stack trace is printed and the entry
                            // is still added with whatever uid it already held.
                            try {
                                info.uid = Integer.parseInt(itemTeamUser.userId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The signed-in user is left out by comparing the profile's userId
                            // string with the parsed uid turned back into text.
                            if (!ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + info.uid)) {
                                userInfos.add(info);
                            }
                        }
                        memberRecycler.getAdapter().notifyDataSetChanged();
                    }
                }
            });
        } else if (type == 4) {
            // Only the title text depends on mode 890; the list is loaded the same way in both
            // cases.
            if(mode == 890){
                title.setText(getString(R.string.outThisTeam));
            }else{
                title.setText(getString(R.string.changegroupleader));
            }
            titleRight.setText(getString(R.string.select_group_master));
            titleRight.setVisibility(View.VISIBLE);
            // No progress dialog is opened here, yet the listener still calls closeProgressDialog.
            PackTeamUserListUp up = new PackTeamUserListUp();
            up.groupId = "" + id;
            up.start(new PackTeamUserListDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown down) {
                    closeProgressDialog();
                    PackTeamUserListDown packTeamUserListDown = (PackTeamUserListDown) down;
                    if (packTeamUserListDown.code == 0) {
                        List<SearchUserInfo> team = new ArrayList<>();
                        for (int i = 0; i < packTeamUserListDown.dataList.size(); i++) {
                            ItemTeamUser itemTeamUser = packTeamUserListDown.dataList.get(i);
                            SearchUserInfo info = new SearchUserInfo();
                            info.pic = itemTeamUser.userPhoto;
                            info.nick = itemTeamUser.nickName;
                            try {
                                info.uid = Integer.parseInt(itemTeamUser.userId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Same self-exclusion as type 1, but it compares the int user id
                            // directly.
                            if (ConfigAppInfo.getInstance().getUserId() != info.uid) {
                                userInfos.add(info);
                            }
                        }
                        memberRecycler.getAdapter().notifyDataSetChanged();
                    }
                }
            });
        } else if (type == 5) {
            // The "code" extra is kept in createCode and later sent as the new team's groupType.
            try {
                createCode = getIntent().getStringExtra("code");
            } catch (Exception e) {
                e.printStackTrace();
            }
            title.setText(getString(R.string.create_team));
            titleRight.setText(getString(R.string.create_group));
            titleRight.setVisibility(View.VISIBLE);
            showProgressDialog("");
            PackMyFriendUp up = new PackMyFriendUp();
            up.start(new PackMyFriendDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown down) {
                    closeProgressDialog();
                    if (down.code == 0) {
                        // Cleared before refilling, so a repeated response replaces the rows
                        // instead of appending to them.
                        userInfos.clear();
                        PackMyFriendDown down1 = (PackMyFriendDown) down;
                        for (int i = 0; i < down1.dataList.size(); i++) {
                            ItemFriend itemFriend = down1.dataList.get(i);
                            SearchUserInfo info = new SearchUserInfo();
                            info.pic = itemFriend.groupPhoto;
                            // In this branch only, an empty nickname falls back to userName,
                            // because the first selected names become the default team name.
                            if (TextUtils.isEmpty(itemFriend.nickName)) {
                                info.nick = itemFriend.userName;
                            } else {
                                info.nick = itemFriend.nickName;
                            }
                            info.uid = itemFriend.userId;
                            userInfos.add(info);
                        }
                        memberRecycler.getAdapter().notifyDataSetChanged();
                    } else {
                        showToast(down.errStr);
                    }
                }
            });
        } else {
            // Invite branch for every type other than 1, 4 and 5. It loads the friend list with no
            // nickname fallback.
            title.setText(getString(R.string.chose));
            titleRight.setText(getString(R.string.invatial));
            titleRight.setVisibility(View.VISIBLE);
            showProgressDialog("");
            PackMyFriendUp up = new PackMyFriendUp();
            up.start(new PackMyFriendDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown down) {
                    closeProgressDialog();
                    if (down.code == 0) {
                        userInfos.clear();
                        PackMyFriendDown down1 = (PackMyFriendDown) down;
                        for (int i = 0; i < down1.dataList.size(); i++) {
                            ItemFriend itemFriend = down1.dataList.get(i);
                            SearchUserInfo info = new SearchUserInfo();
                            info.pic = itemFriend.groupPhoto;
                            info.nick = itemFriend.nickName;
                            info.uid = itemFriend.userId;
                            userInfos.add(info);
                        }
                        memberRecycler.getAdapter().notifyDataSetChanged();
                    } else {
                        showToast(down.errStr);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity so PIMManager stops calling recResult after the screen is
        // destroyed.
        PIMManager.getInstance().removeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_right:
                // Ownership is only sent after the user confirms in a dialog whose message depends
                // on mode 890.
                if (type == 4) {//更换群主
                    TextView tipsView = new TextView(this);
                    tipsView.setTextColor(getResources().getColor(R.color.text_black));
                    tipsView.setTextSize(14);
                    if (mode == 890) {
                        tipsView.setText(getString(R.string.sureLevelTeam));
                    } else {
                        tipsView.setText(getString(R.string.confirm_change_group_master));
                    }
                    dialogRemoveMy = new DialogStyleMy(this, tipsView, getString(R.string.sure), getString(R.string.cancel), new DialogListener() {
                        @Override
                        public void click(String text) {
                            dialogRemoveMy.dismiss();
                            // The button is identified by comparing its label with the
                            // R.string.sure text, so any other label, including cancel, only
                            // dismisses the dialog.
                            if (text.equals(getString(R.string.sure))) {
                                confirmSelectGroupMaster();
                            }
                        }
                    });
                    dialogRemoveMy.setTitle(getString(R.string.tips_info));
                    dialogRemoveMy.show();
                } else if (type == 5) {//创建群体
                    createTeam();
                } else if (type == 1) {//踢出人
                    // Removal needs at least one checked row, and every selected uid except the
                    // signed-in user's is added to the request. If only the user's own row was
                    // checked, the request is still sent with no users chosen.
                    if (selectedMap.size() > 0) {
                        showProgressDialog("");
                        PackTeamDeleteUserUp up = new PackTeamDeleteUserUp();
                        up.groupId = "" + id;
                        for (int i = 0; i < selectedMap.size(); i++) {
                            if (selectedMap.valueAt(i) != ConfigAppInfo.getInstance().getUserId()) {
                                up.choseUser("" + selectedMap.valueAt(i));
                            }
                        }
                        up.start(new PackInvitaitonJoinTeamDown(), new HttpRunable.HttpListener() {
                            @Override
                            public void result(PackHttpDown down) {
                                closeProgressDialog();
                                if (down.code == 0) {
                                    showToast(getString(R.string.deletefinish));
                                    // Other screens learn of the removal through this event
                                    // carrying the team id; the screen then closes.
                                    EventBus.getDefault().post(new EventRemoveUserFromGroup(id));
                                    finish();
                                } else {
                                    showToast(down.errStr);
                                }
                            }
                        });
                    } else {
                        Toast.makeText(this, getString(R.string.choseInvaUser), Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (selectedMap.size() > 0) {
                        showProgressDialog("");
                        // The signed-in user's uid is collected nowhere and removed from
                        // selectedMap. After removeAt(i), later entries shift down by one, so i--
                        // makes the loop test the same index again. Example: entries [self, 7]
                        // become [7] and 7 is still visited.
                        List<Integer> judgeRep = new ArrayList<Integer>();
                        for (int i = 0; i < selectedMap.size(); i++) {
                            if (selectedMap.valueAt(i) != ConfigAppInfo.getInstance().getUserId()) {
                                judgeRep.add(selectedMap.valueAt(i));
                            } else {
                                selectedMap.removeAt(i);
                                i--;
                            }
                        }
                        // If the user's own row was the only selection, no request is made and the
                        // canself toast is shown.
                        if (judgeRep.size() > 0) {
                            PackInvitaitonJoinTeamUp up = new PackInvitaitonJoinTeamUp();
                            up.userList.clear();
                            up.groupId = "" + id;
                            for (int i = 0; i < judgeRep.size(); i++) {
                                up.userList.add("" + judgeRep.get(i));
                            }
                            up.start(new PackInvitaitonJoinTeamDown(), new HttpRunable.HttpListener() {
                                @Override
                                public void result(PackHttpDown down) {
                                    closeProgressDialog();
                                    if (down.code == 0) {
                                        finish();
                                    } else {
                                        showToast(down.errStr);
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(this, getString(R.string.canself), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.choseInvaUser), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /*
     * 确认更换群主
     * */
    private void confirmSelectGroupMaster() {
        // With nothing selected, a toast asks for the next leader and no request is sent.
        if (selectedMap.size() == 0) {
            showToast(getString(R.string.choseNextLeader));
            return;
        }
        PackChangeTeamCreateUp up = new PackChangeTeamCreateUp();
        up.groupId = "" + id;
        // valueAt(0) is the entry with the smallest position key, because SparseIntArray keeps
        // keys sorted. In type 4 the row click keeps the selection to one entry.
        up.newMasterUserId = "" + selectedMap.valueAt(0);
        if(mode==890){//退群設置
            // When mode is 890, exitGroup is "1" and the request also takes the current user out
            // of the team; otherwise it is "0".
            up.exitGroup = "1";
        }else{
            up.exitGroup = "0";
        }
        up.start(new PackChangeTeamCreateDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                // Only code 0 sets RESULT_OK and closes the screen; any other code leaves the
                // screen open with no message.
                if (down.code == 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

    }

    /*
     * 創建群聊
     * */
    public void initCreate() {
        // The adapter holds the userPicList instance, so createTeam must change that list in place
        // and not replace it.
        adatperSelectUser = new AdatperSelectUser(userPicList);
        selectUser = findViewById(R.id.selectUser);
        selectUser.setAdapter(adatperSelectUser);

    }

    /**
     * Creation runs as a chain of requests: create the team, then upgroupImage snapshots the grid
     * and uploads it, then changeGroupImg sets the photo and caches the group. The progress dialog
     * stays open until the last step or a failure.
     */
    private void createTeam() {
        userPicList.clear();
        if (selectedMap.size() > 0) {
            String groupNames = "";
            // The outer loop runs over userInfos, so names and pictures follow list order, not
            // selection order. Each matching nickname is appended with a trailing "、".
            for (int i = 0; i < userInfos.size(); i++) {
                for (int j = 0; j < selectedMap.size(); j++) {
                    if (selectedMap.valueAt(j) == userInfos.get(i).getUid()) {
                        groupNames = groupNames + userInfos.get(i).nick + "、";
                        if (userPicList.size() < 9) {
                            userPicList.add(userInfos.get(i).getPic());
                        }
                    }
                }
            }

            // The owner's photo goes first, so the grid shows the owner plus up to nine selected
            // users.
            userPicList.add(0, ConfigAppInfo.getInstance().getUserInfo().userPhoto);

            // Columns follow the picture count. For example, three selected plus the owner makes
            // four, giving 2 columns at half the grid width each; five or more give 3 columns at a
            // third.
            if (userPicList.size() <= 4) {
                selectUser.setNumColumns(2);
                adatperSelectUser.setImgWi((selectUser.getWidth() / 2));
            } else {
                selectUser.setNumColumns(3);
                adatperSelectUser.setImgWi((selectUser.getWidth() / 3));
            }
            // INVISIBLE rather than GONE keeps the grid measured and laid out while hidden, which
            // the bitmap snapshot in upGroupImage needs.
            selectUser.setVisibility(View.INVISIBLE);
            adatperSelectUser.notifyDataSetChanged();
            showProgressDialog("");
            List<Integer> judgeRep = new ArrayList<Integer>();
            JSONArray rec = new JSONArray();
            // Builds recvUserIds as a JSON array of {"recvUserId": uid} objects. The signed-in
            // user's entry is dropped from selectedMap, with i-- stepping back after removeAt
            // shifts later entries down.
            for (int i = 0; i < selectedMap.size(); i++) {
                if (selectedMap.valueAt(i) != ConfigAppInfo.getInstance().getUserId()) {
                    judgeRep.add(selectedMap.valueAt(i));
                    try {
                        JSONObject data = new JSONObject();
                        data.put("recvUserId", selectedMap.valueAt(i));
                        rec.put(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    selectedMap.removeAt(i);
                    i--;
                }
            }
            if (judgeRep.size() > 0) {
                PackCreateTeamUp up = new PackCreateTeamUp();
                try {
                    // A name longer than 15 characters is cut to its first 15, which may end in
                    // "、". A shorter one loses its trailing separator, so "Ann、Bob、" becomes
                    // "Ann、Bob". An empty string makes substring(0, -1) throw, and the catch then
                    // supplies the default name.
                    if (groupNames.length() > 15) {
                        up.groupName = groupNames.substring(0, 15);
                    } else {
                        up.groupName = groupNames.substring(0, groupNames.length() - 1);
                    }
                } catch (Exception e) {
                    up.groupName = "群";
                }
                groupName = up.groupName;// 创建成功的群的名称
                up.groupType = createCode;
                up.recvUserIds = rec.toString();
                showProgressDialog("");
                up.start(new PackCreateTeamDown(), new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown down) {
                        PackCreateTeamDown packCreateTeamDown = (PackCreateTeamDown) down;
                        if (packCreateTeamDown.code == 0) {
                            // On success the new id is kept and the photo upload starts; the
                            // dialog is closed only on failure here, because later steps close it.
                            groupId = "" + packCreateTeamDown.groupId;
                            upGroupImage();
                        } else {
                            showToast(packCreateTeamDown.errStr);
                            closeProgressDialog();
                        }
                    }
                });
            } else {
                Toast.makeText(this, getString(R.string.canself), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.choseInvaUser), Toast.LENGTH_LONG).show();
        }
    }

    /*
     * 上傳生成的群圖像
     * */
    private void upGroupImage() {
        // The same fixed file name under the image root is reused and overwritten on each
        // creation.
        File file = new File(ToolFile.getImgRoot(this) + "_temp_group.jpg");
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Draws the avatar grid as it is currently laid out and writes it at full JPEG
                // quality; the try-with-resources closes the stream.
                Bitmap bitmap = ToolBitmap.getViewBitmap(selectUser);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
        } catch (Exception e) {
            // If writing the image fails, the screen closes even though the team already exists on
            // the server without a photo.
            e.printStackTrace();
            closeProgressDialog();
            finish();
            return;
        }
        //上传文件
        PackUpLoadUp up = new PackUpLoadUp();
        up.file = file;
        up.setIsVideo(1);
        up.start(new PackUpLoadDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                PackUpLoadDown packUpLoadDown = (PackUpLoadDown) down;
                if (down.code == 0) {
                    // The upload returns two values: path is kept for the local cache, and
                    // resultStr is sent to the server as the team photo.
                    groupPhoto = packUpLoadDown.path;
                    changeGroupImg(packUpLoadDown.resultStr);
                } else {
                    closeProgressDialog();
                    finish();
                }
            }
        });
    }

    /**
     * Sets the uploaded image as the photo of the team with this groupId. Whatever the response
     * code, it caches the group's id, photo path and name through ToolGetUserInfo, then posts
     * EventGetInfo and closes the screen.
     */
    private void changeGroupImg(String imgUrl) {
        PackChangeTeamNameUp up = new PackChangeTeamNameUp();
        up.groupPhoto = imgUrl;
        up.groupId = "" + groupId;
        up.start(new PackChangeTeamNameDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                closeProgressDialog();
                ItemDbUserInfo infoRet = new ItemDbUserInfo();
                infoRet.user_id = groupId;
                infoRet.user_icon = groupPhoto;
                infoRet.user_name = groupName;
                ToolGetUserInfo.getInfo().setGroupInfo("" + infoRet.user_id, infoRet);
                EventBus.getDefault().post(new EventGetInfo(infoRet, 1));
                finish();
            }
        });
    }

    /*
     * 邀請用戶
     * */
    private void inviUser(String groupId, List<Integer> params) {
        // Sends an invitation for the given uids to the given team; it closes the screen on code 0
        // and otherwise hides the progress dialog and shows the server's error text.
        PackInvitaitonJoinTeamUp up = new PackInvitaitonJoinTeamUp();
        up.userList.clear();
        up.groupId = "" + groupId;
        for (int i = 0; i < params.size(); i++) {
            up.userList.add("" + String.valueOf(params.get(i)));
        }
        up.start(new PackInvitaitonJoinTeamDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                if (down.code == 0) {
                    finish();
                } else {
                    closeProgressDialog();
                    showToast(down.errStr);
                }
            }
        });
    }

    @Override
    public void recResult(int Method, BaseResult result) {
        //文件上传成功之后的相应
        if (Method == 6) {
            // For Method 6, once status is 200 and progress has reached fileSize, the first row
            // whose picture equals "loading" plus the request id gets return_path, and only that
            // row is redrawn.
            OfflineFileTransResult searchResult = (OfflineFileTransResult) result;
            if (searchResult != null) {
                if (searchResult.code == 200) {
                    if (searchResult.status == 200 && searchResult.fileSize <= searchResult.progress) {
                        String vv = "loading" + searchResult.reqId;
                        for (int i = 0; i < userInfos.size(); i++) {
                            if (!TextUtils.isEmpty(userInfos.get(i).getPic())) {
                                if (vv.equals(userInfos.get(i).getPic())) {
                                    userInfos.get(i).setPic(searchResult.return_path);
                                    adapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            return;
        }
        // Search results are appended to userInfos, not swapped in. A null or empty list shows the
        // not-found toast, and a non-200 code shows the server message.
        if (Method == 33) {//搜索用户
            PIMSearchUsersResult searchResult = (PIMSearchUsersResult) result;
            closeProgressDialog();
            if (searchResult != null) {
                if (searchResult.code == 200) {
                    if (searchResult.list != null) {
                        userInfos.addAll(searchResult.list);
                        memberRecycler.getAdapter().notifyDataSetChanged();
                    }
                    if (searchResult.list == null || searchResult.list.size() == 0) {
                        Toast.makeText(this, getString(R.string.notCompUser), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, searchResult.msg, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (Method == 32) {//添加成员
            // For Method 32, a code of 200 posts TribeMemberChangeEvent with the team id, true and
            // the result's li, then closes. A null result only closes the progress dialog.
            PIMTribeMemOperateResult tribeMemOperateResult = (PIMTribeMemOperateResult) result;
            closeProgressDialog();
            Logger.d("devtag", "OnAddMemberResult");
            if (tribeMemOperateResult != null && tribeMemOperateResult.code == 200) {
                EventBus.getDefault().post(new TribeMemberChangeEvent(id, true, tribeMemOperateResult.li));
                finish();
            } else if (tribeMemOperateResult != null) {
                Toast.makeText(this, tribeMemOperateResult.msg, Toast.LENGTH_SHORT).show();
            }
        }

    }

}
