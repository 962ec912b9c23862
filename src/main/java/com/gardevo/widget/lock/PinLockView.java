/*
 * A PIN keypad view that works in one of four modes set by setPinLockType: create a PIN from two
 * matching entries, check the stored PIN before creating a new one, remove the stored PIN, or
 * unlock by finishing the host activity. The digit and delete buttons edit the text of
 * NumberCodeView's input view. NumberCodeView's listener receives each finished entry and
 * dispatches on mType. The PIN is kept in preferences under LOCK_NUMBER_PWD as AESUtils.encrypt
 * output, and entries are compared in that encrypted form against decryptPsd. The host context is
 * cast to Activity and BaseActivity, so it must be a BaseActivity.
 */
package com.gardevo.widget.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.gardevo.R;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventFinishMain;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.login_out.PackLoginOutDown;
import com.gardevo.util_ysy.http.login_out.PackLoginOutUp;
import com.gardevo.util_ysy.phonesystem.ToolOSUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.greenrobot.eventbus.EventBus;

public class PinLockView extends ConstraintLayout {

    /**
     * Preference key of the encrypted PIN; it is written by createPinSuccess and deleted by mode 2
     * and by the forget-link logout.
     */
    public static final String LOCK_NUMBER_PWD = "LOCK_NUMBER_PWD";

    @BindView(R.id.number0)
    View number0;
    @BindView(R.id.number1)
    View number1;
    @BindView(R.id.number2)
    View number2;
    @BindView(R.id.number3)
    View number3;
    @BindView(R.id.number4)
    View number4;
    @BindView(R.id.number5)
    View number5;
    @BindView(R.id.number6)
    View number6;
    @BindView(R.id.number7)
    View number7;
    @BindView(R.id.number8)
    View number8;
    @BindView(R.id.number9)
    View number9;
    @BindView(R.id.delete)
    View deleteView;
    @BindView(R.id.numberCodeView)
    NumberCodeView numberCodeView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.forget)
    TextView forget;

    /**
     * True while mode 0 waits for the first of its two entries; unSet, changePwd and close set it
     * back to true.
     */
    private boolean firstPasswordNow = true;

    /**
     * Read once in initView and never refreshed, so modes 1 to 3 compare against the value stored
     * when the view was built.
     */
    private String decryptPsd;

    private String firstPassword;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    View.OnClickListener numberOnclick;

    Vibrator vibrator;

    /**
     * 0: 创建密码, 1: 验证旧密码后改为创建新密码, 2: 关闭应用锁, 3: 解锁打开应用
     */
    int mType = 0;

    /**
     * Stores the mode and resets the prompt and entry state for it; modes 2 and 3 share one prompt
     * and both show the forget link. Any other value only stores mType, and onInputFinish then
     * ignores finished entries.
     */
    public void setPinLockType(int type) {
        this.mType = type;
        switch (type) {
            case 0:
                unSet();
                break;
            case 1:
                changePwd();
                break;
            case 2:
            case 3:
                close();
                break;
        }
    }

    public void initView() {
        // Inflating into this view first lets ButterKnife.bind(this) on the next line find the
        // child ids.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pin_code_view, this);
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.shape_gradient_blue);

        decryptPsd = PreferencesUtil.getStringAttr(LOCK_NUMBER_PWD);

        numberCodeView.setPasswordMode();
        numberCodeView.setShowKeyboard(false);

        numberCodeView.setOnNumberInputListener(new NumberCodeView.OnNumberInputListener() {
            @Override
            public void onInputIng() {
            }

            @Override
            public void onInputFinish(String pwd) {
                switch (mType) {
                    case 0:
                        // Example: 1234 then 1234 stores the encrypted 1234 and finishes the
                        // activity; 1234 then 5678 goes to passwordNotMatch, which restarts at the
                        // first entry.
                        if (firstPasswordNow) {
                            firstPasswordNow = false;
                            firstPassword = pwd;
                            numberCodeView.reset();
                            mTitle.setText(R.string.input_pwd_again);
                            mTip.setText("");
                        } else {
                            if (!firstPassword.equals(pwd)) {
                                passwordNotMatch();
                            } else {
                                // The PIN is saved before the activity is finished.
                                createPinSuccess(firstPassword);
                                ((BaseActivity) getContext()).showTaost(getResources().getString(R.string.changeSucc));
                                ((Activity) getContext()).finish();
                            }
                        }
                        break;
                    case 1:
                        //验证旧密码
                        String password = AESUtils.encrypt(pwd, getContext().getPackageName());

                        if (decryptPsd.equals(password)) {
                            // unSet shows the create prompt and then mType becomes 0, so the next
                            // finished entry starts the two-step creation of a new PIN.
                            unSet();
                            mType = 0;
                        } else {
                            // On a wrong PIN the entry is cleared and an error shown, and the mode
                            // stays as it was, so the next entry is checked the same way.
                            numberCodeView.reset();
                            mTip.setText(R.string.pwd_error);
                        }
                        break;
                    case 2:
                        //关闭应用锁
                        String password2 = AESUtils.encrypt(pwd, getContext().getPackageName());
                        if (decryptPsd.equals(password2)) {
                            // Deleting the key is what turns the lock off; then the screen closes.
                            PreferencesUtil.delKey(LOCK_NUMBER_PWD);
                            ((Activity) getContext()).finish();
                        } else {
                            numberCodeView.reset();
                            mTip.setText(R.string.pwd_error);
                        }
                        break;
                    case 3:
                        String password3 = AESUtils.encrypt(pwd, getContext().getPackageName());
                        // Unlocking only finishes the host activity; nothing is stored or changed.
                        if (decryptPsd.equals(password3)) {
                            ((Activity) getContext()).finish();
                        } else {
                            numberCodeView.reset();
                            mTip.setText(R.string.pwd_error);
                        }
                        break;
                }
            }
        });

        // Appends the tapped button's tag to the current input and writes it back to
        // NumberCodeView's input view. For example, input "12" and a tap on the button tagged 3
        // give "123".
        numberOnclick = view -> {
            String oldData = numberCodeView.getInputCode();
            String result = oldData + view.getTag();
            numberCodeView.getInputView().setText(result);
        };
        number0.setOnClickListener(numberOnclick);
        number1.setOnClickListener(numberOnclick);
        number2.setOnClickListener(numberOnclick);
        number3.setOnClickListener(numberOnclick);
        number4.setOnClickListener(numberOnclick);
        number5.setOnClickListener(numberOnclick);
        number6.setOnClickListener(numberOnclick);
        number7.setOnClickListener(numberOnclick);
        number8.setOnClickListener(numberOnclick);
        number9.setOnClickListener(numberOnclick);
        // Drops the last character of the input; null or empty input is left as it is.
        deleteView.setOnClickListener(view -> {
            String oldData = numberCodeView.getInputCode();
            if (oldData != null && oldData.length() > 0) {
                numberCodeView.getInputView().setText(oldData.substring(0, oldData.length() - 1));
            }
        });

        // The link is only made visible by showForget, which close calls in modes 2 and 3.
        forget.setOnClickListener(view -> forgetClick());
    }

    public void release() {
        if (numberCodeView != null) {
            numberCodeView.release();
        }
    }

    /**
     * Disables the digits and delete; the forget link stays enabled.
     */
    public void setFreeze() {
        number0.setEnabled(false);
        number1.setEnabled(false);
        number2.setEnabled(false);
        number3.setEnabled(false);
        number4.setEnabled(false);
        number5.setEnabled(false);
        number6.setEnabled(false);
        number7.setEnabled(false);
        number8.setEnabled(false);
        number9.setEnabled(false);
        deleteView.setEnabled(false);
    }

    public void setActive() {
        // Clears any partial entry and shows the create-PIN prompt before input is allowed again,
        // whatever mType is.
        unSet();
        number0.setEnabled(true);
        number1.setEnabled(true);
        number2.setEnabled(true);
        number3.setEnabled(true);
        number4.setEnabled(true);
        number5.setEnabled(true);
        number6.setEnabled(true);
        number7.setEnabled(true);
        number8.setEnabled(true);
        number9.setEnabled(true);
        deleteView.setEnabled(true);
    }

    public void showForget() {
        forget.setVisibility(VISIBLE);
    }

    /**
     * forget click
     */
    private void forgetClick() {
        loginOut((BaseActivity) getContext());
    }


    /**
     * Shows a progress dialog and sends the logout request; all of the clean-up happens in the
     * result callback.
     */
    private void loginOut(BaseActivity base) {
        base.showProgressDialog("");
        new PackLoginOutUp().start(new PackLoginOutDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                // Only a response code of 0 logs out of PIMManager and ConfigAppInfo and removes
                // the push registration.
                if (down.code == 0) {
                    PIMManager.getInstance().getClientService().Logout();
                    ConfigAppInfo.getInstance().loginOut();
                    try {
                        // Uses HMS token deletion on EMUI and removes the Xiaomi push alias (the
                        // user id) otherwise. Any exception is printed and ignored, so the
                        // navigation below still runs.
                        if (ToolOSUtil.isEMUI()) {
                            String appId = AGConnectServicesConfig.fromContext(base).getString("client/app_id");
                            String token = HmsInstanceId.getInstance(base).getToken(appId, "HCM");
                            HmsInstanceId.getInstance(base).deleteToken(appId, token);
                        } else {
                            MiPushClient.unsetAlias(base, ConfigAppInfo.getInstance().getUserInfo().userId + "", null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Whatever the code, this posts EventFinishMain, opens the login screen, clears
                // the saved "PJIM_PASSWORD" and "rem" values and the PIN, and finishes the
                // activity.
                EventBus.getDefault().post(new EventFinishMain());

                Intent intent = new Intent(base, ActivityYSYLogin.class);
                base.startActivity(intent);
                base.finish();
                PreferencesUtil.setStringAttr("PJIM_PASSWORD", "");
                PreferencesUtil.setBooleanAttr("rem", false);
                PreferencesUtil.delKey(LOCK_NUMBER_PWD);
                ((Activity) getContext()).finish();
            }
        });
    }

    private void passwordNotMatch() {
        // unSet clears mTip, so the mismatch message has to be set after it.
        unSet();
        mTip.setText(R.string.safe_lock_pwd_different);
    }

    /**
     * type 0 创建密码 成功
     *
     * @param password
     */
    private void createPinSuccess(String password) {
        // Stores the PIN encrypted with the package name as the second argument, the same call
        // modes 1 to 3 use to check entries.
        PreferencesUtil.setStringAttr(LOCK_NUMBER_PWD, AESUtils.encrypt(password, getContext().getPackageName()));
    }

    private void unSet() {
        // Returns mode 0 to its first-entry step with an empty input and the create prompt.
        firstPasswordNow = true;
        firstPassword = "";
        numberCodeView.reset();
        mTitle.setText(R.string.input_pwd);
        mTip.setText("");
    }

    /**
     * 修改密码
     */
    private void changePwd() {
        // Same reset as unSet, but the prompt asks for the old PIN.
        firstPasswordNow = true;
        firstPassword = "";
        numberCodeView.reset();
        mTitle.setText(R.string.input_old_pwd);
        mTip.setText("");
    }

    /**
     * 设置2或3时
     */
    private void close() {
        // Same reset as unSet, but with the lock-PIN prompt and the forget link shown.
        firstPasswordNow = true;
        firstPassword = "";
        numberCodeView.reset();
        mTitle.setText(R.string.input_safe_lock_pwd);
        mTip.setText("");
        showForget();
    }

}
