/*
 * Shows another user's profile card, chosen by the int "id" extra, and lets the viewer add or
 * delete that contact, open a chat, call, set a remark name, share the card or open a QR-code
 * screen. onCreate starts a chain: isUserFriend asks the server whether the user is a friend,
 * stores the answer, toggles the friend-only controls and then calls getFriendInfo, whose search
 * type depends on that answer. Its reply is kept in friendDown and passed to reflushData, which
 * caches a name and icon record and fills the views through reflushCard. Several actions read
 * friendDown or userInfoCut and return early or do nothing until these replies have arrived. The
 * activity registers with EventBus and as the PIMManager listener in onCreate, unregisters from
 * both in onDestroy, and posts events when a contact is deleted, applied for or renamed.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.gardevo.activity.activity_chat_set_detail.AdapterMySet;
import com.gardevo.activity.activity_chat_set_detail.ItemMySet;
import com.gardevo.activity.activity_main.mail_list.CallPhoneDialog;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.activity.activity_show_photo.PhotoViewActivity;
import com.gardevo.activity.activity_zcode.ActivityZCode;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.util_ysy.ToolGetUserInfo;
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
 * 好友属性
 */
public class AttributeCardFriendActivity extends BaseActivity implements PIMListener {

    /**
     * Starts the card for a result, so the caller can read the is_delete_result extra that is set
     * after a successful delete. When fromchat is true, the chat button finishes this card instead
     * of starting a new chat screen.
     */
    public static void toUserCardFriend(Activity activity, int friendId,boolean fromchat,int requestCode){
        Intent intent = new Intent(activity,AttributeCardFriendActivity.class);
        intent.putExtra("id",friendId);
        intent.putExtra("fromchat",fromchat);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Takes the same extras as the overload above but starts without a result, so a delete outcome
     * reaches other code only through the EventUserDelete post.
     */
    public static void toUserCardFriend(Context context, int friendId, boolean fromchat){
        Intent intent = new Intent(context,AttributeCardFriendActivity.class);
        intent.putExtra("id",friendId);
        intent.putExtra("fromchat",fromchat);
        context.startActivity(intent);
    }

    public static final String REMOVE_URL_PRE = "<R>";

    /**
     * Id of the profile being shown, read from the "id" extra, with 0 when the extra is absent. It
     * is sent as a string to the is-friend, delete, add and remark requests, and as an int to the
     * search request.
     */
    private int id;

    private boolean is_from_group = false;
    private boolean fromchat = false;

    @BindView(R.id.remarkUser)
    TextView remarkUser;

    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.add_delete)
    TextView addDelete;
    @BindView(R.id.chat)
    TextView chat;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.friend_set)
    ImageView friend_set;
    @BindView(R.id.call_phone)
    TextView call_phone;

    @BindView(R.id.toZCode)
    ImageView toZCode;

    @BindView(R.id.root_layout)
    View root_layout;

    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.city)
    TextView city;

    @BindView(R.id.rootOrgName)
    TextView rootOrgName;
    @BindView(R.id.userOrgPhoto)
    ImageView userOrgPhoto;

    @BindView(R.id.setRemarkName)
    RelativeLayout setRemarkName;


    /**
     * Confirm dialog for deleting a friend, kept in a field so its own click listener can dismiss
     * it.
     */
    private DialogStyleMy dialogKicOutStyleMy;
    /**
     * Add-friend dialog; its note is read from editCode when the confirm button is pressed.
     */
    private DialogStyleMy dialogKicOutStyleMy2;
    private EditText editCode;
    private EditText editRemark;
    /**
     * Remark-name dialog. Its listener dismisses it only after a non-empty name is entered or
     * another button is pressed.
     */
    private DialogStyleMy remarkNameDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attribute_card_friend);
        // Resets the delete id held by ConfigAppInfo to 0 each time a card opens.
        ConfigAppInfo.getInstance().setDeleteId(0);
        // Must come after setContentView so the @BindView fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Routes PIMManager results to recResult below. Both this registration and the EventBus
        // one are undone in onDestroy.
        PIMManager.getInstance().setListener(this);
        Intent intent = getIntent();
        id = intent.getIntExtra("id",0);
        is_from_group = intent.getBooleanExtra("is_from_group",false);
        fromchat = intent.getBooleanExtra("fromchat",false);

        // Starts the two-step load. The profile request is issued from inside this request's
        // callback because its search type depends on the friend flag.
        isUserFriend(id);

        friend_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopSet();
            }
        });

        call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestCallPhonePermission asks for CALL_PHONE and returns false when the
                // permission is not yet granted, so that tap only prompts; a later tap after the
                // grant opens the call dialog.
                if(requestCallPhonePermission((Activity)v.getContext())){
                    // Nothing happens until the profile reply has filled friendDown, or when the
                    // user has no phone number.
                    if(friendDown == null || TextUtils.isEmpty(friendDown.userInfo.tel)){

                    } else {
                        CallPhoneDialog dialog1 = new CallPhoneDialog(v.getContext(),friendDown.userInfo.tel);
                        dialog1.show();
                    }
                }
            }
        });
    }


    /**
     * Friend flag from the last is-friend reply. It is false until the reply arrives, and also
     * false when the reply is null. It decides the add/delete label, the chat and remark
     * visibility, the popup rows and which branch toAddFriend takes.
     */
    private boolean isUserFriend = false;
    /**
     * Asks the server whether userId is a contact of the current user, updates the friend-only
     * controls, and then chains getFriendInfo.
     */
    private void isUserFriend(int userId){
        PackIsFriendUp up = new PackIsFriendUp();
        up.frientUserId = userId + "";
        up.start(new PackIsFriendDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                PackIsFriendDown friendDown = (PackIsFriendDown) down;
                if(friendDown != null){
                    isUserFriend = friendDown.isExists;
                } else {
                    isUserFriend = false;
                }
                if(isUserFriend){
                    chat.setVisibility(View.VISIBLE);
                    addDelete.setText(getString(R.string.deleteFriend));
                } else {
                    addDelete.setText(getString(R.string.addUserToFriend));
                    chat.setVisibility(View.GONE);
                }
                // Called only after isUserFriend is set, because getFriendInfo picks searchType
                // from it.
                getFriendInfo();

                if(isUserFriend){
                    setRemarkName.setVisibility(View.VISIBLE);
                } else {
                    setRemarkName.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Latest profile search reply, null until getFriendInfo's callback runs. The call button and
     * sendIdCardToUser read userInfo fields from it.
     */
    private PackSearchFriendDown friendDown;
    private void getFriendInfo(){
        PackSearchFriendUp up = new PackSearchFriendUp();
        up.frientUserId = id;
        // Uses searchType 2 for a friend and 1 otherwise. For example, a non-friend card with id
        // 42 sends frientUserId 42 with searchType 1.
        if(isUserFriend){
            up.searchType = 2;
        } else {
            up.searchType = 1;
        }
        up.start(new PackSearchFriendDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                friendDown = (PackSearchFriendDown) down;
                // Code 0 means success for these HTTP packs. Any other code shows errStr as a
                // toast and leaves the card views unchanged, because reflushData is not called.
                if(friendDown.code == 0){
                    reflushData(friendDown.userInfo);

                } else {
                    showTaost(friendDown.errStr);
                }
            }
        });
    }

    /**
     * Builds a chat message describing this user, registers it with ToolShareIntent and opens
     * ActivityShare. It returns without doing anything until the profile reply exists.
     */
    public void sendIdCardToUser(){
        if(friendDown == null){
            return;
        }
        PIMMsgInfo msgInfo = new PIMMsgInfo();
        msgInfo.msg = new MsgInfo();
        // Message type 500, with JSON content whose "type" is "15" and whose "content" object
        // holds the photo, display name, root org name and id.
        msgInfo.msg.msgType = 500;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type","15");
            JSONObject jsonObject1 = new JSONObject();
            String userName = "";
            // The remark name (frientUserName) takes priority over the user's own name.
            // reflushData, reflushCard and setRemanrName use the same rule.
            if(!TextUtils.isEmpty(friendDown.userInfo.frientUserName)){
                userName = friendDown.userInfo.frientUserName;
            } else {
                userName = friendDown.userInfo.userName;
            }
            jsonObject1.put("userPhoto",friendDown.userInfo.userPhoto);
            jsonObject1.put("frientUserName",userName);
            jsonObject1.put("rootOrgName",friendDown.userInfo.orgName);
            jsonObject1.put("frientUserId",id);

            jsonObject.put("content",jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        msgInfo.msg.setContent(jsonObject.toString());
        ToolShareIntent.getInstance().cleanSelectItem();
        Intent intent2 = new Intent(AttributeCardFriendActivity.this,ActivityShare.class);
        intent2.setAction("app_share");
        ToolShareIntent.getInstance().setShareClickItem(msgInfo,true);
        startActivity(intent2);
    }

    private PopupWindow popupWindow;
    private View root_view;
    private ListView listViewSet;
    private AdapterMySet adapterMySet;
    /**
     * Reused by every popup: it is cleared and refilled on each showPopSet, and its item types
     * drive the click switch.
     */
    private List<ItemMySet> dataList = new ArrayList<>();

    /**
     * Builds a full-screen popup anchored to the bottom, whose rows depend on the friend flag and
     * on whether the card shows the logged-in user.
     */
    private void showPopSet(){
        popupWindow = new PopupWindow(this);
        popupWindow.setClippingEnabled(false);
        View view = LayoutInflater.from(this).inflate(R.layout.item_pop_my_set,null);

        root_view = view.findViewById(R.id.root_view);
        listViewSet = (ListView) view.findViewById(R.id.listViewSet);
        // Row type codes are 0 remark name (friends only), 1 send card, 4 delete or add, and 5
        // cancel. For a friend the rows are remark, send card, delete, cancel. For another user
        // who is not a friend they are send card, be friend, cancel.
        dataList.clear();
        if(isUserFriend) {
            ItemMySet itemAlbum = new ItemMySet();
            itemAlbum.itemName = getString(R.string.setReback);
            itemAlbum.type = 0;
            dataList.add(itemAlbum);
        }

        ItemMySet itemAlbum = new ItemMySet();
        itemAlbum.itemName = getString(R.string.setUserToFriend);
        itemAlbum.type = 1;
        dataList.add(itemAlbum);

        // Leaves out the add/delete row when the card shows the logged-in user.
        if(id != ConfigAppInfo.getInstance().getUserId()) {
            ItemMySet itemHead = new ItemMySet();
            itemHead.type = 4;
            if(isUserFriend) {
                itemHead.itemName = getString(R.string.delete);
                dataList.add(itemHead);
            } else {
                itemHead.itemName = getString(R.string.be_friend);
                dataList.add(itemHead);
            }
        }

        ItemMySet itemHead = new ItemMySet();
        itemHead.itemName = getString(R.string.cancel);
        itemHead.type = 5;
        dataList.add(itemHead);


        adapterMySet = new AdapterMySet(dataList);
        listViewSet.setAdapter(adapterMySet);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-screen size makes taps outside the list land on root_view, whose listener below
        // dismisses the popup.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(root_layout, Gravity.BOTTOM, 0, 0);

        listViewSet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // Reads the type code from dataList by position, because the row index shifts when
                // the remark row is absent.
                int itemType = dataList.get(position).type;
                switch (itemType){
                    case 4:
                        toAddFriend();
                        break;
                    case 1:
                        sendIdCardToUser();
                        break;
                    case 0://设置备注名
                        setRemanrName();
                        break;
                    // Type 5 (cancel) lands here; the popup was already dismissed above.
                    default:
                        break;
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
     * Profile currently on screen, null until a reply arrives. changeUserMark updates its
     * frientUserName in place after a rename.
     */
    private ItemUserInfo userInfoCut;
    /**
     * Stores the profile, writes a user record (id, photo, display name) to ToolGetUserInfo keyed
     * by the id as a string, and then redraws the card.
     */
    private void reflushData(ItemUserInfo userInfo){
        userInfoCut = userInfo;
        ItemDbUserInfo userInfoNew = new ItemDbUserInfo();
        userInfoNew.user_id = userInfo.userId;
        userInfoNew.user_icon = userInfo.userPhoto;
        if(!TextUtils.isEmpty(userInfo.frientUserName)){
            userInfoNew.user_name = userInfo.frientUserName;
        } else {
            userInfoNew.user_name = userInfo.userName;
        }
        ToolGetUserInfo.getInfo().setUserInfo(userInfoNew.user_id+"",userInfoNew);

        reflushCard();
    }

    private String userPhoto = "";
    /**
     * Fills the card views from userInfoCut, which must be non-null. An empty tel, email or
     * address hides that row; otherwise the row is shown with its text.
     */
    private void reflushCard(){
        // Without a photo, userPhoto keeps its previous value, which is "" unless a photo loaded
        // earlier. The avatar click checks that field.
        if(TextUtils.isEmpty(userInfoCut.userPhoto)){
            avatar.setImageResource(R.mipmap.default_man);
        } else {
            userPhoto = ConfigPath.getRealUrl(userInfoCut.userPhoto);
            // Glide rejects loads for a destroyed activity, and this can run from a late network
            // callback. Returning here also skips all of the text fields below.
            if(isDestroyed()){
                return;
            }
            // Appends the avaEnd suffix to the resolved URL, sizes the image to 500x500 and shows
            // the default avatar while it loads.
            Glide.with(AttributeCardFriendActivity.this)
                    .load(userPhoto + ConfigPath.avaEnd)
                    .placeholder(R.mipmap.default_man)
                    .override(500,500)
                    .into(avatar);
        }


        if(!TextUtils.isEmpty(userInfoCut.frientUserName)){
            name.setText(userInfoCut.frientUserName);
        } else {
            name.setText(userInfoCut.userName);
        }
        account.setText(userInfoCut.orgName);
        remarkUser.setText(""+userInfoCut.remark);
        if (TextUtils.isEmpty(userInfoCut.tel)) {
            phoneNum.setVisibility(View.GONE);
        } else {
            phoneNum.setVisibility(View.VISIBLE);
            phoneNum.setText("" + userInfoCut.tel);
        }

        if (TextUtils.isEmpty(userInfoCut.email)) {
            email.setVisibility(View.GONE);
        } else {
            email.setVisibility(View.VISIBLE);
            email.setText("" + userInfoCut.email);
        }

        if (TextUtils.isEmpty(userInfoCut.address)) {
            city.setVisibility(View.GONE);
        } else {
            city.setVisibility(View.VISIBLE);
            city.setText("" + userInfoCut.address);
        }

        rootOrgName.setText(userInfoCut.rootOrgName);

        // A second check guards the org logo load in the same way.
        if(isDestroyed()){
            return;
        }

        // Falls back to icon_user_logo when the org photo cannot be loaded.
        Glide.with(this)
                .load(ConfigPath.getRealUrl(userInfoCut.rootOrgPhoto))
                .error(R.mipmap.icon_user_logo)
                .into(userOrgPhoto);
    }

    /**
     * ButterKnife routes taps on these six views here.
     */
    @OnClick({R.id.add_delete, R.id.chat, R.id.back, R.id.toZCode, R.id.avatar, R.id.setRemarkName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_delete:
                toAddFriend();
                break;
            case R.id.chat:
                // Tapping chat on one's own card does nothing. The check compares the logged-in
                // user id with the profile id converted to a string.
                if(ConfigAppInfo.getInstance().getUserInfo().userId.equals(id + "")){

                } else {
                    // When opened from a chat, this finishes the card rather than starting another
                    // chat screen.
                    if(fromchat){
                        finish();
                    } else {
                        ActivityChatNew.startChat(this,id,1);
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.setRemarkName:
                setRemanrName();
                break;
            case R.id.toZCode:
                ActivityZCode.toCodeAct(this,id+"");
                break;
            case R.id.avatar:
                // userPhoto is set only by reflushCard when the profile has a photo, so the photo
                // viewer opens only once a URL is known.
                if(!TextUtils.isEmpty(userPhoto)){
                    PhotoViewActivity.toAcitivty(AttributeCardFriendActivity.this, userPhoto);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Both the add_delete button and popup row type 4 land here. The friend flag chooses between a
     * delete confirmation and an add request that carries a note.
     */
    public void toAddFriend(){
        if(isUserFriend){
            View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_ex_info,null);
            dialogKicOutStyleMy = new DialogStyleMy(AttributeCardFriendActivity.this, view1, getString(R.string.delete), getString(R.string.cancel), "", new DialogListener() {
                @Override
                public void click(String text) {
                    dialogKicOutStyleMy.dismiss();
                    // The listener receives the pressed button's label, so the action is chosen by
                    // comparing that text with the string resources.
                    if(text.equals(getString(R.string.delete))){
                        showProgressDialog("");
                        PackDeleteFriendUp up = new PackDeleteFriendUp();
                        up.frientUserId = id + "";
                        up.start(new PackDeleteFriendDown(), new HttpRunable.HttpListener() {
                            @Override
                            public void result(PackHttpDown down) {
                                closeProgressDialog();
                                // After a successful delete, the caller gets RESULT_OK with
                                // is_delete_result, EventUserDelete is posted for this id, and the
                                // card closes.
                                if(down.code == 0){
                                    showTaost(getString(R.string.deletefinish));
                                    Intent mIntent = new Intent();
                                    mIntent.putExtra("is_delete_result",true);
                                    setResult(RESULT_OK,mIntent);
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
            dialogKicOutStyleMy.setPositiveButtonColor(R.color.t_red);
            dialogKicOutStyleMy.setTitle(getString(R.string.deleteContans));
            dialogKicOutStyleMy.show();
        }
        else {
            View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_ex_code,null);
            editCode = (EditText) view1.findViewById(R.id.edit_code);
            dialogKicOutStyleMy2 = new DialogStyleMy(AttributeCardFriendActivity.this, view1, getString(R.string.sure), getString(R.string.cancel), "", new DialogListener() {
                @Override
                public void click(String text) {
                    dialogKicOutStyleMy2.dismiss();
                    if(text.equals(getString(R.string.sure))){
                        // The trimmed note is sent as appendInfo and may be empty.
                        String code = editCode.getText().toString().trim();
                        showProgressDialog("");
                        PackAddFriendUp up = new PackAddFriendUp();
                        up.frientUserId = id + "";
                        up.appendInfo = code;
                        up.start(new PackAddFriendDown(), new HttpRunable.HttpListener() {
                            @Override
                            public void result(PackHttpDown down) {
                                closeProgressDialog();
                                if(down.code == 0){
                                    showTaost(getString(R.string.addfinish));
                                    EventBus.getDefault().post(new UserApply(id + ""));
                                    // Only the label changes here. isUserFriend stays false, so
                                    // toAddFriend still takes the add branch on the next press.
                                    addDelete.setText(getString(R.string.add_friend));
                                } else {
                                    showTaost(down.errStr);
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
        // Undoes the registrations made in onCreate so that EventBus and PIMManager stop calling
        // into this activity.
        EventBus.getDefault().unregister(this);
        PIMManager.getInstance().removeListener(this);
    }



    /**
     * PIMManager callback, chosen by request code. Code 12 shows an apply toast, 38 handles a
     * delete result in the same way as the HTTP delete path, and 39 rebuilds a profile and redraws
     * it. Within each branch, result code 200 counts as success.
     */
    @Override
    public void recResult(int requestCode, BaseResult result) {
        if(requestCode == 12){
            closeProgressDialog();
            if(result.code == 200){
                showTaost(getString(R.string.applysuccpress));
            } else {
                // The code and message are joined with no separator; for example, code 403 with
                // msg "x" gives "403x". The delete branch below puts two spaces between them.
                showTaost(getString(R.string.applyfail,result.code+result.msg));
            }
        } else if(requestCode == 38){
            FriendOperateResult result1 = (FriendOperateResult) result;
            closeProgressDialog();
            if(result1.code == 200){
                addDelete.setText(getString(R.string.deleteFriend));
                Intent mIntent = new Intent();
                mIntent.putExtra("is_delete_result",true);
                setResult(RESULT_OK,mIntent);
                EventBus.getDefault().post(EventUserDelete.getInstance(id));
                finish();
            } else {
                showTaost(getString(R.string.deletefail,result1.code+"  "+result1.msg));
            }
        }else if(requestCode == 39){
            // Only name, nick and email are copied into the new ItemUserInfo. Its userPhoto stays
            // unset, so reflushCard shows the default avatar.
            PIMMyUserInfo userInfo = (PIMMyUserInfo) result;
            if(userInfo != null && userInfo.code == 200){
                ItemUserInfo userInfo1 = new ItemUserInfo();
                userInfo1.userName = userInfo.userInfo.name;
                userInfo1.nickName = userInfo.userInfo.nick;
                userInfo1.email = userInfo.userInfo.email;
                reflushData(userInfo1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delete(EventDelegate event){

    }

    /**
     * Opens a dialog prefilled with the current display name. It returns early until a profile has
     * loaded into userInfoCut.
     */
    public void setRemanrName(){
        if(userInfoCut == null){
            return;
        }
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_ex_remark_name,null);
        editRemark = (EditText) view1.findViewById(R.id.edit_remark);
        if(!TextUtils.isEmpty(userInfoCut.frientUserName)){
            editRemark.setText(userInfoCut.frientUserName);
        } else {
            editRemark.setText(userInfoCut.userName);
        }

        remarkNameDialog = new DialogStyleMy(this,view1, getString(R.string.sure), getString(R.string.cancel), "", new DialogListener() {
            @Override
            public void click(String text) {
                // A confirm with empty text keeps the dialog open and shows a prompt. A confirm
                // with text dismisses the dialog and saves, and any other button just dismisses
                // it.
                if(text.equals(getString(R.string.sure))){
                    final String nickName = editRemark.getText().toString().trim();
                    if(TextUtils.isEmpty(nickName)){
                        showTaost(getString(R.string.inputReback));
                    } else {
                        remarkNameDialog.dismiss();
                        changeUserMark(nickName);
                    }
                } else {
                    remarkNameDialog.dismiss();
                }
            }
        });
        remarkNameDialog.setTitle(getString(R.string.setReback));
        remarkNameDialog.show();
    }

    /**
     * Sends the new remark through PackSetUserTopUp. On code 0 it updates userInfoCut, replaces
     * the cached user record, posts EventGetInfo and redraws the card.
     */
    public void changeUserMark(final String nickName){
        showProgressDialog("");
        PackSetUserTopUp up = new PackSetUserTopUp();
        up.frientUserName = nickName;
        up.frientUserId = id + "";
        up.start(new PackSetUserTopDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                closeProgressDialog();
                if(down.code == 0){
                    userInfoCut.frientUserName = nickName;

                    ItemDbUserInfo itemDbUserInfo = new ItemDbUserInfo();
                    itemDbUserInfo.user_id = userInfoCut.userId;
                    itemDbUserInfo.user_name = userInfoCut.frientUserName;
                    itemDbUserInfo.user_icon = userInfoCut.userPhoto;
                    // The cached record for this user now carries the new remark as its name, in
                    // the same shape that reflushData writes.
                    ToolGetUserInfo.getInfo().setUserInfo(itemDbUserInfo.user_id,itemDbUserInfo);

                    // Posts the updated record with 0 as the event's second argument.
                    EventBus.getDefault().post(new EventGetInfo(itemDbUserInfo,0));
                    reflushCard();

                } else {
                    showTaost(down.errStr);
                }
            }
        });
    }

    /**
     * Returns true only when CALL_PHONE is already granted. Otherwise it requests the permission
     * with request code 10010 and returns false, so the caller skips dialing on that tap.
     */
    private boolean requestCallPhonePermission(Activity activity){
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.CALL_PHONE},10010);
            return false;
        }
        return true;
    }
}
