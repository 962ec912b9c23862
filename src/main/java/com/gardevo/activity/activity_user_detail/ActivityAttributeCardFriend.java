/*
 * Shows a contact card for the user whose int id arrives in the launch intent, including the
 * viewer's own card. onCreate first asks the server whether the viewer and that user are friends;
 * only when that reply arrives does getFriendInfo fetch the profile, which reflushData stores and
 * reflushCard draws. The friend flag (isUserFriend) and the loaded reply (friendDown, userInfoCut)
 * are shared state read by the pop-up menu, the add/delete dialogs, the remark dialog, the
 * share-card action and the phone button, several of which return early until the profile has
 * loaded. The activity registers with EventBus and as the IM manager listener in onCreate and
 * removes both in onDestroy, and recResult handles IM callbacks by request id.
 */
package com.gardevo.activity.activity_user_detail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.EventDelegate;
import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.ex_lib.result_pack.PIMMyUserInfo;
import com.taldalia.sdk.friend.FriendOperateResult;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.util.BaseResult;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatListener;
import com.gardevo.activity.activity_chat_set_detail.AdapterMySet;
import com.gardevo.activity.activity_chat_set_detail.ItemMySet;
import com.gardevo.activity.activity_main.mail_list.CallPhoneDialog;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.activity.activity_show_photo.ActivityPhotoView;
import com.gardevo.activity.activity_zcode.ActivityZCode;
import com.gardevo.activity.set_pack.MoreActivity;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.EventGetInfo;
import com.gardevo.util_ysy.eventbus.EventUserDelete;
import com.gardevo.util_ysy.eventbus.UserApply;
import com.gardevo.util_ysy.http.add_friend.PackAddFriendDown;
import com.gardevo.util_ysy.http.add_friend.PackAddFriendUp;
import com.gardevo.util_ysy.http.delete_friend.PackDeleteFriendDown;
import com.gardevo.util_ysy.http.delete_friend.PackDeleteFriendUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.is_friend.PackIsFriendDown;
import com.gardevo.util_ysy.http.is_friend.PackIsFriendUp;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendDown;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendUp;
import com.gardevo.util_ysy.http.set_top.PackSetUserTopDown;
import com.gardevo.util_ysy.http.set_top.PackSetUserTopUp;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友名片
 */
public class ActivityAttributeCardFriend extends BaseActivity implements PIMListener, View.OnClickListener {

    public static final String REMOVE_URL_PRE = "<R>";
    private boolean is_from_group = false;
    /**
     * When true, the analytics events on the call and chat buttons are skipped.
     */
    private boolean fromchat = false;

    /**
     * Opens the card for a result, so a caller learns of a deletion through RESULT_OK with
     * is_delete_result set to true. No workStatus or postName extras are added, so the work status
     * line stays empty and the post line shows only what the server returns.
     */
    public static void toUserCardFriend(Activity activity, int userId, boolean fromChat, int requestCode) {
        if (!fromChat) {
            UseDataHelper.getInstance().onEvent("usedFunc", "address", "\u901a\u8baf\u5f55-\u67e5\u770b\u540d\u7247", "address_view_card", null);
        }
        Intent intent = new Intent(activity, ActivityAttributeCardFriend.class);
        intent.putExtra("id", userId);
        intent.putExtra("fromchat", fromChat);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Delegates with empty work number and post name. The post line then falls back to "" when the
     * server sends no postName.
     */
    public static void toUserCardFriend(Context context, int userId, boolean fromChat) {
        toUserCardFriend(context, userId, fromChat, "", "");
    }

    /**
     * The work number is stored under the "workStatus" key and shown in the work status view.
     * Because this starts the card with startActivity, the caller gets no delete result.
     */
    public static void toUserCardFriend(Context context, int userId, boolean fromChat, String workNumber, String postName) {
        if (!fromChat) {
            UseDataHelper.getInstance().onEvent("usedFunc", "address", "\u901a\u8baf\u5f55-\u67e5\u770b\u540d\u7247", "address_view_card", null);
        }
        Intent intent = new Intent(context, ActivityAttributeCardFriend.class);
        intent.putExtra("id", userId);
        intent.putExtra("fromchat", fromChat);
        intent.putExtra("workStatus", workNumber);
        intent.putExtra("postName", postName);
        context.startActivity(intent);
    }

    ImageView back;
    ImageView toZCode;
    ImageView userOrgPhoto;
    ImageView remarkArrow;
    ImageView avatar;
    ImageView friend_set;
    TextView name;
    TextView account;
    TextView phoneNum;
    TextView email;
    TextView city;
    TextView chat;
    TextView addDelete;
    TextView rootOrgName;
    TextView org_name;
    TextView remarkName;
    LinearLayout layoutBottom;
    LinearLayout mLayoutMore;
    View root_layout;
    TextView call_phone;
    View setRemarkName;
    View chatLayout;
    private ListView listViewSet;
    private AdapterMySet adapterMySet;
    private PopupWindow popupWindow;
    private View root_view;
    /**
     * Last profile reply from getFriendInfo; null until it arrives, and it is replaced even by a
     * failed reply.
     */
    private PackSearchFriendDown friendDown;
    /**
     * Reused across menu openings and cleared each time. A click position indexes into it, and the
     * item's type picks the action.
     */
    private List<ItemMySet> dataList = new ArrayList<>();
    /**
     * Starts false and is set only by the friend check in onCreate, so toAddFriend shows the add
     * dialog if it runs before that reply.
     */
    private boolean isUserFriend = false;
    /**
     * Resolved avatar URL. It stays empty when the profile has no photo, and then tapping the
     * avatar does nothing.
     */
    private String userPhoto = "";
    private DialogStyleMy remarkNameDialog;
    TextView tv_name;
    private DialogStyleMy dialogKicOutStyleMy;
    private DialogStyleMy dialogKicOutStyleMy2;
    private EditText editCode;
    private EditText editRemark;
    TextView tv_department;
    TextView tv_job_postion;
    TextView workStatusView;
    View workstatusArrowView;
    /**
     * Post name from the launch intent, used when the server's postName is empty; may be null.
     */
    private String postName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attribute_card_friend_new);
        Intent intent = getIntent();
        String workStatus = intent.getStringExtra("workStatus");
        postName = intent.getStringExtra("postName");
        ConfigAppInfo.getInstance().setDeleteId(0);
        // Views must be looked up before anything below touches them, such as
        // workStatusView.setText. Otherwise those fields would still be null.
        initView();
        EventBus.getDefault().register(this);
        // IM results for this screen arrive in recResult until onDestroy removes the listener.
        PIMManager.getInstance().setListener(this);
        // Defaults to 0 when the extra is missing, and that 0 is then sent in both server
        // requests.
        id = intent.getIntExtra("id", 0);
        workStatusView.setText(workStatus);
        is_from_group = intent.getBooleanExtra("is_from_group", false);
        fromchat = intent.getBooleanExtra("fromchat", false);
        // The friend check must finish first because its answer chooses the search type of the
        // profile request. getFriendInfo is called only from this callback, so the profile load
        // always waits for it.
        PackIsFriendUp packIsFriendUp = new PackIsFriendUp();
        packIsFriendUp.frientUserId = id + "";
        packIsFriendUp.start(new PackIsFriendDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packBase) {
                // A null reply counts as "not a friend", and the profile is still fetched in that
                // case.
                PackIsFriendDown packIsFriendDown = (PackIsFriendDown) packBase;
                if (packIsFriendDown != null) {
                    isUserFriend = packIsFriendDown.isExists;
                } else {
                    isUserFriend = false;
                }
                getFriendInfo();
                // 是好友
                if (isUserFriend) {
                    setRemarkName.setVisibility(View.VISIBLE);
                }
                // Compares the signed-in user's id string with this id as text. For example, id 42
                // matches "42" and the card is treated as one's own: the add/chat bar is hidden
                // and the remark arrow is shown.
                if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(Integer.toString(id))) {
                    layoutBottom.setVisibility(View.GONE);
                    remarkArrow.setVisibility(View.VISIBLE);
                } else {
                    layoutBottom.setVisibility(View.VISIBLE);
                    remarkArrow.setVisibility(View.INVISIBLE);
                }
            }
        });
        friend_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopSet();
            }
        });
        call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fromchat) {
                    UseDataHelper.getInstance().onEvent("usedFunc", "address", "\u901a\u8baf\u5f55-\u67e5\u770b\u540d\u7247-\u62e8\u6253\u7535\u8bdd", "address_card_call", null);
                }
                // The permission check runs first and, when not yet granted, asks for it and
                // returns false. The first tap therefore only prompts, and the call dialog appears
                // on a later tap once granted and a phone number is loaded.
                if (requestCallPhonePermission((Activity) v.getContext()) && friendDown != null && !TextUtils.isEmpty(friendDown.userInfo.tel)) {
                    CallPhoneDialog callPhoneDialog = new CallPhoneDialog(v.getContext(), friendDown.userInfo.tel);
                    callPhoneDialog.show();
                }
            }
        });
    }


    public void initView() {
        chatLayout = findViewById(R.id.chatLayout);
        // The chat entry is hidden unless both the IM function and the IM menu flags are on.
        if (!ConfigAppInfo.getInstance().isHasImFunction() || !ConfigAppInfo.getInstance().isHasImMenu()) {
            chatLayout.setVisibility(View.GONE);
        }
        remarkName = (TextView) findViewById(R.id.remarkName);
        back = (ImageView) findViewById(R.id.back);
        avatar = (ImageView) findViewById(R.id.avatar);
        name = (TextView) findViewById(R.id.name);
        account = (TextView) findViewById(R.id.account);
        phoneNum = (TextView) findViewById(R.id.invite_num);
        email = (TextView) findViewById(R.id.txt_email);
        chat = (TextView) findViewById(R.id.chat);
        rootOrgName = (TextView) findViewById(R.id.user_in_root_name);
        city = (TextView) findViewById(R.id.city);
        friend_set = (ImageView) findViewById(R.id.friend_set);
        addDelete = (TextView) findViewById(R.id.add_delete);
        root_layout = findViewById(R.id.root_layout);
        call_phone = (TextView) findViewById(R.id.call_phone);
        setRemarkName = findViewById(R.id.layout_remark);
        toZCode = (ImageView) findViewById(R.id.my_code);
        userOrgPhoto = (ImageView) findViewById(R.id.org_icon);
        org_name = (TextView) findViewById(R.id.org_name);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_department = (TextView) findViewById(R.id.tv_department);
        tv_job_postion = (TextView) findViewById(R.id.tv_job_postion);
        layoutBottom = (LinearLayout) findViewById(R.id.add_talk_friend);
        remarkArrow = (ImageView) findViewById(R.id.remarkArrow);
        mLayoutMore = (LinearLayout) findViewById(R.id.layout_more);
        workstatusArrowView = findViewById(R.id.workstatus_arrow_view);
        workStatusView = (TextView) findViewById(R.id.tv_work_status);
        workstatusArrowView.setVisibility(View.INVISIBLE);
        // These seven views share the activity's onClick, which dispatches on the view id.
        back.setOnClickListener(this);
        chat.setOnClickListener(this);
        addDelete.setOnClickListener(this);
        toZCode.setOnClickListener(this);
        avatar.setOnClickListener(this);
        setRemarkName.setOnClickListener(this);
        mLayoutMore.setOnClickListener(this);
    }

    private void getFriendInfo() {
        PackSearchFriendUp packSearchFriendUp = new PackSearchFriendUp();
        packSearchFriendUp.frientUserId = id;
        // The only difference between the friend and non-friend profile request is this search
        // type: 2 for a friend, 1 otherwise.
        if (isUserFriend) {
            packSearchFriendUp.searchType = 2;
        } else {
            packSearchFriendUp.searchType = 1;
        }
        packSearchFriendUp.start(new PackSearchFriendDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packBase) {
                // Stored before the code check, so a failed reply still replaces friendDown. In
                // that case only a toast is shown and the card keeps its previous contents.
                friendDown = (PackSearchFriendDown) packBase;
                if (friendDown.code == 0) {
                    reflushData(friendDown.userInfo);
                } else {
                    showToast(friendDown.errStr);
                }
            }
        });
    }

    private int id;

    public void sendIdCardToUser() {
        // Nothing can be shared until the profile has loaded.
        if (friendDown == null) {
            return;
        }
        PIMMsgInfo msgInfo = new PIMMsgInfo();
        msgInfo.msg = new MsgInfo();
        // Builds a chat message whose content is a JSON object with "type" and a nested "content"
        // holding photo, display name, organisation and the user id.
        msgInfo.msg.msgType = 500;
        JSONObject object = new JSONObject();
        try {
            object.put("type", "15");
            JSONObject jsonObject = new JSONObject();
            String userName = "";
            // The viewer's remark name for this user is preferred. The plain user name is used
            // when no remark is set.
            if (!TextUtils.isEmpty(friendDown.userInfo.frientUserName)) {
                userName = friendDown.userInfo.frientUserName;
            } else {
                userName = friendDown.userInfo.userName;
            }
            jsonObject.put("userPhoto", friendDown.userInfo.userPhoto);
            jsonObject.put("frientUserName", userName);
            jsonObject.put("rootOrgName", friendDown.userInfo.orgName);
            jsonObject.put("frientUserId", id);
            object.put("content", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        msgInfo.msg.setContent(object.toString());
        // The share selection is cleared before this message becomes the share item, so
        // ActivityShare, opened with the app_share action, picks up only this card.
        ToolShareIntent.getInstance().cleanSelectItem();
        Intent intent = new Intent(this, ActivityShare.class);
        intent.setAction("app_share");
        ToolShareIntent.getInstance().setShareClickItem(msgInfo, true);
        startActivity(intent);
    }




    private void showPopSet() {
        popupWindow = new PopupWindow(this);
        popupWindow.setClippingEnabled(false);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.item_pop_my_set, null);
        root_view = dialog_view.findViewById(R.id.root_view);
        listViewSet = (ListView) dialog_view.findViewById(R.id.listViewSet);
        // Rebuilds the menu each time it opens, because the friend state may have changed since
        // the last opening.
        dataList.clear();
        // For example, a non-friend viewing someone else gets recommend, add and cancel at
        // positions 0 to 2. Tapping position 1 reads type 4 and runs toAddFriend.
        if (isUserFriend) {
            ItemMySet set0 = new ItemMySet();
            set0.itemName = getString(R.string.setReback);
            set0.type = 0;
            dataList.add(set0);
        }
        ItemMySet set1 = new ItemMySet();
        set1.itemName = getString(R.string.setUserToFriend);
        set1.type = 1;
        dataList.add(set1);

        // Compares int ids here, while other self-checks compare strings. On one's own card the
        // add/delete entry is left out.
        if (id != ConfigAppInfo.getInstance().getUserId()) {
            ItemMySet cancel1 = new ItemMySet();
            // Type 4 serves both add and delete. toAddFriend chooses between them by isUserFriend,
            // and only the label differs.
            cancel1.type = 4;
            if (isUserFriend) {
                cancel1.itemName = getString(R.string.delete);
                dataList.add(cancel1);
            } else {
                cancel1.itemName = getString(R.string.be_friend);
                dataList.add(cancel1);
            }

        }

        ItemMySet cancel = new ItemMySet();
        cancel.itemName = getString(R.string.cancel);
        cancel.type = 5;
        dataList.add(cancel);

        adapterMySet = new AdapterMySet(dataList);
        listViewSet.setAdapter(adapterMySet);
        popupWindow.setContentView(dialog_view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so the full-screen window can be closed by an outside touch
        // or the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(root_layout, Gravity.BOTTOM, 0, 0);
        listViewSet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The menu closes before the chosen action opens its own dialog or screen.
                popupWindow.dismiss();
                int type = dataList.get(position).type;
                switch (type) {
                    case 0://设置备注和标签
                        setRemanrName();
                        break;
                    case 1://推荐给好友
                        sendIdCardToUser();
                        break;
                    case 4://add or delete
                        toAddFriend();
                        break;
                    case 5://取消
                        break;
                }
            }
        });
        // The window fills the screen, so a tap on its root area acts as a cancel.
        root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Stores the reply as the current card and writes id, photo and name to the user info cache
     * before redrawing. An empty postName is filled from the launch extra, which may be null or empty.
     */
    private void reflushData(ItemUserInfo userInfo) {
        userInfoCut = userInfo;
        if (TextUtils.isEmpty(userInfoCut.postName)) {
            userInfoCut.postName = postName;
        }
        ItemDbUserInfo itemDbUserInfo = new ItemDbUserInfo();
        itemDbUserInfo.user_id = userInfoCut.userId;
        itemDbUserInfo.user_icon = userInfoCut.userPhoto;
        itemDbUserInfo.user_name = userInfoCut.userName;
        ToolGetUserInfo.getInfo().setUserInfo(itemDbUserInfo.user_id + "", itemDbUserInfo);
        reflushCard();
    }

    private ItemUserInfo userInfoCut;

    private void reflushCard() {
        // With no photo, the default image is shown and userPhoto keeps its old value, so the
        // avatar tap stays inactive.
        if (TextUtils.isEmpty(userInfoCut.userPhoto)) {
            this.avatar.setImageResource(R.mipmap.default_man);
        } else {
            userPhoto = ConfigPath.getRealUrl(userInfoCut.userPhoto);
            // The reply can arrive after the activity is destroyed. Glide.with on a destroyed
            // activity throws, so drawing stops here.
            if (isDestroyed()) {
                return;
            }
            // The avatar suffix from ConfigPath is appended to the resolved URL, and the image is
            // decoded at 500 by 500.
            Glide.with(this)
                    .load(userPhoto + ConfigPath.avaEnd)
                    .placeholder(R.mipmap.default_man)
                    .override(500, 500)
                    .into(this.avatar);
        }
        this.name.setText(userInfoCut.userName);
        this.tv_name.setText(userInfoCut.userName);
        this.tv_department.setText(userInfoCut.orgName);
        // The post line uses the server value if present, otherwise the launch extra.
        this.tv_job_postion.setText(getPostName());
        this.org_name.setText(userInfoCut.rootOrgName);
        remarkName.setText(userInfoCut.frientUserName);
        // The phone, email and address rows are each hidden when empty and shown with the value
        // otherwise.
        if (TextUtils.isEmpty(userInfoCut.tel)) {
            this.phoneNum.setVisibility(View.GONE);
        } else {
            this.phoneNum.setVisibility(View.VISIBLE);
            this.phoneNum.setText(userInfoCut.tel + "");
        }
        Logger.e("Kit", "userInfoCut:::" + userInfoCut.toString());
        if (TextUtils.isEmpty(userInfoCut.email)) {
            this.email.setVisibility(View.GONE);
        } else {
            this.email.setVisibility(View.VISIBLE);
            this.email.setText(userInfoCut.email + "");
        }
        if (TextUtils.isEmpty(userInfoCut.address)) {
            this.city.setVisibility(View.GONE);
        } else {
            city.setVisibility(View.VISIBLE);
            this.city.setText(userInfoCut.address + "");
        }
        this.rootOrgName.setText(userInfoCut.rootOrgName);

        // Any exception from loading the organisation logo is swallowed, so a bad logo never stops
        // the rest of the card from drawing.
        try {
            Glide.with(this).load(ConfigPath.getRealUrl(userInfoCut.rootOrgPhoto)).error(R.drawable.ic_org_remark).
                    placeholder(R.drawable.ic_org_remark).into(userOrgPhoto);
        } catch (Exception e) {
        }
        View layoutBG = findViewById(R.id.layout_my_info_bg);
        ConfigAppInfo.getInstance().reflushInfoCard(this, layoutBG, userInfoCut, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_delete:
                toAddFriend();
                break;
            case R.id.my_code:
                ActivityZCode.toCodeAct(this, "" + id);
                break;
            case R.id.avatar:
                if (TextUtils.isEmpty(userPhoto)) {
                    return;
                }
                ActivityPhotoView.toAcitivty(this, userPhoto);
                break;
            case R.id.chat:
                if (!fromchat) {
                    UseDataHelper.getInstance().onEvent("usedFunc", "address", "\u901a\u8baf\u5f55-\u67e5\u770b\u540d\u7247-\u53d1\u9001\u6d88\u606f", "address_card_chat", null);
                }
                // Tapping chat on one's own card does nothing.
                if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(id + "")) {
                    return;
                }
                // If the chat currently tracked by ToolChatListener is with this user and has type
                // 1, this card closes before the chat opens. startChat still runs in both cases.
                if (ToolChatListener.getInstance().getChatId() == id && ToolChatListener.getInstance().getChatType() == 1) {
                    finish();
                }
                ActivityChatNew.startChat(this, id, 1);
                break;
            case R.id.layout_remark:
                /*
                此处判断是否点自己  如果为自己点击 就修改昵称
                  */
                if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(Integer.toString(id))) {
                    setRemanrName();
                } else {
                    //点别人  没反映
                }
                break;
            case R.id.layout_more:
                // One's own card opens MoreActivity. Other cards open OtherMoreActivity with the
                // loaded profile, and do nothing before it loads.
                if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(Integer.toString(id))) {
                    MoreActivity.start(this);
                    return;
                }
                if (friendDown != null) {
                    OtherMoreActivity.start(this, friendDown.userInfo);
                }
                break;
            default:
                break;
        }
    }

    public void toAddFriend() {

        // A friend gets a delete confirmation. Anyone else gets an add-request dialog with a
        // free-text field.
        if (isUserFriend) {
            View customView = LayoutInflater.from(this).inflate(R.layout.dialog_ex_info, null);
            dialogKicOutStyleMy = new DialogStyleMy(this, customView, getString(R.string.delete), getString(R.string.cancel),
                    "", new DialogListener() {
                @Override
                public void click(String postition) {
                    dialogKicOutStyleMy.dismiss();
                    // The dialog reports the label of the pressed button, so the choice is found
                    // by comparing it with the localized "delete" string.
                    if (postition.equals(getString(R.string.delete))) {
                        showProgressDialog("");
                        PackDeleteFriendUp packDeleteFriendUp = new PackDeleteFriendUp();
                        packDeleteFriendUp.frientUserId = id + "";
                        packDeleteFriendUp.start(new PackDeleteFriendDown(), new HttpRunable.HttpListener() {
                            @Override
                            public void result(PackHttpDown packBase) {
                                closeProgressDialog();
                                // The HTTP packs signal success with code 0, unlike the IM results
                                // in recResult, which use 200.
                                if (packBase.code == 0) {
                                    showToast(getString(R.string.deletefinish));
                                    Intent intent = new Intent();
                                    intent.putExtra("is_delete_result", true);
                                    // The result is set before finish so a caller that started the
                                    // card with a request code sees is_delete_result.
                                    // EventUserDelete tells other EventBus subscribers which id
                                    // was removed.
                                    setResult(Activity.RESULT_OK, intent);
                                    EventBus.getDefault().post(EventUserDelete.getInstance(id));
                                    finish();
                                } else {
                                    showToast(packBase.errStr);
                                }
                            }
                        });
                    }
                }
            });
            dialogKicOutStyleMy.setPositiveButtonColor(R.color.t_red);
            dialogKicOutStyleMy.setTitle(getString(R.string.deleteContans));
            dialogKicOutStyleMy.show();

        } else {
            View customView = LayoutInflater.from(this).inflate(R.layout.dialog_ex_code, null);
            editCode = (EditText) customView.findViewById(R.id.edit_code);
            dialogKicOutStyleMy2 = new DialogStyleMy(this, customView, getString(R.string.sure), getString(R.string.cancel),
                    "", new DialogListener() {
                @Override
                public void click(String postition) {
                    dialogKicOutStyleMy2.dismiss();
                    if (postition.equals(getString(R.string.sure))) {
                        // The trimmed text is sent as the request note even when empty.
                        String codeStr = editCode.getText().toString().trim();

                        showProgressDialog("");
                        PackAddFriendUp packAddFriendUp = new PackAddFriendUp();
                        packAddFriendUp.frientUserId = id + "";
                        packAddFriendUp.appendInfo = codeStr;
                        packAddFriendUp.start(new PackAddFriendDown(), new HttpRunable.HttpListener() {
                            @Override
                            public void result(PackHttpDown packBase) {
                                closeProgressDialog();
                                if (packBase.code == 0) {
                                    showToast(getString(R.string.addfinish));
                                    EventBus.getDefault().post(new UserApply(id + ""));
                                    // Only the button text changes after a request is sent.
                                    // isUserFriend stays false, so the menu still offers "add".
                                    addDelete.setText(getString(R.string.add_friend));
                                } else {
                                    showToast(packBase.errStr);
                                }
                            }
                        });
                    }
                }
            });
            dialogKicOutStyleMy2.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, and the listener removal pairs with setListener, so
        // neither keeps calling into a finished activity.
        EventBus.getDefault().unregister(this);
        PIMManager.getInstance().removeListener(this);
    }

    @Override
    public void recResult(int requestId, BaseResult baseResult) {
        // Dispatches IM callbacks by request id. The first two branches close the progress dialog;
        // the last does not.
        if (requestId == 12) {
            closeProgressDialog();
            if (baseResult.code == 200) {
                showToast(getString(R.string.applysuccpress));
            } else {
                // Code and message are joined with no separator. For example, 403 and "denied"
                // become "403denied" in the failure text.
                showToast(getString(R.string.applyfail, baseResult.code + baseResult.msg));
            }

        } else if (requestId == 38) {
            // On 200 this follows the same path as the HTTP delete: set the result, post
            // EventUserDelete and finish.
            FriendOperateResult result = (FriendOperateResult) baseResult;
            closeProgressDialog();
            if (result.code == 200) {
                addDelete.setText(getString(R.string.deleteFriend));
                Intent intent = new Intent();
                intent.putExtra("is_delete_result", true);
                setResult(Activity.RESULT_OK, intent);
                EventBus.getDefault().post(EventUserDelete.getInstance(id));
                finish();
            } else {
                showToast(getString(R.string.deletefail, result.code + "" + "  " + result.msg));
            }
        } else if (requestId == 39) {
            // Builds a fresh ItemUserInfo holding only name, nick and email, and passes it to
            // reflushData. The card's userId and photo are replaced by empty values, so the avatar
            // falls back to the default image.
            PIMMyUserInfo transmitter = (PIMMyUserInfo) baseResult;
            if (transmitter != null && transmitter.code == 200) {
                ItemUserInfo itemUserInfo = new ItemUserInfo();
                itemUserInfo.userName = transmitter.userInfo.name;
                itemUserInfo.nickName = transmitter.userInfo.nick;
                itemUserInfo.email = transmitter.userInfo.email;
                reflushData(itemUserInfo);
            }

        }
    }

    public void setRemanrName() {
        // The rename dialog needs a loaded profile to prefill from.
        if (userInfoCut == null) {
            return;
        }
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_ex_remark_name, null);
        editRemark = (EditText) customView.findViewById(R.id.edit_remark);
        // Prefills with the current remark name, or with the user name when there is none.
        if (!TextUtils.isEmpty(userInfoCut.frientUserName)) {
            editRemark.setText(userInfoCut.frientUserName);
        } else {
            editRemark.setText(userInfoCut.userName);
        }

        remarkNameDialog = new DialogStyleMy(this, customView, getString(R.string.sure), getString(R.string.cancel),
                "", new DialogListener() {
            @Override
            public void click(String postition) {
                if (postition.equals(getString(R.string.sure))) {
                    String codeStr = editRemark.getText().toString().trim();
                    // An empty entry keeps the dialog open with a toast. It closes only on valid
                    // input or on cancel.
                    if (TextUtils.isEmpty(codeStr)) {
                        showToast(getString(R.string.inputReback));
                    } else {
                        remarkNameDialog.dismiss();
                        changeUserMark(codeStr);
                    }
                } else {
                    remarkNameDialog.dismiss();
                }
            }
        });
        remarkNameDialog.setTitle(getString(R.string.setReback));
        remarkNameDialog.show();
    }

    public void changeUserMark(final String nickName) {
        showProgressDialog("");
        // The remark travels in this pack's frientUserName field, keyed by the viewed user's id.
        PackSetUserTopUp packSetUserTopUp = new PackSetUserTopUp();
        packSetUserTopUp.frientUserName = nickName;
        packSetUserTopUp.frientUserId = id + "";
        packSetUserTopUp.start(new PackSetUserTopDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packBase) {
                closeProgressDialog();
                if (packBase.code == 0) {
                    // On success the local copy and the user info cache both take the remark as
                    // the name. EventGetInfo is posted so other screens can refresh, and the card
                    // is redrawn.
                    userInfoCut.frientUserName = nickName;
                    ItemDbUserInfo dbUserInfo = new ItemDbUserInfo();
                    dbUserInfo.user_id = userInfoCut.userId;
                    dbUserInfo.user_name = userInfoCut.frientUserName;
                    dbUserInfo.user_icon = userInfoCut.userPhoto;
                    ToolGetUserInfo.getInfo().setUserInfo(dbUserInfo.user_id, dbUserInfo);
                    EventBus.getDefault().post(new EventGetInfo(dbUserInfo, 0));
                    reflushCard();
                } else {
                    showToast(packBase.errStr);
                }
            }
        });
    }

    private boolean requestCallPhonePermission(Activity activity) {
        // Asks with request code 10010 and returns false, so the caller skips the call dialog on
        // that tap.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 10010);
            return false;
        } else {
            return true;
        }
    }

    private String getPostName() {
        // The server's postName wins when non-empty, otherwise the launch extra is used. For
        // example, server "" and extra "Engineer" give "Engineer", and both missing give null.
        if (userInfoCut != null) {
            if (!TextUtils.isEmpty(userInfoCut.postName)) {
                return userInfoCut.postName;
            }
            return postName;
        }
        return postName;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delete(EventDelegate delegate) {

    }

    /**
     * The status bar takes the content-item background colour.
     */
    @Override
    public int getStatusBarColor() {
        return R.color.bg_content_item;
    }
}
