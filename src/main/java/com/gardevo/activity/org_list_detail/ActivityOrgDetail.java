/*
 * Shows one organisation member's profile, picked by the "id" and "code" intent extras, and offers
 * chat, phone, more-options, friend-request and remark-name actions. onCreate binds the views,
 * then initData fills the card in one of two ways: from the signed-in user's info held in
 * ConfigAppInfo, or from a PackSearchOrgInfoUp request for anyone else. initEvent then wires the
 * click handlers. The userInfo field is set only by a successful lookup, and it gates chat,
 * calling and remark editing; userPhoto feeds the avatar viewer. A successful network callback
 * updates the views, and the remark rename also updates the local user cache and EventBus
 * listeners.
 */
package com.gardevo.activity.org_list_detail;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_main.mail_list.CallPhoneDialog;
import com.gardevo.activity.activity_show_photo.ActivityPhotoView;
import com.gardevo.activity.activity_user_detail.OtherMoreActivity;
import com.gardevo.activity.activity_user_detail.RemarkActivity;
import com.gardevo.activity.set_pack.MoreActivity;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.EventGetInfo;
import com.gardevo.util_ysy.eventbus.UserApply;
import com.gardevo.util_ysy.http.add_friend.PackAddFriendDown;
import com.gardevo.util_ysy.http.add_friend.PackAddFriendUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;
import com.gardevo.util_ysy.http.search_org_detail.PackSearchOrgInfoDown;
import com.gardevo.util_ysy.http.search_org_detail.PackSearchOrgInfoUp;
import com.gardevo.util_ysy.http.set_top.PackSetUserTopDown;
import com.gardevo.util_ysy.http.set_top.PackSetUserTopUp;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import org.greenrobot.eventbus.EventBus;

public class ActivityOrgDetail extends ActivitySubBase {
    @BindView(R.id.layout_workstatus)
    LinearLayout mLayoutWorkStatus;
    @BindView(R.id.layout_more)
    LinearLayout mLayoutMore;
    @BindView(R.id.tv_work_status)
    TextView mTvWorkStatus;
    @BindView(R.id.org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_department)
    TextView mTvDepart;
    @BindView(R.id.tv_job_postion)
    TextView mTvJob;
    @BindView(R.id.remarkName)
    TextView mTvRemark;
    @BindView(R.id.call_phone)
    LinearLayout mCallPhone;
    @BindView(R.id.chat)
    LinearLayout mSendMessage;
    @BindView(R.id.add_talk_friend)
    LinearLayout mBottomLayout;

    @BindView(R.id.remarkArrow)
    ImageView remarkArrow;

    private Button left_btn;
    private Button right_btn;

    private String userId;
    private String orgCode;
    private boolean isUserFriend = false;
    /**
     * The other member's looked-up profile; it stays null on the user's own page and until the
     * lookup succeeds, and the handlers read null as not loaded.
     */
    private ItemUserInfo userInfo = null;
    /**
     * Resolved avatar URL handed to the photo viewer; it is an empty string until a profile has
     * been loaded.
     */
    private String userPhoto = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_detail);
        // Binding must come before initData and initEvent, because both dereference the @BindView
        // fields.
        ButterKnife.bind(this);
        initVeiw();
        initData();
        initEvent();
    }

    private void initVeiw() {
    }

    public void initData() {
        setTitleText(getString(R.string.personal_information));
        userId = getIntent().getStringExtra("id");
        orgCode = getIntent().getStringExtra("code");

        // Comparing with the signed-in user's id picks the branch; a missing "id" extra gives
        // null, equals returns false, and control goes to the lookup branch, which then stops at
        // the empty check.
        if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(userId)) {
            userPhoto = ConfigPath.getRealUrl(ConfigAppInfo.getInstance().getUserInfo().userPhoto);
            View cardBg = this.findViewById(R.id.layout_my_info_bg);
            // This local shadows the field, so in this branch the userInfo field stays null.
            ItemUserInfo userInfo = ConfigAppInfo.getInstance().getUserInfo();
            ConfigAppInfo.getInstance().reflushInfoCard(this, cardBg, userInfo, false);
            // On the user's own profile the bottom action area is hidden and tapping the remark
            // row opens RemarkActivity, with the arrow shown beside it.
            mBottomLayout.setVisibility(View.GONE);
            mTvOrgName.setText(userInfo.rootOrgName);
            mTvName.setText(TextUtils.isEmpty(userInfo.userName) ? userInfo.nickName : userInfo.userName);
            mTvDepart.setText(userInfo.orgName);
            mTvJob.setText(userInfo.postName);
            mTvRemark.setText(userInfo.remark);
            remarkArrow.setVisibility(View.VISIBLE);
            mTvRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RemarkActivity.start(ActivityOrgDetail.this);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space in the row.
            remarkArrow.setVisibility(View.INVISIBLE);
            //不是自己
            mBottomLayout.setVisibility(View.VISIBLE);
            // Returning here also skips the avatar click listener that is set at the end of this
            // method.
            if (TextUtils.isEmpty(userId)) return;
            //查询用户信息
            PackSearchOrgInfoUp packSearchOrgInfoUp = new PackSearchOrgInfoUp();
            // Concatenating with an empty string makes a String; a null extra becomes the text
            // "null".
            packSearchOrgInfoUp.reqUserId = "" + userId;
            packSearchOrgInfoUp.orgCode = "" + orgCode;
            packSearchOrgInfoUp.start(new PackSearchOrgInfoDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown packHttpDown) {
                    PackSearchOrgInfoDown packSearchOrgInfoDown = (PackSearchOrgInfoDown) packHttpDown;
                    // Code 0 means success; any other code shows the server's errStr and leaves
                    // the card unfilled and userInfo null.
                    if (packSearchOrgInfoDown.code == 0) {
                        userInfo = packSearchOrgInfoDown.userInfo;
                        //头像
                        userPhoto = ConfigPath.getRealUrl(userInfo.userPhoto);
                        //个人信息
                        View cardBg = findViewById(R.id.layout_my_info_bg);
                        ConfigAppInfo.getInstance().reflushInfoCard(ActivityOrgDetail.this, cardBg, userInfo, false);

                        mTvOrgName.setText(userInfo.rootOrgName);
                        mTvName.setText(TextUtils.isEmpty(userInfo.userName) ? userInfo.nickName : userInfo.userName);
                        mTvDepart.setText(userInfo.orgName);
                        mTvJob.setText(userInfo.postName);
                        // For another member the remark row shows frientUserName, the name this
                        // user gave them, not the member's own remark.
                        mTvRemark.setText(userInfo.frientUserName);
                    } else {
                        showToast(packSearchOrgInfoDown.errStr);
                    }
                }
            });
        }

        //头像查看
        ImageView userAvatar = findViewById(R.id.avatar);
        // The URL is read when the avatar is tapped, so the viewer gets whatever userPhoto holds
        // at that moment.
        userAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPhotoView.toAcitivty(ActivityOrgDetail.this, userPhoto);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen re-reads the user's own remark from ConfigAppInfo, so a value
        // changed there while away shows here; other members' remarks are left as they are.
        if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(userId)) {
            mTvRemark.setText(ConfigAppInfo.getInstance().getUserInfo().remark);
        }
    }

    private void initEvent() {
        //发消息
        mSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens only after the profile has loaded; the id must parse as an int, e.g.
                // "42" becomes 42, and a non-numeric id throws, is caught and opens nothing.
                if (!TextUtils.isEmpty(userId) && userInfo != null) {
                    try {
                        ActivityChatNew.startChat(ActivityOrgDetail.this, Integer.parseInt(userId), 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //通讯录拨打电话
        mCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If permission is missing, this tap only asks for it and returns, so the call
                // dialog appears on a later tap once it is granted.
                if (!requestCallPhonePermission((Activity) v.getContext())) {
                    return;
                }
                // No dialog is shown before the profile loads or when it has no phone number.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.tel))
                    new CallPhoneDialog(v.getContext(), userInfo.tel).show();
            }
        });

        //更多
        mLayoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Own profile goes to the settings-style MoreActivity; any other id passes
                // userInfo, which may still be null if the lookup has not succeeded.
                if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(userId)) {
                    MoreActivity.start(ActivityOrgDetail.this);
                } else {
                    OtherMoreActivity.start(ActivityOrgDetail.this, userInfo);
                }
            }
        });
    }

    private DialogStyleMy dialogKicOutStyleMy;
    private EditText editCode;

    /**
     * Builds the friend-request dialog on first use and reuses it afterwards, so editCode keeps
     * the text typed last time.
     */
    private void itemSelect() {
        if (dialogKicOutStyleMy == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ex_code, null);
            editCode = dialogView.findViewById(R.id.edit_code);

            dialogKicOutStyleMy = new DialogStyleMy(this, dialogView, getString(R.string.sure), getString(R.string.cancel), "", new DialogListener() {
                @Override
                public void click(String result) {
                    dialogKicOutStyleMy.dismiss();
                    // The dialog is dismissed before the result is checked, so both buttons close
                    // it; only the confirm label sends the request with the trimmed text as
                    // appendInfo.
                    if (result.equals(getString(R.string.sure))) {
                        String code = editCode.getText().toString().trim();
                        showProgressDialog("");
                        PackAddFriendUp packAddFriendUp = new PackAddFriendUp();
                        packAddFriendUp.frientUserId = userId;
                        packAddFriendUp.appendInfo = code;
                        packAddFriendUp.start(new PackAddFriendDown(), new HttpRunable.HttpListener() {
                            @Override
                            public void result(PackHttpDown packHttpDown) {
                                PackAddFriendDown packAddFriendDown = (PackAddFriendDown) packHttpDown;
                                closeProgressDialog();
                                if (packAddFriendDown.code == 0) {
                                    showToast(getString(R.string.applyIsSend));
                                    // A UserApply event is posted only after the server accepts
                                    // the request.
                                    EventBus.getDefault().post(new UserApply());
                                } else {
                                    showToast(packAddFriendDown.errStr);
                                }
                            }
                        });
                    }
                }
            });
            dialogKicOutStyleMy.setTitle(getString(R.string.verificationApply));
        }
        dialogKicOutStyleMy.show();
    }

    private EditText editRemark;
    private DialogStyleMy remarkNameDialog;

    /**
     * Opens a fresh remark-name dialog on every call, pre-filled with the current remark or else
     * the member's user name, and does nothing until the profile has loaded.
     */
    public void setRemanrName() {
        if (userInfo == null) {
            return;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ex_remark_name, null);
        editRemark = dialogView.findViewById(R.id.edit_remark);
        // The call row is enabled only when the loaded profile has a phone number.
        mCallPhone.setEnabled(!TextUtils.isEmpty(userInfo.tel));
        if (!TextUtils.isEmpty(userInfo.frientUserName))
            editRemark.setText(userInfo.frientUserName);
        else editRemark.setText(userInfo.userName);
        remarkNameDialog = new DialogStyleMy(this, dialogView, getString(R.string.sure), getString(R.string.cancel), "", new DialogListener() {
            @Override
            public void click(String result) {
                if (result.equals(getString(R.string.sure))) {
                    String nickName = editRemark.getText().toString().trim();
                    // Empty input shows a toast and leaves the dialog open; a non-empty name
                    // closes it and starts the server update.
                    if (TextUtils.isEmpty(nickName)) {
                        showToast(getString(R.string.inputReback));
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
     * Sends the new remark name for userId; on success it updates, in order, the in-memory
     * profile, the cached user entry, EventBus listeners and the remark text, while on failure it
     * shows errStr and changes nothing.
     */
    public void changeUserMark(final String nickName) {
        showProgressDialog("");
        PackSetUserTopUp packSetUserTopUp = new PackSetUserTopUp();
        packSetUserTopUp.frientUserName = nickName;
        packSetUserTopUp.frientUserId = "" + userId;
        packSetUserTopUp.start(new PackSetUserTopDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                closeProgressDialog();
                if (packHttpDown.code == 0) {
                    userInfo.frientUserName = nickName;
                    //数据库数据更新
                    ItemDbUserInfo itemDbUserInfo = new ItemDbUserInfo();
                    itemDbUserInfo.user_id = userId;
                    itemDbUserInfo.user_name = userInfo.frientUserName;
                    itemDbUserInfo.user_icon = userInfo.userPhoto;

                    // The cached entry pairs the remark name with the current avatar, so other
                    // screens that read the cache show the new name.
                    ToolGetUserInfo.getInfo().setUserInfo(userId, itemDbUserInfo);
                    //主UI更新
                    EventBus.getDefault().post(new EventGetInfo(itemDbUserInfo, 0));

                    mTvRemark.setText(nickName);
                } else {
                    showToast(packHttpDown.errStr);
                }
            }
        });

    }

    /**
     * 获取拨打电话权限
     */
    private boolean requestCallPhonePermission(Activity activity) {
        // Returns true only when CALL_PHONE is already granted; otherwise it starts the system
        // permission request and returns false.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 10010);
            return false;
        } else {
            //有拨打电话权限
            return true;
        }
    }

}
