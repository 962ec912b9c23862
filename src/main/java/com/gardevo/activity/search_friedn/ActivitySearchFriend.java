/*
 * Screen for finding people or groups by name, sending friend requests, applying to join groups
 * and scanning QR codes. onCreate runs initView, initData and initEvent in that order: views are
 * looked up first, then the adapters and the text watcher are attached, then the click and mode
 * listeners. The list listData is shared with AdapterSearchUser, so every search rewrites it in
 * place and then calls notifyDataSetChanged. The flag isSearchFriend, switched by the radio group,
 * decides both which search the button runs and whether a row click adds a friend or applies to a
 * group.
 */
package com.gardevo.activity.search_friedn;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.activity.activity_zcode.ActivityZCode;
import com.gardevo.activity.z_xing.android.CaptureActivity;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.UserApply;
import com.gardevo.util_ysy.http.add_friend.PackAddFriendDown;
import com.gardevo.util_ysy.http.add_friend.PackAddFriendUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.join_team.PackJoinTeamDown;
import com.gardevo.util_ysy.http.join_team.PackJoinTeamUp;
import com.gardevo.util_ysy.http.my_team.ItemTeam;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;
import com.gardevo.util_ysy.http.search_friend_use_name_or_id.PackSearchUserNameOrIdDown;
import com.gardevo.util_ysy.http.search_friend_use_name_or_id.PackSearchUserNameOrIdUp;
import com.gardevo.util_ysy.http.search_team.PackSearchTeamListDown;
import com.gardevo.util_ysy.http.search_team.PackSearchTeamListUp;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivitySearchFriend extends ActivitySubBase {

    private EditText edit_text;
    private ImageView reset;
    private Button btn_search;
    private TextView searchEmpty;
    /**
     * Filled by both searches and read directly by AdapterSearchUser, which holds this same list
     * object; in group mode each entry carries group data mapped into user fields.
     */
    private List<ItemUserInfo> listData = new ArrayList<>();
    private ListView listView;
    private AdapterSearchUser adapterSearchUser;
    private View myCode;
    private EditText editCode;


    /**
     * Join-group dialog, built on first use and then reused; the group it applies to comes from
     * applyGroupId, not from the dialog itself.
     */
    DialogStyleMy dialogApplyInto;
    /**
     * Set on every applyIntoGroup call just before the dialog is shown, so the reused dialog's
     * listener sends the most recently tapped group.
     */
    private String applyGroupId;
    /**
     * Verification dialog for friend requests, built once in itemSelect; its listener reads posAdd
     * to find the target row.
     */
    private DialogStyleMy dialogKicOutStyleMy;

    /**
     * Entries shown while the search box is empty; initData adds a single scan-code entry.
     */
    private List<ItemSearchItem> listDataEmpty = new ArrayList<>();
    private AdapterSearchItem adapterSearchItem;
    private ListView listSearchItem;

    /**
     * Starts the screen with no extras, so initData finds no "id" and no search runs on open.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, ActivitySearchFriend.class);
        context.startActivity(intent);
    }

    private Button left_btn;
    private Button right_btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(getString(R.string.addfriendteam));
        setContentView(R.layout.activity_search_friend);
        // initData uses the views found here, and the listeners in initEvent use the adapter
        // created in initData, so this order must be kept.
        initView();
        initData();
        initEvent();
    }

    RadioGroup searchType;

    /**
     * True for person search, false for group search; changed only by the radio group listener in
     * initEvent.
     */
    private boolean isSearchFriend = true;

    public void initView() {

        searchEmpty = (TextView) findViewById(R.id.searchEmpty);
        reset = (ImageView) findViewById(R.id.reset);
        searchType = (RadioGroup) findViewById(R.id.searchType);

        btn_search = (Button) findViewById(R.id.btn_search);
        myCode = findViewById(R.id.myCode);


        listSearchItem = (ListView) findViewById(R.id.listSearchItem);

        edit_text = (EditText) findViewById(R.id.edit_text);
        listView = (ListView) findViewById(R.id.listView);

        edit_text.setOnEditorActionListener(textEvent);

        // 默认不显示删除
        reset.setVisibility(View.GONE);
    }

    /**
     * Searches users and replaces listData with the response. With isUserId true the text is sent
     * as userCode, otherwise as userName; every call in this class passes false. On a non-zero
     * code this method does not touch the list and shows the empty label and a toast instead.
     */
    private void searchUserList(String userId, boolean isUserId) {
        showProgressDialog("");
        // Hides the scan-code entry so it does not sit above the results; the text watcher brings
        // it back when the box is emptied.
        listSearchItem.setVisibility(View.GONE);
        PackSearchUserNameOrIdUp packSearchUserNameOrIdUp = new PackSearchUserNameOrIdUp();
        if (isUserId) {
            packSearchUserNameOrIdUp.userCode = userId;
        } else {
            packSearchUserNameOrIdUp.userName = userId;
        }
        packSearchUserNameOrIdUp.start(new PackSearchUserNameOrIdDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown result) {
                closeProgressDialog();
                PackSearchUserNameOrIdDown packSearchUserNameOrIdDown = (PackSearchUserNameOrIdDown) result;
                if (packSearchUserNameOrIdDown.code == 0) {
                    listData.clear();
                    listData.addAll(packSearchUserNameOrIdDown.dataList);
                    if (listData.size() > 0) {
                        searchEmpty.setVisibility(View.GONE);
                    } else {
                        searchEmpty.setVisibility(View.VISIBLE);
                    }
                    adapterSearchUser.notifyDataSetChanged();
                } else {
                    searchEmpty.setVisibility(View.VISIBLE);
                    showToast(getString(R.string.noSearchData));
                }
            }
        });
    }

    /**
     * Searches groups by name and converts each ItemTeam into an ItemUserInfo so AdapterSearchUser
     * can show it: groupName becomes userName, groupPhoto becomes userPhoto, and the team's userId
     * is carried in userId, which the row click later passes to applyIntoGroup as the group id.
     */
    public void searchGroup(String userName) {
        showProgressDialog("");
        listSearchItem.setVisibility(View.GONE);
        PackSearchTeamListUp packSearchTeamListUp = new PackSearchTeamListUp();
        packSearchTeamListUp.groupName = userName;
        packSearchTeamListUp.start(new PackSearchTeamListDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown result) {
                // Cleared before the code check, so a failed request leaves an empty list and the
                // empty label shows.
                listData.clear();
                closeProgressDialog();
                PackSearchTeamListDown packSearchTeamListDown = (PackSearchTeamListDown) result;
                if (packSearchTeamListDown.code == 0) {
                    for (int i = 0; i < packSearchTeamListDown.dataList.size(); i++) {
                        // An entry that throws while being converted is skipped and the remaining
                        // entries still load.
                        try {
                            ItemTeam itemTeam = packSearchTeamListDown.dataList.get(i);
                            ItemUserInfo userInfo = new ItemUserInfo();
                            userInfo.userName = itemTeam.groupName;
                            userInfo.userPhoto = itemTeam.groupPhoto;
                            userInfo.remark = itemTeam.remark;
                            userInfo.userId = itemTeam.userId;
                            listData.add(userInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                if (listData.size() > 0) {
                    searchEmpty.setVisibility(View.GONE);
                } else {
                    searchEmpty.setVisibility(View.VISIBLE);
                }
                adapterSearchUser.notifyDataSetChanged();
            }
        });

    }

    /**
     * Enables or disables the search button and swaps its background to match, blue when enabled
     * and gray when not.
     */
    public void canSearch(boolean b) {
        if (b) {
            btn_search.setEnabled(true);
            btn_search.setBackgroundResource(R.drawable.shape_6dp_blue);
        } else {
            btn_search.setEnabled(false);
            btn_search.setBackgroundResource(R.drawable.shape_3dp_gray);
        }

    }

    public void initData() {
        // An optional "id" extra starts a name search at once; nothing runs when the extra is
        // missing or empty.
        String useeId = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(useeId)) {
            searchUserList(useeId, false);
        }

        // Starts disabled because the box starts empty; the text watcher below turns it on once
        // anything is typed.
        canSearch(false);
        adapterSearchUser = new AdapterSearchUser(listData, new InterItemClick() {
            @Override
            public void clickPos(int pos, int type) {
                // The type argument is not read; only the position picks the row.
                ItemUserInfo userInfo = listData.get(pos);
                if (isSearchFriend) {
                    // An empty frientId sends a friend request; otherwise a chat opens for the
                    // row's userId and this screen finishes. The userId must parse as a decimal
                    // integer for parseInt.
                    if (TextUtils.isEmpty(userInfo.frientId)) {
                        itemSelect(pos);
                    } else {
                        if (!TextUtils.isEmpty(userInfo.userId)) {
                            ActivityChatNew.startChat(ActivitySearchFriend.this, Integer.parseInt(userInfo.userId), 1);
                            ActivitySearchFriend.this.finish();
                        }
                    }

                } else {
                    //加入群
                    applyIntoGroup(userInfo.userId);
                }
            }
        });
        listView.setAdapter(adapterSearchUser);

        // The single helper entry; it sits at position 0, which the item click listener below
        // tests for.
        ItemSearchItem itemSearch = new ItemSearchItem();
        itemSearch.itemInfo = getString(R.string.screenCode);
        itemSearch.itemSearcn = R.mipmap.icon_search_code;
        itemSearch.reamrk = getString(R.string.screen2Code);

        listDataEmpty.add(itemSearch);
        // Clicks on this list are handled by the ListView listener set below, so this adapter
        // callback has no body.
        adapterSearchItem = new AdapterSearchItem(listDataEmpty, new InterItemClick() {
            @Override
            public void clickPos(int pos, int type) {
            }
        });
        listSearchItem.setAdapter(adapterSearchItem);

        listSearchItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // Request code 1002 is matched in onActivityResult to read the scanned text.
                    CaptureActivity.ToCapture(ActivitySearchFriend.this, "black", 1002);
                }
            }
        });

        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is checked before trimming, so whitespace alone enables the button;
                // btn_search then trims it to empty and shows a prompt instead of searching.
                if (s.toString().length() > 0) {
                    // 有键盘打印的时候
                    reset.setVisibility(View.VISIBLE);
                    canSearch(true);
                } else {
                    reset.setVisibility(View.GONE);
                    // Emptying the box restores the scan-code entry that the searches hide and
                    // clears the empty label.
                    listSearchItem.setVisibility(View.VISIBLE);
                    searchEmpty.setVisibility(View.GONE);
                    canSearch(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Opens the verification dialog for joining a group. The dialog and its EditText are created
     * on the first call only; later calls just update applyGroupId and show it again, and text
     * typed earlier stays in the field.
     */
    public void applyIntoGroup(final String groupId) {
        if (dialogApplyInto == null) {
            View view = LayoutInflater.from(ActivitySearchFriend.this).inflate(R.layout.dialog_ex_code, null);
            editCode = (EditText) view.findViewById(R.id.edit_code);
            dialogApplyInto = new DialogStyleMy(ActivitySearchFriend.this, view, getString(R.string.sure),
                    getString(R.string.cancel), "", new DialogListener() {
                @Override
                public void click(String okStr) {
                    dialogApplyInto.dismiss();
                    // The listener receives the text of the pressed button, so comparing it with
                    // the sure string tells confirm from cancel; the dialog is dismissed in both
                    // cases.
                    if (okStr.equals(getString(R.string.sure))) {
                        String appendInfo = editCode.getText().toString().trim();
                        // Empty or whitespace-only text is refused with a prompt, and no request
                        // is sent.
                        if (!TextUtils.isEmpty(appendInfo)) {
                            // 申请加入群
                            PackJoinTeamUp packJoinTeamUp = new PackJoinTeamUp();
                            packJoinTeamUp.groupId = applyGroupId;
                            // The requester is the logged-in user from ConfigAppInfo; the trimmed
                            // text goes as the request remark.
                            packJoinTeamUp.reqUserId = ConfigAppInfo.getInstance().getUserInfo().userId;
                            packJoinTeamUp.remark = appendInfo;
                            packJoinTeamUp.start(new PackJoinTeamDown(), new HttpRunable.HttpListener() {
                                @Override
                                public void result(PackHttpDown result) {
                                    if (result.code == 0) {
                                        showToast(getString(R.string.applysend));
                                    } else {
                                        showToast(result.errStr);
                                    }
                                }
                            });
                        } else {
                            showToast(getString(R.string.pleaseinputvarification));
                        }
                    }
                }
            });
            dialogApplyInto.setTitle(getString(R.string.verifiInfo));
        }
        applyGroupId = groupId;
        dialogApplyInto.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1002) {
            // A cancelled scan may return no Intent, in which case nothing happens.
            if (intent == null) {
                return;
            }
            if (intent.hasExtra("context")) {
                String qrUrl = intent.getStringExtra("context");
                Uri uri = Uri.parse(qrUrl);
                // getBooleanQueryParameter counts a missing parameter, "0" or "false" as false, so
                // for example ?scanType=0&userId=7 skips this branch and reaches the userId check.
                if (uri.isHierarchical() && uri.getBooleanQueryParameter("scanType", false)) {
                    String str = uri.getQueryParameter("scanType");
                    if (str.equals("1")) {
                        String userId = uri.getQueryParameter("userId");
                        // A missing or non-numeric userId makes parseInt throw; the exception is
                        // caught and logged, so nothing opens.
                        try {
                            ActivityAttributeCardFriend.toUserCardFriend(this, Integer.parseInt(userId), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (str.equals("2")) {
                        ActivityWebTitle.toWebLocation(ActivitySearchFriend.this, qrUrl, 1);
                    } else {
                        ActivityWebTitle.toWebLocation(ActivitySearchFriend.this, qrUrl, 1);
                    }
                } else if (uri.isHierarchical() && uri.getBooleanQueryParameter("userId", false)) {
                    String userId = uri.getQueryParameter("userId");
                    try {
                        ActivityAttributeCardFriend.toUserCardFriend(ActivitySearchFriend.this, Integer.parseInt(userId), false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ActivityWebTitle.toWebLocation(ActivitySearchFriend.this, qrUrl, 1);
                }
            }
        }
    }


    /**
     * Sends a friend request for row pos. When isValidate is "0" the request goes out at once with
     * an empty appendInfo; otherwise the verification dialog is shown and its text is sent as
     * appendInfo. A successful request posts UserApply on the EventBus.
     */
    private void itemSelect(int pos) {
        // Kept in a field because the reused dialog listener reads it later to find the row.
        posAdd = pos;
        if (listData.get(posAdd).isValidate.equals("0")) {
            showProgressDialog("");
            int userId = Integer.parseInt(listData.get(posAdd).userId);
            PackAddFriendUp packAddFriendUp = new PackAddFriendUp();
            packAddFriendUp.frientUserId = "" + userId;
            packAddFriendUp.appendInfo = "";
            packAddFriendUp.start(new PackAddFriendDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown result) {
                    PackAddFriendDown packAddFriendDown = (PackAddFriendDown) result;
                    closeProgressDialog();
                    if (packAddFriendDown.code == 0) {
                        showToast(ActivitySearchFriend.this.getString(R.string.isAdduserInfo));
                        EventBus.getDefault().post(new UserApply());
                    } else {
                        ActivitySearchFriend.this.showToast(packAddFriendDown.errStr);
                    }
                }
            });
        } else {
            if (dialogKicOutStyleMy == null) {
                View view = LayoutInflater.from(ActivitySearchFriend.this).inflate(R.layout.dialog_ex_code, null);
                // Captured by the listener, so it stays bound to the EditText of the first dialog,
                // which is the only one this method builds.
                final EditText verifyCode = (EditText) view.findViewById(R.id.edit_code);
                dialogKicOutStyleMy = new DialogStyleMy(ActivitySearchFriend.this, view, getString(R.string.sure), getString(R.string.cancel), "", new DialogListener() {
                    @Override
                    public void click(String okStr) {
                        dialogKicOutStyleMy.dismiss();
                        if (okStr.equals(getString(R.string.sure))) {
                            // Unlike the group dialog, the trimmed text is sent even when it is
                            // empty.
                            String appendInfo = verifyCode.getText().toString().trim();

                            showProgressDialog("");
                            // Reads posAdd at click time, so the row is the one from the most
                            // recent itemSelect call.
                            int userId = Integer.parseInt(listData.get(posAdd).userId);
                            PackAddFriendUp packAddFriendUp = new PackAddFriendUp();
                            packAddFriendUp.frientUserId = "" + userId;
                            packAddFriendUp.appendInfo = appendInfo;
                            packAddFriendUp.start(new PackAddFriendDown(), new HttpRunable.HttpListener() {
                                @Override
                                public void result(PackHttpDown result) {
                                    PackAddFriendDown packAddFriendDown = (PackAddFriendDown) result;
                                    closeProgressDialog();
                                    if (packAddFriendDown.code == 0) {
                                        showToast(getString(R.string.applyIsSend));
                                        EventBus.getDefault().post(new UserApply());
                                    } else {
                                        showToast(packAddFriendDown.errStr);
                                    }
                                }
                            });

                        }
                    }
                });
                dialogKicOutStyleMy.setTitle(getString(R.string.verifiInfo));
            }
            dialogKicOutStyleMy.show();
        }
    }

    /**
     * Row index of the pending friend request; see itemSelect.
     */
    private int posAdd = 0;

    private void initEvent() {
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the text watcher, which hides this button and disables
                // search.
                edit_text.setText("");
            }
        });
        searchType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching mode drops the old results, since rows mean users in one mode and
                // groups in the other. Clearing the text resets the search controls through the
                // watcher.
                listData.clear();
                adapterSearchUser.notifyDataSetChanged();
                edit_text.setText("");
                if (checkedId == R.id.searchFreind) {
                    isSearchFriend = true;
                } else {
                    isSearchFriend = false;
                }
            }
        });
        myCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the code page for the logged-in user's id.
                ActivityZCode.toCodeAct(ActivitySearchFriend.this, ConfigAppInfo.getInstance().getUserInfo().userId);
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Results are cleared before each search so stale rows do not show while the
                // request runs.
                listData.clear();
                adapterSearchUser.notifyDataSetChanged();

                String key = edit_text.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    showToast(getString(R.string.inputshearchkey));
                    searchEmpty.setVisibility(View.GONE);
                } else {
                    // The key is passed to the adapter first so the new rows highlight it in their
                    // names.
                    adapterSearchUser.repliceKey(key);
                    if (isSearchFriend) {
                        searchUserList(key, false);
                    } else {
                        searchGroup(key);
                    }
                }
            }
        });
    }

}
