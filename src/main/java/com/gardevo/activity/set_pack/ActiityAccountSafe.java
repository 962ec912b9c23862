/*
 * Runs the account and security screen, with rows for the phone number, password, lock and account
 * removal; each tap goes through onClick or its own listener to another screen or a dialog. A
 * per-user preference keyed "safe" plus userId stores the protect checkbox state, and turning it
 * off goes through the fingerprint lock screen with request code 1111. Changing the password first
 * checks the old one through ChangePhoneDialog and validPassword, then hands off to
 * ResetPwdActivity. A result for request code changePwd triggers a token check that can log the
 * user out. onCreate must set the layout before initView finds the views, and initEvent then uses
 * those views.
 */
package com.gardevo.activity.set_pack;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taldalia.sdk.ex_lib.PIMManager;
import com.gardevo.R;
import com.gardevo.activity.activity_loading.ActivityLoading;
import com.gardevo.activity.activity_pwd.ResetPwdActivity;
import com.gardevo.activity.activity_register.UnRegisterAccountTipActivity;
import com.gardevo.activity.fingerprintlock.ActiityFigerPrintLock;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ItemMainType;
import com.gardevo.util_ysy.OfflineMsgRouterUtils;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolFigerPrintLock;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventChangeUserInfo;
import com.gardevo.util_ysy.eventbus.EventFinishMain;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoDown;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoUp;
import com.gardevo.util_ysy.http.check_token.PackCheckTokenDown;
import com.gardevo.util_ysy.http.check_token.PackCheckTokenUp;
import com.gardevo.util_ysy.http.forgot_pwd.PackValidPwdDown;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActiityAccountSafe extends ActivitySubBase implements View.OnClickListener
{
    /**
     * Request code whose result makes onActivityResult run checkLoginout.
     */
    private int changePwd = 2222;
    private CheckBox protectView;
    View lockPwdChangeApp;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        setTitleText(getString(R.string.account_seurity));
        initView();
        initEvent();
        // Applies any pending offline message route, both here at creation and in onNewIntent when
        // the activity is reused with a new intent.
        OfflineMsgRouterUtils.applyRouter(this);
    }
    
    @Override protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        OfflineMsgRouterUtils.applyRouter(this);
    }
    
    /**
     * Runs on the main thread when an EventChangeUserInfo is posted and refreshes the phone label
     * from the cached user info; concatenating with "" turns a null tel into the text null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onReflushUserInfo(EventChangeUserInfo event)
    {
        ((TextView)findViewById(R.id.phoneView)).setText(
                        "" + ConfigAppInfo.getInstance().getUserInfo().tel);
    }
    
    public void initView()
    {
        lockPwdChangeApp = findViewById(R.id.lockPwdChangeApp);
        protectView = (CheckBox) findViewById(R.id.protectView);
        ((TextView)findViewById(R.id.phoneView)).setText(
                "" + ConfigAppInfo.getInstance().getUserInfo().tel);
        ((TextView)findViewById(R.id.pwdView)).setText(R.string.pwd_already_set);
        ((TextView)findViewById(R.id.savePsdLock)).setText(R.string.not_set);
        ((TextView)findViewById(R.id.pwdView)).setText(R.string.pwd_already_set);
        ((TextView)findViewById(R.id.faceView)).setText(R.string.not_set);
        ((TextView)findViewById(R.id.wechatView)).setText(R.string.not_set);
        ((TextView)findViewById(R.id.emailView)).setText(R.string.not_set);

        // Records a usage event before opening the account removal tip screen.
        findViewById(R.id.unregisterView).setOnClickListener(view -> {
            UseDataHelper.getInstance().onEvent(
                    "usedFunc",
                    "mine",
                    "设置-账号与安全-注销账号",
                    "mine_account_cancel", null);
            UnRegisterAccountTipActivity.start(this);
        });

        // These three rows send taps to onClick below, which tells them apart by view id.
        layout_my_info = (RelativeLayout) findViewById(R.id.layout_my_info);
        layout_set_pwd = (RelativeLayout) findViewById(R.id.layout_set_pwd);
        layout_often_device = (RelativeLayout) findViewById(R.id.layout_often_device);

        layout_my_info.setOnClickListener(this);
        layout_set_pwd.setOnClickListener(this);
        layout_often_device.setOnClickListener(this);

    }
    
    private void initEvent()
    {
        lockPwdChangeApp.setOnClickListener(this);
        // The key is per user (userId 42 reads safe42), so each account keeps its own setting.
        boolean saved = PreferencesUtil.getBooleanAttr("safe" + ConfigAppInfo.getInstance().getUserInfo().userId);
        protectView.setChecked(saved);

        // A CheckBox toggles its state before calling this listener, so isChecked() is already the
        // new state. Unchecking while a password lock exists opens the fingerprint lock screen
        // with set=true and waits for request 1111; without a lock it stays unchecked and false is
        // stored.
        protectView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!protectView.isChecked())
                {
                    boolean result = ToolFigerPrintLock.getInstance().hasPwdLock();
                    if (result)
                    {
                        Intent intent = new Intent(ActiityAccountSafe.this, ActiityFigerPrintLock.class);
                        intent.putExtra("set", true);
                        startActivityForResult(intent, 1111);
                    }
                    else
                    {
                        showToast(getString(R.string.cutNotPwd));
                        protectView.setChecked(false);
                        PreferencesUtil.setBooleanAttr("safe" + ConfigAppInfo.getInstance().getUserInfo().userId, false);
                    }
                }
                else
                {
                    // A check is kept and stored as true only when a password lock exists;
                    // otherwise it is reverted and false is stored.
                    if (!ToolFigerPrintLock.getInstance().hasPwdLock())
                    {
                        showToast(getString(R.string.cutNotPwd));
                        protectView.setChecked(false);
                        PreferencesUtil.setBooleanAttr("safe" + ConfigAppInfo.getInstance().getUserInfo().userId, false);
                    }
                    else
                        PreferencesUtil.setBooleanAttr("safe" + ConfigAppInfo.getInstance().getUserInfo().userId, true);
                }
            }
        });
    }
    
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the lock screen confirms the uncheck and stores false; any other result,
        // including backing out, restores the check without touching the preference.
        if (requestCode == 1111)
        {
            if (resultCode == RESULT_OK)
            {
                protectView.setChecked(false);
                PreferencesUtil.setBooleanAttr("safe" + ConfigAppInfo.getInstance().getUserInfo().userId, false);
            }
            else
                protectView.setChecked(true);
        }
        else if (requestCode == changePwd)
        {
            checkLoginout();
        }
    }
    
    /**
     * Asks the server whether the current token is still valid.
     */
    public void checkLoginout()
    {
        new PackCheckTokenUp().start(new PackCheckTokenDown(), new HttpRunable.HttpListener()
        {
            @Override public void result(PackHttpDown result)
            {
                // only an invalid token (-1) forces a logout
                if (result.code == -1)
                {
                    // Logs out of the PIM client service, posts EventFinishMain, opens
                    // ActivityLoading with check=true and finishes this screen.
                    PIMManager.getInstance().getClientService().Logout();
                    EventBus.getDefault().post(new EventFinishMain());
                    Intent intent = new Intent(YsyApplication.application.getApplicationContext(), ActivityLoading.class);
                    intent.putExtra("check", true);
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    YsyApplication.application.startActivity(intent);
                    ActiityAccountSafe.this.finish();
                }
            }
        });
    }
    
    TextView teamInformation;
    EditText editCode;
    DialogStyleMy dialogKicOutStyleMy2;
    /**
     * Created on the first password tap and reused afterwards; validPassword reads its entered
     * text after dismissing it.
     */
    ChangePhoneDialog dialog;
    RelativeLayout layout_my_info;
    RelativeLayout layout_set_pwd;
    RelativeLayout layout_often_device;

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_my_info:
                UseDataHelper.getInstance().onEvent(
                        "usedFunc",
                        "mine",
                        "设置-账号与安全-修改手机号",
                        "mine_account_number", null);
                BindPhoneActivity.start(this);
                break;
            case R.id.layout_safe:
                chagnename();
                break;
            case R.id.layout_set_pwd:
                UseDataHelper.getInstance().onEvent(
                        "usedFunc",
                        "mine",
                        "设置-账号与安全-修改密码",
                        "mine_account_password", null);
                // The callback calls validPassword only for non-empty input, and any exception it
                // throws is printed and ends the flow there. The isShowing check below keeps a
                // quick second tap from showing the dialog twice.
                if (dialog == null)
                    dialog = new ChangePhoneDialog(this, mEdit ->
                    {
                        if (!TextUtils.isEmpty(mEdit))
                        {
                            try
                            {
                                validPassword(mEdit);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });
                if (!dialog.isShowing())
                    dialog.show(R.string.input_old_pwd_before_change_pwd);
                break;
            case R.id.layout_often_device:
                LoginDeviceMgrActivity.start(this);
                break;
            case R.id.lockPwdChangeApp:
                UseDataHelper.getInstance().onEvent(
                        "usedFunc",
                        "mine",
                        "设置-账号与安全-修改安全密码锁",
                        "mine_account_lock", null);
                SafeLockActivity.start(this);
                break;
        }
    }
    
    /**
     * Opens a dialog prefilled with the current user name. The pressed button is identified by
     * comparing the returned label with the localized sure text, so only that button submits, and
     * blank input shows pleaseinputname. The cached userName changes only when the server answers
     * code 0; otherwise the server's errStr is shown.
     */
    public void chagnename()
    {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ex_code, null);
        editCode = (EditText) view.findViewById(R.id.edit_code);
        teamInformation = (TextView) view.findViewById(R.id.teamInformation);
        teamInformation.setText("");
        editCode.setText(ConfigAppInfo.getInstance().getUserInfo().userName);
        dialogKicOutStyleMy2 =
                new DialogStyleMy(this, view, getString(R.string.sure), getString(R.string.cancel), "", new DialogListener()
                {
                    @Override public void click(String text)
                    {
                        dialogKicOutStyleMy2.dismiss();
                        if (text.equals(getString(R.string.sure)))
                        {
                            final String strCode = editCode.getText().toString().trim();
                            if (!TextUtils.isEmpty(strCode))
                            {
                                PackChangeUserInfoUp up = new PackChangeUserInfoUp();
                                up.reqUserId = ConfigAppInfo.getInstance().getUserInfo().userId;
                                up.userName = strCode;
                                up.start(new PackChangeUserInfoDown(), new HttpRunable.HttpListener()
                                {
                                    @Override public void result(PackHttpDown result)
                                    {
                                        if (result.code == 0)
                                            ConfigAppInfo.getInstance().getUserInfo().userName = strCode;
                                        else
                                            showToast(result.errStr);
                                    }
                                });
                            }
                            else
                            {
                                showToast(getString(R.string.pleaseinputname));
                            }
                        }
                    }
                });
        dialogKicOutStyleMy2.show();
    }

    /**
     * Refreshes the lock label on every return, for example after SafeLockActivity, from
     * ConfigAppInfo.isSetupLockProtected().
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.savePsdLock)).setText(ConfigAppInfo.isSetupLockProtected()
                ? R.string.setup : R.string.not_set);
    }

    /**
     * Dismisses the dialog, encrypts the old password with AES through ItemMainType.DigestUtils
     * and asks the server to validate it. The progress dialog is closed in both callbacks. On
     * error the server message is shown and the screen stays open.
     */
    private void validPassword(String password) throws Exception {
        dialog.dismiss();
        if (!TextUtils.isEmpty(password)) {
            showProgressDialog("");

            String PIM_REG_TMP_AESKEY = "YOUR_AES_KEY_16B";
            String pwd = ItemMainType.DigestUtils.encryptByAes(PIM_REG_TMP_AESKEY, password);
            HttpMethods.getInstance().validPsd(pwd, new HttpResult<PackValidPwdDown>() {
                @Override
                public void onSuccess(PackValidPwdDown model) {
                    closeProgressDialog();
                    // Passes the text as entered in the dialog, not the encrypted form, to the
                    // reset screen, then closes this screen.
                    ResetPwdActivity.start(ActiityAccountSafe.this, dialog.mEdit.getText());
                    ActiityAccountSafe.this.finish();
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    closeProgressDialog();
                    Toast.makeText(ActiityAccountSafe.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
