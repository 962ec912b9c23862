/*
 * Changes the account's phone number in three server steps: send an SMS code, verify it, then
 * submit the change. sendVerifyCode stores the returned sequence together with the number the code
 * went to. veriCode sends the entered code with that sequence, and on success calls toChangePhone,
 * which submits the code, the sequence, the stored number and the current number. After a
 * successful change the cached number is updated and an EventChangeUserInfo is posted. The saved
 * account and password are then cleared, other activities except ResetPwdActivity are finished,
 * and the login screen opens. The next button is enabled only while both fields have text.
 */
package com.gardevo.activity.set_pack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardevo.R;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.activity.activity_pwd.ResetPwdActivity;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.StringUtils;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventChangeUserInfo;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.forgot_pwd.PackChangePhoneDown;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyCodeDown;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyCodeUp;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyPhoneDown;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyPhoneUp;
import com.gardevo.widget.NEditText;
import com.gardevo.widget.SendCodeView;

import org.greenrobot.eventbus.EventBus;

public class ChangePhoneActivity extends ActivitySubBase implements TextWatcher {

    @BindView(R.id.edit_account)
    NEditText mEditAccount;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.btn_code)
    SendCodeView mSendView;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.current_phone_num)
    TextView mTvCurrentNum;

    public static void start(Context c) {
        Intent it = new Intent(c, ChangePhoneActivity.class);
        c.startActivity(it);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        setTitleLayoutBackground(getResources().getColor(R.color.bg_while));
        initView();
    }

    private void initView() {
        // The activity itself is the TextWatcher for both fields, so afterTextChanged runs for
        // edits to either one.
        mEditAccount.getEdit().addTextChangedListener(this);

        mEditCode.addTextChangedListener(this);
        mTvCurrentNum.setText(String.format("%s%s", getString(R.string.current_phone_num),
                ConfigAppInfo.getInstance().getUserInfo().tel));
    }

    @OnClick({R.id.btn_code, R.id.next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                if (StringUtils.isMobilPhone(ChangePhoneActivity.this, mEditAccount.getText())) {
                    // The countdown starts before the request is sent and is not stopped if the
                    // request fails.
                    mSendView.startCountdown(60);
                    sendVerifyCode();
                } else {
                    showToast(getString(R.string.input_correct_phone_num));
                }
                break;
            case R.id.next:
                // Only a code of exactly 6 characters is sent; any other length shows a prompt
                // instead.
                if (mEditCode.getText().length() == 6) {
                    veriCode();
                } else {
                    showToast(getString(R.string.input_verify_code));
                }
                break;
        }
    }

    /**
     * Set only when sendVerifyCode succeeds; it stays null until then and is overwritten by each
     * later successful send.
     */
    String sequence;

    /** The number the current sequence was issued for; submitted by toChangePhone. */
    String codePhone;

    private void sendVerifyCode() {
        PackVerifyPhoneUp up = new PackVerifyPhoneUp();
        // The number is kept with the sequence, so editing it after the code was sent does not
        // change the number submitted.
        String mPhone= mEditAccount.getEdit().getText().toString();
        up.phone = mPhone;
        HttpMethods.getInstance().sendVerifyCode(new HttpResult<PackVerifyPhoneDown>() {

            @Override
            public void onSuccess(PackVerifyPhoneDown o) {
                // Both fields are replaced together, so the latest successful send always pairs
                // its sequence with the number it was sent to.
                sequence = o.sequence;
                codePhone = mPhone;
            }
        }, up);
    }

    private void veriCode() {
        PackVerifyCodeUp up = new PackVerifyCodeUp();
        up.smsCode = mEditCode.getText().toString();
        // Sends the last stored sequence, which is null if no send has succeeded yet.
        up.sequence = sequence;
        HttpMethods.getInstance().verifyCode(new HttpResult<PackVerifyCodeDown>() {

            @Override
            public void onSuccess(PackVerifyCodeDown o) {
                // The change is submitted only after the server accepts the code.
                toChangePhone();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                showToast(errorMsg);
            }
        }, up);
    }

    private void toChangePhone() {
        // Captured now, so onSuccess caches exactly the number that was submitted, even if
        // codePhone changes while the request runs.
        String phone = codePhone;
        // The last argument is the cached current number, read before onSuccess replaces it.
        HttpMethods.getInstance().changePhone(mEditCode.getText().toString(), sequence, phone,
                ConfigAppInfo.getInstance().getUserInfo().tel, new HttpResult<PackChangePhoneDown>() {

                    @Override
                    public void onSuccess(PackChangePhoneDown o) {
                        // The cache is updated before the event is posted, so handlers of
                        // EventChangeUserInfo read the new number.
                        ConfigAppInfo.getInstance().getUserInfo().tel = phone;
                        Toast.makeText(ChangePhoneActivity.this, R.string.change_phone_success, Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new EventChangeUserInfo());
                        //清空用户名 密码
                        PreferencesUtil.setStringAttr("PJIM_ACCOUNT", "");
                        // The saved account is emptied just before this call and the saved
                        // password just after it; the call itself finishes the tracked activities
                        // except ResetPwdActivity.
                        YsyApplication.getApplication().getMyActivityLifecycleCallbacks().finishAllExcept(ResetPwdActivity.class);
                        PreferencesUtil.setStringAttr("PJIM_PASSWORD", "");
                        Intent intent = new Intent(ChangePhoneActivity.this, ActivityYSYLogin.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        Toast.makeText(ChangePhoneActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only emptiness is checked here; the phone format and 6-character rules are applied on
        // click.
        if (mEditCode.length() == 0 || mEditAccount.getEdit().length() == 0) {
            mNext.setEnabled(false);
        } else {
            mNext.setEnabled(true);
        }
    }
}
