/*
 * Lets the user pick contacts from an organisation list and a friend list, in a mode read from the
 * shared ToolChose singleton: 111, 112 (name and create a group) or 113 (invite into group
 * ToolChose.tagId). Selections live in ToolChose's chose map, which is cleared on open and is also
 * reached from ActivityAddChoseOrg through the adapter. Loading is a chain: organisations, then
 * friends, then one rebuild of contactsList with org rows first and friends under letter headers.
 * Group creation first fetches a group type, then starts the request through a Handler. An
 * EventFinish of type 111 closes the screen with RESULT_OK.
 */
package com.gardevo.activity.add_chose;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.friend.FriendProfile;
import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ToolChinese;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.ToolYsyCom;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.EventFinish;
import com.gardevo.util_ysy.http.create_team_invite.PackCreateTeamInviDown;
import com.gardevo.util_ysy.http.create_team_invite.PackCreateTeamInviUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.invitation_user_join_team.PackInvitaitonJoinTeamDown;
import com.gardevo.util_ysy.http.invitation_user_join_team.PackInvitaitonJoinTeamUp;
import com.gardevo.util_ysy.http.my_friend.ItemFriend;
import com.gardevo.util_ysy.http.my_friend.PackMyFriendDown;
import com.gardevo.util_ysy.http.my_friend.PackMyFriendUp;
import com.gardevo.util_ysy.http.org_single_list.PackSingleOrgListDown;
import com.gardevo.util_ysy.http.org_single_list.PackSingleOrgListUp;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.util_ysy.ysy_inter.IntenerGetConfig;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAddChose extends ActivitySubBase {
    private RecyclerView rv_userList;
    private LinearLayoutManager manager;
    private ChoseUserAdapter adapter;
    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place and never
     * replaced, so the adapter keeps seeing it.
     */
    private List<Contacts> contactsList;
    private List<FriendProfile> groupTypeData;
    /**
     * Filled separately by the org and friend requests and merged by reflushListViewData.
     */
    private List<Contacts> friendData = new ArrayList<>();
    private List<Contacts> orgTypeData = new ArrayList<>();
    /**
     * One request object kept for the activity; adduserCreate sets its recipients, name and group
     * type before the handler starts it.
     */
    private PackCreateTeamInviUp packCreate = new PackCreateTeamInviUp();
    private TextView txtTopRight;
    private TextView teamInformation;
    private EditText editCode;
    private DialogStyleMy dialogKicOutStyleMy2;
    /**
     * Built without a Looper argument, so it runs on the thread that created the activity. Any
     * message, whatever its what, starts the create-group request with packCreate as it stands
     * then.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            packCreate.start(new PackCreateTeamInviDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown packHttpDown) {
                    // Code 0 is success: a toast, then the screen closes. Any other code shows the
                    // server's error text and keeps the screen open.
                    if (packHttpDown.code == 0){
                        showToast(getString(R.string.create_finish));
                        finish();
                    }else{
                        showToast(packHttpDown.errStr);
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_chose);
        // ToolChose is a singleton that outlives this activity, so choices left from an earlier
        // visit are cleared first.
        ToolChose.getInstance().cleanChoseMap();
        EventBus.getDefault().register(this);
        initview();
        initdata();
    }

    @Subscribe
    public void recFinish(EventFinish eventFinish){
        // Only type 111 closes this screen, reporting RESULT_OK to the caller; other finish events
        // are ignored.
        if (eventFinish.type == 111){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initview() {
        rv_userList = (RecyclerView) findViewById(R.id.rv_userList);
        // Mode 111 sets only a title and no right-hand action. Mode 113 keeps the returned
        // TextView so selectReflush can show the count, while mode 112's label is not kept.
        if(ToolChose.getInstance().choseType == 111){
            setTitleText(getString(R.string.userIdCard));
        }else if(ToolChose.getInstance().choseType == 113){
            setTitleText(getString(R.string.invite_to_join));
            String overIsLang = getString(R.string.invatial);
            txtTopRight = setRightText(overIsLang, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityAddChose.this.addUserToGroup();
                }
            });
        }else if(ToolChose.getInstance().choseType == 112){
            setTitleText(getString(R.string.createChatFroTeam));
            String overIsLang = getString(R.string.create_group);
            setRightText(overIsLang, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityAddChose.this.createTeamInputName();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every row on return, so choices made on the org screen through ToolChose show
        // here. The adapter already exists because onCreate runs first.
        adapter.notifyDataSetChanged();
        if(ToolChose.getInstance().choseType == 113){
            selectReflush();
        }
    }

    public void selectReflush(){
        int selectSize = ToolChose.getInstance().getSelectSize();
        // Outside mode 113 the label was never created, so there is nothing to update.
        if(txtTopRight==null){
            return;
        }
        // With 3 chosen, the label reads the invite text followed by " (3)"; with none, it is the
        // bare invite text.
        if(selectSize>0){
            txtTopRight.setText(getString(R.string.invatial)+" ("+ToolChose.getInstance().getSelectSize()+")");
        }else{
            txtTopRight.setText(getString(R.string.invatial));
        }
    }

    public void createTeamInputName() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_ex_code, null);
        editCode = view.findViewById(R.id.edit_code);
        teamInformation = view.findViewById(R.id.teamInformation);
        editCode.setHint(getString(R.string.teamName));
        teamInformation.setText(getString(R.string.inputteamName));
        String cancel = getString(R.string.cancel);
        String sure = getString(R.string.sure);
        // The callback receives the text of the tapped button, which is compared with the sure
        // label below.
        dialogKicOutStyleMy2 = new DialogStyleMy(this, view, sure, cancel,
                "", new DialogListener() {
            @Override
            public void click(String text) {
                dialogKicOutStyleMy2.dismiss();
                // Any button other than sure shows the enter-a-name toast instead of creating the
                // group.
                if (text.equals(getString(R.string.sure))) {
                    String teamName = editCode.getText().toString().trim();
                    adduserCreate(teamName);
                } else {
                    showToast(getString(R.string.inputteamNick));
                }
            }
        });
        dialogKicOutStyleMy2.setTitle(getString(R.string.create_team));
        dialogKicOutStyleMy2.show();

    }
    /**
     * Builds the recipient payload from every chosen contact except the current user. For example,
     * chosen ids 7 and 9 give [{"recvUserId":"7"},{"recvUserId":"9"}].
     */
    public void adduserCreate(String groupName){
        List<Integer> data = new ArrayList<>();
        Map<Integer, Contacts> choseList = ToolChose.getInstance().getChoseList();

        JSONArray jarr = new JSONArray();
        for (Contacts contacts : choseList.values()) {
            System.out.println("Value = " + contacts.getId());
            if(contacts.getId() != ConfigAppInfo.getInstance().getUserId()){
                data.add(contacts.getId());
                JSONObject jobj = new JSONObject();
                try {
                    jobj.put("recvUserId", ""+contacts.getId());
                    jarr.put(jobj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        packCreate.recvUserIds = jarr.toString();
        packCreate.groupName = groupName;
        // packCreate needs a group type before it is sent. It is taken from the first entry of the
        // fetched list, and only then does the handler message start the request.
        ToolYsyCom.getInstance().getGroupRootList(new IntenerGetConfig() {
            @Override
            public void result(Object object) {
                groupTypeData = (List<FriendProfile>) object;
                packCreate.groupType = groupTypeData.get(0).extend;
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Collects the chosen ids except the current user's. If none remain, a toast asks for a
     * selection and nothing is sent.
     */
    public void addUserToGroup() {

        final List<Integer> data = new ArrayList<>();
        Map<Integer, Contacts> choseList = ToolChose.getInstance().getChoseList();
        for (Contacts contacts : choseList.values()) {
            System.out.println("Value = " + contacts.getId());
            if(contacts.getId() != ConfigAppInfo.getInstance().getUserId()){
                data.add(contacts.getId());
            }
        }

        if(data.size()>0){

            // The progress dialog is closed in the response callback, whatever the result.
            showProgressDialog("");

            PackInvitaitonJoinTeamUp packInvitaitonJoinTeamUp = new PackInvitaitonJoinTeamUp();
            packInvitaitonJoinTeamUp.userList.clear();
            packInvitaitonJoinTeamUp.groupId = ToolChose.getInstance().tagId;

            for (int i = 0; i < data.size(); i++) {
                packInvitaitonJoinTeamUp.userList.add(""+data.get(i));
            }


            packInvitaitonJoinTeamUp.start(new PackInvitaitonJoinTeamDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown packHttpDown) {
                    closeProgressDialog();
                    if(packHttpDown.code==0){
                        finish();
                    }else{
                        showToast(packHttpDown.errStr);
                    }
                }
            });
        }else{
            Toast.makeText(this, getString(R.string.pleansSelectUser), Toast.LENGTH_LONG).show();
        }
    }
    private void initdata() {
        if(ToolChose.getInstance().choseType == 112){
            // Mode 112 calls addPrivateCreateTeam on the shared selection state before the list
            // and adapter are built.
            ToolChose.getInstance().addPrivateCreateTeam();
        }
        manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv_userList.setLayoutManager(manager);
        contactsList = new ArrayList<>();
        // The adapter starts on the still-empty contactsList, which fills once the request chain
        // ends.
        adapter = new ChoseUserAdapter(ActivityAddChose.this, contactsList);
        adapter.setNextClass(ActivityAddChoseOrg.class);
        rv_userList.setAdapter(adapter);
        // A zero change duration stops rows redrawn after a selection from cross-fading.
        rv_userList.getItemAnimator().setChangeDuration(0);

        // Starts the chain: getOrgList, then getFriendList, then reflushListViewData.
        getOrgList();

        adapter.setListener(new InterItemClick() {
            @Override
            public void clickPos(int position, int viewId) {
                selectReflush();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the org screen with RESULT_OK in mode 113, the invite is sent at once
        // with whatever is chosen.
        if(requestCode == adapter.toOrgDetail && resultCode == RESULT_OK){ // 从组织返回
            if(ToolChose.getInstance().choseType == 113){
                addUserToGroup();
            }
        }
    }

    private void getOrgList() {
        PackSingleOrgListUp packSingleOrgListUp = new PackSingleOrgListUp();
        packSingleOrgListUp.start(new PackSingleOrgListDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                PackSingleOrgListDown packDown = (PackSingleOrgListDown) packHttpDown;
                // Cleared even when the request fails, so a failed org load leaves no org rows
                // while friends still load.
                orgTypeData.clear();
                if(packDown.code==0){
                    for (int i = 0; i < packDown.dataList.size(); i++) {
                        ItemOrgRoot itemOrgRoot = packDown.dataList.get(i);
                        Contacts contacts = new Contacts(itemOrgRoot.orgName);
                        contacts.description = itemOrgRoot.orgCode;
                        // isLastMsg marks the final row of each block.
                        contacts.setViewType(ChoseUserAdapter.ORG);

                        if(i == packDown.dataList.size()-1){
                            contacts.isLastMsg = true;
                        }else{
                            contacts.isLastMsg = false;
                        }
                        orgTypeData.add(contacts);
                    }
                }
                // Runs whatever the org result, so the friend list and the rebuild always follow.
                getFriendList();
            }
        });
    }

    private void getFriendList() {
        PackMyFriendUp packMyFriendUp = new PackMyFriendUp();
        packMyFriendUp.start(new PackMyFriendDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                // Cleared first, so a failed friend load leaves only org rows after the rebuild.
                friendData.clear();
                if(packHttpDown.code==0){
                    PackMyFriendDown packMyFriendDown = (PackMyFriendDown) packHttpDown;
                    List<ItemDbUserInfo> dataL = new ArrayList<>();
                    for (int i = 0; i < packMyFriendDown.dataList.size(); i++) {
                        ItemFriend itemQunInfo = packMyFriendDown.dataList.get(i);
                        ItemDbUserInfo itemDbUserInfo = new ItemDbUserInfo();
                        itemDbUserInfo.user_id = ""+itemQunInfo.userId;
                        Contacts contacts = null;
                        // The nickname wins when present. A friend with nickName "Ann" and
                        // userName "a.lee" is listed and cached as "Ann".
                        if(!TextUtils.isEmpty(itemQunInfo.nickName)){
                            itemDbUserInfo.user_name = itemQunInfo.nickName;
                            contacts = new Contacts(itemQunInfo.nickName);
                        }else{
                            contacts = new Contacts(itemQunInfo.userName);
                            itemDbUserInfo.user_name = itemQunInfo.userName;
                        }
                        itemDbUserInfo.user_icon = itemQunInfo.groupPhoto;
                        dataL.add(itemDbUserInfo);

                        contacts.setPic(itemQunInfo.groupPhoto);
                        contacts.setId(itemQunInfo.userId);
                        contacts.picJsonArrStr = itemQunInfo.groupPhotoJR;
                        contacts.orgName = itemQunInfo.groupName;
                        contacts.setViewType(ChoseUserAdapter.USER);
                        friendData.add(contacts);
                    }

                    // The name and icon records go to ToolGetUserInfo only when at least one
                    // friend came back.
                    if(dataL.size()>0){
                        ToolGetUserInfo.getInfo().putList(dataL);
                    }
                }else{
                    showToast(packHttpDown.errStr);
                }
                // The list is rebuilt on success and on failure alike.
                reflushListViewData();
            }
        });
    }

    /**
     * Rebuilds the shown list as org rows, then friends after ContesComparator sorting, with a
     * header row each time the friend's first letter changes. For example, friends whose first
     * letters come out as b, b, c give: header b, friend, friend, header c, friend. isLastMsg is
     * set only on the final friend.
     */
    private void reflushListViewData() {
        contactsList.clear();
        contactsList.addAll(orgTypeData);
        Collections.sort(friendData, new ContesComparator());

        // This start value never equals a letter after the lowercasing below, so the first friend
        // always gets a header.
        char lastName = 'A';
        for (int i = 0; i < friendData.size(); i++) {
            try {
                Contacts contacts = friendData.get(i);
                String userName = contacts.getUserName();
                if(TextUtils.isEmpty(userName)){
                    // An empty name is replaced with "z" before the letter lookup, so charAt(0)
                    // has a character to read.
                    userName = "z";
                }
                String firstLetter = ToolChinese.getFirstLetter(userName);
                char firstChar = firstLetter.charAt(0);
                // Upper-case A–Z become lower case by adding 32. For example, 'B' (66) becomes 'b'
                // (98), so "Bob" and "bill" share one header.
                if(firstChar>='A' && firstChar<='Z'){
                    firstChar = (char) (firstChar + 32);
                }

                // insert a letter header whenever the first letter changes
                if(firstChar != lastName){
                    lastName = firstChar;
                    Contacts letterContacts = new Contacts(lastName+"");
                    letterContacts.setViewType(ChoseUserAdapter.TITLE);
                    contactsList.add(letterContacts);
                }

                if(i == friendData.size()-1){
                    contacts.isLastMsg = true;
                }else{
                    contacts.isLastMsg = false;
                }

                contactsList.add(contacts);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // One refresh after the whole list is rebuilt.
        adapter.notifyDataSetChanged();
    }
}
