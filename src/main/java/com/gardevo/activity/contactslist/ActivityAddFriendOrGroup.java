/*
 * One activity serves many single-field forms: adding a friend or finding a group by numeric id,
 * creating a group, inviting members, editing a group's name, nickname, introduction or notice,
 * editing the user's profile fields, and changing the password. The int extra "type" picks the
 * mode once in onCreate, which sets the title, hints and visible fields. The search button's
 * onClick then switches on the same mode to act on the trimmed text of the first field. Profile
 * edits and group creation go through HTTP packs whose listeners close the progress dialog and
 * finish on code 0. Group edits and the password change go through the PIMManager SDK and end in
 * recResult, which finishes on code 200.
 */
package com.gardevo.activity.contactslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMTribeMemOperateResult;
import com.taldalia.sdk.tribe.TribeCreateResult;
import com.taldalia.sdk.tribe.TribeOperateResult;
import com.taldalia.sdk.tribe.TribeUpdateProfile;
import com.taldalia.sdk.user.UpdateProfileResult;
import com.taldalia.sdk.util.BaseResult;
import com.gardevo.R;
import com.gardevo.activity.AddMemberActivity;
import com.gardevo.activity.activity_chat_set_detail.ActivityAttributeCardGroup;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.activity.invite.ActivityInvite;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.TribeNameChangeEvent;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoDown;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoUp;
import com.gardevo.util_ysy.http.create_team.PackCreateTeamDown;
import com.gardevo.util_ysy.http.create_team.PackCreateTeamUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.greenrobot.eventbus.EventBus;

/*
* 添加好友（作为查找默认）、查找群名、创建群\邀请加入群
* 修改密码界面
* 修改昵称等公用界面
* */
public class ActivityAddFriendOrGroup extends BaseActivity implements PIMListener, View.OnClickListener {

    /**
     * Screen modes that callers pass as the int extra "type". onCreate and onClick both switch on
     * this one value, so a mode needs a case in each to get both a title and an action.
     */
    public static final int ADD_FRIEND = 1;
    public static final int SEARCH_TRIBE = 2;
    public static final int CREATE_SENIOR_TRIBE = 3;
    public static final int CREATE_COMMON_TRIBE = 4;
    public static final int INVITE_JOIN = 5;
    public static final int TRIBE_NAME = 6;
    public static final int TRIBE_nike = 7;
    public static final int TRIBE_Intorduce = 8;
    public static final int TRIBE_notice = 9;
    public static final int NIKE = 10;
    public static final int PHONE_NUM = 11;
    public static final int EMAIL = 12;
    public static final int UPDATE_PASSWORD = 13;
    public static final int ADDRESS = 14;
    public static final int REMARK = 15;
    public static final int INVITE_REMOFE = 105;
    private InputMethodManager inputMethodManager;
    /**
     * Read once from the intent in onCreate and never changed, so every later switch in this
     * screen sees the same mode.
     */
    private int type;

    ImageView back;
    TextView title, search;
    LinearLayout titleLayout;
    EditText account;
    EditText account2;
    EditText account3;
    ImageView seePassword,seePassword2,seePassword3;
    TextView to_select_friend;

    public static String accountStr;
    /**
     * Group id from the "tid" extra, defaulting to 0 when absent. Group edits, invites and friend
     * selection send it; changeUserInfo does not use it.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        // Registered before any request can be sent, so SDK results from onClick reach recResult;
        // onDestroy removes it again.
        PIMManager.getInstance().setListener(this);
        // Must run before the switch below, which writes to the views that initView looks up.
        initView();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // An absent extra gives 0, which matches no mode, so the screen keeps the layout's own
        // title and hints.
        type = getIntent().getIntExtra("type", 0);
        String content = getIntent().getStringExtra("text");
        // Prefills the first field so an edit screen can open with the current value.
        account.setText(content);
        switch (type) {
            case ADD_FRIEND://添加好友
                title.setText(R.string.add_friend);
                account.setHint(R.string.hint_add_friend);
                break;
            case SEARCH_TRIBE://查找群名
                title.setText(R.string.add_group);
                account.setHint(R.string.hint_add_group);
                break;
            case CREATE_SENIOR_TRIBE://创建群
                title.setText(getIntent().getStringExtra("name"));
                account.setHint(R.string.hint_create_group);
                search.setText(R.string.create_group);
                // Kept in the code field and sent later as the new group's groupType; if the extra
                // is missing, this becomes null rather than the field's initial "".
                code = getIntent().getStringExtra("code");
                break;
            case INVITE_JOIN://邀请加入群
                id= getIntent().getIntExtra("tid",0);
                title.setText(R.string.invite_to_join);
                account.setHint(R.string.hint_add_friend);
                search.setText(R.string.search);
                to_select_friend.setVisibility(View.VISIBLE);
                break;

            case TRIBE_NAME: //修改群名称
                id= getIntent().getIntExtra("tid",0);
                title.setText(getString(R.string.changeTeamName));
                account.setHint(getString(R.string.hint_create_group));
                search.setText(R.string.save);
                break;
            case TRIBE_nike:
                id= getIntent().getIntExtra("tid",0);
                title.setText(getString(R.string.changeMyNameInTeam));
                account.setHint(getString(R.string.hint_nick));
                search.setText(R.string.save);
                break;
            case TRIBE_Intorduce:
                id= getIntent().getIntExtra("tid",0);
                title.setText(getString(R.string.changeTeamIntroduct));
                account.setHint(getString(R.string.inputTeamIntro));
                search.setText(R.string.save);
                break;
            case TRIBE_notice:

                id= getIntent().getIntExtra("tid",0);
                title.setText(getString(R.string.changeTeamNoti));
                account.setHint(getString(R.string.changeTeamNotiIntroduct));
                search.setText(R.string.save);
                break;
            case NIKE: //昵称

                id= getIntent().getIntExtra("tid",0);
                title.setText(getString(R.string.chageName));
                account.setHint(getString(R.string.inputName));
                search.setText(R.string.save);
                break;
            case PHONE_NUM:
                id= getIntent().getIntExtra("tid",0);
                title.setText(getString(R.string.changePhoneNumb));
                account.setHint(getString(R.string.inputchangePhoneNumb));
                // Restricts the keyboard to digits for the phone number; the server still receives
                // the text as typed.
                account.setInputType(InputType.TYPE_CLASS_NUMBER);
                search.setText(R.string.save);
                break;
            case EMAIL:
                id= getIntent().getIntExtra("tid",0);
                title.setText(getString(R.string.changeEmailText));
                account.setHint(getString(R.string.inputchangeEmailText));
                account.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                search.setText(R.string.save);
                break;

            case REMARK:
                id= getIntent().getIntExtra("tid",0);
                title.setText(getString(R.string.privateSign));
                account.setHint(getString(R.string.inputprivateSign));
                search.setText(R.string.save);
                break;
            case INVITE_REMOFE:
                id= getIntent().getIntExtra("tid",0);
                break;
            // All three fields start masked. The selected state of each eye icon means "masked",
            // which is the convention the see_password toggles in onClick rely on.
            case UPDATE_PASSWORD: //修改密码
                title.setText(getString(R.string.update_password));
                account.setHint(getString(R.string.inputoldpwd));
                account2.setHint(getString(R.string.inputnewpwd));
                account3.setHint(getString(R.string.inputnewAgainpwd));
                account2.setVisibility(View.VISIBLE);
                seePassword.setVisibility(View.VISIBLE);
                account3.setVisibility(View.VISIBLE);
                seePassword3.setVisibility(View.VISIBLE);
                seePassword2.setVisibility(View.VISIBLE);
                seePassword.setSelected(true);
                seePassword2.setSelected(true);
                seePassword3.setSelected(true);
                account.setTransformationMethod(PasswordTransformationMethod.getInstance());
                account2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                account3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                search.setText(R.string.save);
                break;
        }
        // One shared editor-action listener serves all three fields, whether or not the second and
        // third are visible.
        account.setOnEditorActionListener(textEvent);
        account2.setOnEditorActionListener(textEvent);
        account3.setOnEditorActionListener(textEvent);
    }
    /**
     * Java runs field initializers before onCreate, so code holds "" in every mode except
     * CREATE_SENIOR_TRIBE.
     */
    private String code = "";
    /**
     * Binds the views and routes every clickable one to onClick, which tells them apart by view
     * id.
     */
    public void initView() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        search = (TextView) findViewById(R.id.search);
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        account = (EditText) findViewById(R.id.account);
        account2 = (EditText) this.findViewById(R.id.account2);
        account3 = (EditText) this.findViewById(R.id.account3);
        to_select_friend = (TextView) findViewById(R.id.to_select_friend);
        seePassword = (ImageView) this.findViewById(R.id.see_password);
        seePassword2 = (ImageView) this.findViewById(R.id.see_password2);
        seePassword3 = (ImageView) this.findViewById(R.id.see_password3);
        back.setOnClickListener(this);
        search.setOnClickListener(this);
        seePassword.setOnClickListener(this);
        seePassword2.setOnClickListener(this);
        seePassword3.setOnClickListener(this);
        to_select_friend.setOnClickListener(this);
    }


    /**
     * Set only in TRIBE_NAME mode, just before the update is sent. recResult posts it on the
     * EventBus once the SDK reports success.
     */
    private TribeNameChangeEvent tribeNameChangeEvent;
    /**
     * One request object per activity. The HTTP listener reads the sent value back from it, so it
     * must not be replaced while a request is in flight.
     */
    private PackChangeUserInfoUp packChangeUserInfoUp =new PackChangeUserInfoUp();
    /**
     * Sends a single profile field for the current user over HTTP and, on success, mirrors that
     * field into the cached user info before closing the screen.
     */
    private void changeUserInfo() {

        showProgressDialog("");

        packChangeUserInfoUp.reqUserId = ConfigAppInfo.getInstance().getUserInfo().userId;

        String content = account.getText().toString().trim();
        // Only the field for the current mode is set. For example, in EMAIL mode only email gets
        // the trimmed text and the other fields keep their defaults.
        switch (type){
            case NIKE:
                packChangeUserInfoUp.userName=content;
                break;
            case PHONE_NUM:
                packChangeUserInfoUp.tel=content;
                break;
            case EMAIL:
                packChangeUserInfoUp.email=content;
                break;
            case ADDRESS:
                packChangeUserInfoUp.address=content;
                break;
            case REMARK:
                packChangeUserInfoUp.remark=content;
                break;
        }
        packChangeUserInfoUp.start(new PackChangeUserInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                closeProgressDialog();

                // A pack code of 0 means the server accepted the change. Copying the value into
                // ConfigAppInfo keeps the in-memory profile in step with it.
                if (packHttpDown.code == 0) {
                    switch (type){
                        case NIKE:
                            ConfigAppInfo.getInstance().getUserInfo().userName= packChangeUserInfoUp.userName;
                            break;
                        case PHONE_NUM:
                            ConfigAppInfo.getInstance().getUserInfo().tel= packChangeUserInfoUp.tel;
                            break;
                        case EMAIL:
                            ConfigAppInfo.getInstance().getUserInfo().email= packChangeUserInfoUp.email;
                            break;
                        case ADDRESS:
                            ConfigAppInfo.getInstance().getUserInfo().address= packChangeUserInfoUp.address;
                            break;
                        case REMARK:
                            ConfigAppInfo.getInstance().getUserInfo().remark= packChangeUserInfoUp.remark;
                            break;
                    }
                    finish();
                } else {
                    // On failure the screen stays open with the text intact, so the user can
                    // correct it and press again.
                    showToast(packHttpDown.errStr);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search://搜索、邀请、创建群、修改资料、修改密码
                // Hides the keyboard before acting, so any toast or the next screen is not covered
                // by it.
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The first field carries the main input in every mode: the id to look up, the new
                // name or text, or the old password in UPDATE_PASSWORD mode.
                String content = account.getText().toString().trim();
                // An empty or whitespace-only entry never reaches a mode's action; the else branch
                // below shows a hint instead.
                if (!TextUtils.isEmpty(content)) {
                    switch (type) {
                        case ADD_FRIEND: //添加好友
                            Intent intent = new Intent(ActivityAddFriendOrGroup.this, ActivityAttributeCardFriend.class);
                            try {
                                // Integer.valueOf rejects non-digits and values outside the int
                                // range. For example, "10086" passes, while "abc" or "99999999999"
                                // throws and shows the hint instead.
                                intent.putExtra("id", Integer.valueOf(content));
                            } catch (NumberFormatException e) {
                                Toast.makeText(ActivityAddFriendOrGroup.this, R.string.hint_add_friend, Toast.LENGTH_SHORT).show();
                                // This break leaves the inner switch, so startActivity is skipped
                                // when the id did not parse.
                                break;
                            }
                            ActivityAddFriendOrGroup.this.startActivity(intent);

                            break;
                        case SEARCH_TRIBE://查找群
                            try {
                                // Follows the same parsing rule as ADD_FRIEND, then opens the
                                // group's detail screen by its numeric id.
                                ActivityAttributeCardGroup.toGroupSet(ActivityAddFriendOrGroup.this, Integer.valueOf(content));
                            } catch (NumberFormatException e) {
                                Toast.makeText(ActivityAddFriendOrGroup.this, R.string.hint_add_group, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case CREATE_SENIOR_TRIBE://创建高级群
                            final PackCreateTeamUp packCreateTeamUp = new PackCreateTeamUp();
                            packCreateTeamUp.groupName = content;
                            // The group type comes from the "code" extra that onCreate stored for
                            // this mode.
                            packCreateTeamUp.groupType = code;
                            showProgressDialog("");
                            packCreateTeamUp.start(new PackCreateTeamDown(), new HttpRunable.HttpListener() {
                                @Override
                                public void result(PackHttpDown packHttpDown) {
                                    closeProgressDialog();
                                    final PackCreateTeamDown down = (PackCreateTeamDown) packHttpDown;
                                    // For these HTTP packs, success is code 0, unlike the SDK
                                    // results in recResult, which use 200.
                                    if (down.code == 0) {
                                        ActivityAddFriendOrGroup.this.showToast(getString(R.string.create_finish));
                                        // Opens the newly created group's detail screen using the
                                        // id returned by the server, then closes this form.
                                        ActivityAttributeCardGroup.toGroupSet(ActivityAddFriendOrGroup.this, down.groupId, true);
                                        ActivityAddFriendOrGroup.this.finish();
                                    } else {
                                        ActivityAddFriendOrGroup.this.showToast(down.errStr);
                                    }

                                }
                            });
                            break;
                        case INVITE_JOIN://邀请加入群
                            Intent i = new Intent(ActivityAddFriendOrGroup.this, AddMemberActivity.class);
                            // Hands the typed text and the group id to AddMemberActivity. This
                            // screen stays open and does not wait for a result.
                            i.putExtra("accountStr", content);
                            i.putExtra("tid", id);
                            ActivityAddFriendOrGroup.this.startActivity(i);
                            break;
                        case TRIBE_NAME://修改群名称
                            TribeUpdateProfile tribeUpdateProfile = new TribeUpdateProfile();
                            tribeUpdateProfile.setTid(id);
                            tribeUpdateProfile.setName(content);
                            // The value given to setTribeField differs per edit (2 here, 4096, 16
                            // and 8 below) and goes with the setter that carries the content.
                            tribeUpdateProfile.setTribeField(2);
                            // Built before the request because recResult receives only the SDK
                            // result, not the new name, and needs this event to broadcast it.
                            tribeNameChangeEvent=new TribeNameChangeEvent(id,content);
                            PIMManager.getInstance().getTribeService().UpdateTribeProfile(id, tribeUpdateProfile);
                            break;
                        case TRIBE_nike://修改群成员昵称
                            TribeUpdateProfile tribeUpdateNiceName = new TribeUpdateProfile();
                            tribeUpdateNiceName.setTid(id);

                            tribeUpdateNiceName.setName(content);
                            tribeUpdateNiceName.setTribeField(4096);
                            // Unlike the name change, a member nickname update posts no event, so
                            // recResult only closes the screen on success.
                            PIMManager.getInstance().getTribeService().UpdateTribeProfile(id, tribeUpdateNiceName);
                            break;
                        case TRIBE_Intorduce://修改群简介
                            TribeUpdateProfile tribeUpdateJianjie = new TribeUpdateProfile();
                            tribeUpdateJianjie.setTid(id);

                            tribeUpdateJianjie.setIntroduce(content);
                            tribeUpdateJianjie.setTribeField(16);
                            PIMManager.getInstance().getTribeService().UpdateTribeProfile(id, tribeUpdateJianjie);
                            break;
                        case TRIBE_notice://修改群公告
                            TribeUpdateProfile tribeUpdateGongao = new TribeUpdateProfile();
                            tribeUpdateGongao.setTid(id);

                            tribeUpdateGongao.setAnnouncement(content);
                            tribeUpdateGongao.setTribeField(8);
                            PIMManager.getInstance().getTribeService().UpdateTribeProfile(id, tribeUpdateGongao);
                            break;
                        case NIKE: //修改昵称
                            // Each of the five profile modes routes to changeUserInfo, which picks
                            // the field to send from type.
                            changeUserInfo();
                            break;
                        case PHONE_NUM: //修改电话号码
                            changeUserInfo();
                            break;
                        case EMAIL: //修改邮箱号
                            changeUserInfo();
                            break;
                        case ADDRESS: //修改地址
                            changeUserInfo();
                            break;
                        case REMARK: //修改备注
                            changeUserInfo();
                            break;
                        case UPDATE_PASSWORD: //修改密码
                            String pwd = account2.getText().toString().trim();
                            String pwd2 = account3.getText().toString().trim();
                            // Compares the new password with its confirmation. On a mismatch,
                            // return leaves onClick before any progress dialog or request.
                            if (!pwd2.equals(pwd)) {
                                Toast.makeText(ActivityAddFriendOrGroup.this, " 两次新密码不一致", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            showProgressDialog("");
                            // Sends the old password from the first field and the new one from the
                            // second; the outcome arrives later in recResult.
                            PIMManager.getInstance().getUserService().UpdatePwd(content, pwd);
                            break;
                    }

                } else {
                    // The empty-input hint depends on the mode: invite and group search have their
                    // own messages, and all other modes share one generic message.
                    if (type == INVITE_JOIN) {
                        Toast.makeText(ActivityAddFriendOrGroup.this, R.string.hint_invite_member, Toast.LENGTH_SHORT).show();
                    } else if (type == SEARCH_TRIBE) {
                        Toast.makeText(ActivityAddFriendOrGroup.this, R.string.hint_add_group, Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(ActivityAddFriendOrGroup.this,getString(R.string.inputNotEmpty), Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            case R.id.see_password: //旧密码
                // Selected means masked. Pressing the icon flips the state and swaps the field
                // between HideReturnsTransformationMethod, which shows plain text, and
                // PasswordTransformationMethod.
                if (seePassword.isSelected()) {
                    seePassword.setSelected(false);
                    account.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    seePassword.setSelected(true);
                    account.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.see_password2: // 新密码
                if (seePassword2.isSelected()) {
                    seePassword2.setSelected(false);
                    account2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    seePassword2.setSelected(true);
                    account2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.see_password3: // 确认新密码
                if (seePassword3.isSelected()) {
                    seePassword3.setSelected(false);
                    account3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    seePassword3.setSelected(true);
                    account3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;


            case R.id.to_select_friend://选择好友
                // Opens the friend picker for the same group id, as an alternative to typing an
                // account into the first field.
                Intent intent = new Intent(ActivityAddFriendOrGroup.this, ActivityInvite.class);
                intent.putExtra("tid",id);
                ActivityAddFriendOrGroup.this.startActivity(intent);
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate, so later SDK callbacks no longer arrive at this
        // closed screen.
        PIMManager.getInstance().removeListener(this);

    }

    @Override
    public void recResult(int i, BaseResult baseResult) {
        // Closes the progress dialog before checking the result, so it is dismissed even when
        // baseResult is null.
        if(i == 18){
            closeProgressDialog();
            if (baseResult != null) {
                if(baseResult.code == 200){
                    finish();
                }else {
                    Toast.makeText(ActivityAddFriendOrGroup.this, baseResult.msg, Toast.LENGTH_LONG).show();
                }
            }
        }else if(i == 30){
            // This branch keeps the same success rule, but it does not touch the progress dialog.
            UpdateProfileResult updateProfileResult=(UpdateProfileResult)baseResult;
            if(updateProfileResult.code == 200){
                finish();

            }else {
                Toast.makeText(ActivityAddFriendOrGroup.this, updateProfileResult.msg, Toast.LENGTH_SHORT).show();
            }
        }else if(i == 31){
            TribeOperateResult tribeOperateResult=(TribeOperateResult)baseResult;
            closeProgressDialog();
            if (tribeOperateResult != null) {
                if(tribeOperateResult.code == 200){
                    // Only non-null in TRIBE_NAME mode, so the other group edits finish without
                    // broadcasting anything.
                    if(tribeNameChangeEvent != null){
                        // Posting before finish lets screens subscribed to TribeNameChangeEvent
                        // pick up the new name for this group id.
                        EventBus.getDefault().post(tribeNameChangeEvent);


                    }
                    finish();

                }else {
                    Toast.makeText(ActivityAddFriendOrGroup.this, tribeOperateResult.msg, Toast.LENGTH_SHORT).show();
                }
            }
        }else if(i == 32){
            PIMTribeMemOperateResult memOperateResult=(PIMTribeMemOperateResult)baseResult;
            closeProgressDialog();
            if (memOperateResult != null) {
                // Success here closes the screen without any toast, unlike the group-creation
                // branch below.
                if(memOperateResult.code == 200){

                    finish();

                }else {
                    Toast.makeText(ActivityAddFriendOrGroup.this, memOperateResult.msg, Toast.LENGTH_SHORT).show();
                }
            }
        }else if(i == 23){
            TribeCreateResult tribeCreateResult=(TribeCreateResult)baseResult;
            closeProgressDialog();
            if (tribeCreateResult != null) {
                if(tribeCreateResult.code == 200){
                    // The success toast is shown before finish; Toast stays visible after the
                    // activity closes because it is not tied to this window.
                    Toast.makeText(ActivityAddFriendOrGroup.this, getString(R.string.create_succ), Toast.LENGTH_LONG).show();

                    finish();

                }else {
                    Toast.makeText(ActivityAddFriendOrGroup.this, tribeCreateResult.msg, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
