/*
 * Lets a user prove they own a phone number before resetting the password. The send-code button
 * checks the number, starts a 60-second countdown, requests an SMS code and keeps the returned
 * sequence. The next button sends the typed 6-character code with that sequence; on success it
 * opens ForgotPwdActivity with the code, phone and sequence, then closes this screen. The activity
 * also acts as the text watcher that enables next only while both fields have text.
 */
package com.gardevo.activity.activity_login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardevo.R;
import com.gardevo.activity.activity_pwd.ForgotPwdActivity;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.StringUtils;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyCodeDown;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyCodeUp;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyPhoneDown;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyPhoneUp;
import com.gardevo.widget.NEditText;
import com.gardevo.widget.SendCodeView;

public class VerifyPhoneActivity extends ActivitySubBase implements TextWatcher {

    /**
     * Token returned by the code request. It stays null until a send succeeds, each new send
     * replaces it, and verification sends it back.
     */
    String sequence;
    @BindView(R.id.edit_account)
    NEditText mEditAccount;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.btn_code)
    SendCodeView mSendView;
    @BindView(R.id.next)
    TextView mNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        // Binding must come before initView, because initView uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The account widget's inner EditText is watched, so changes to the phone number also
        // re-check the next button.
        mEditAccount.getEdit().addTextChangedListener(this);
        mEditCode.addTextChangedListener(this);
    }

    @OnClick({R.id.btn_code, R.id.next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                if (StringUtils.isMobilPhone(this,mEditAccount.getText())) {
                    // The countdown starts before the request is sent, and it runs whatever the
                    // request's outcome.
                    mSendView.startCountdown(60);
                    sendVerifyCode();
                }else{
                    showToast(getString(R.string.input_correct_phone_num));
                }
                break;
            case R.id.next:
                // Only exactly 6 characters are submitted; for example, 5 digits show a prompt
                // instead.
                if (mEditCode.getText().length() == 6) {
                    veriCode();
                }else{
                    showToast(getString(R.string.input_verify_code));
                }
                break;
        }
    }

    /**
     * 验证码获取
     */
    private void sendVerifyCode() {
        PackVerifyPhoneUp up = new PackVerifyPhoneUp();
        up.phone = mEditAccount.getEdit().getText().toString();
        HttpMethods.getInstance().sendVerifyCode(new HttpResult<PackVerifyPhoneDown>() {
            @Override
            public void onSuccess(PackVerifyPhoneDown re) {
                sequence = re.sequence;
            }
        }, up);
    }


    private void veriCode() {
        final String phone = mEditAccount.getEdit().getText().toString();
        PackVerifyCodeUp up = new PackVerifyCodeUp();
        up.smsCode = mEditCode.getText().toString();
        // If no code request has succeeded yet, the sequence sent here is null.
        up.sequence = sequence;
        HttpMethods.getInstance().verifyCode(new HttpResult<PackVerifyCodeDown>() {

            @Override
            public void onSuccess(PackVerifyCodeDown re) {
                ForgotPwdActivity.start(VerifyPhoneActivity.this,up.smsCode,phone,sequence);
                // Finishing removes this screen, so back from the reset screen does not return
                // here.
                finish();
            }

            @Override
            public void onError(int code, String err) {
                // The base error handling runs first, then the server message is shown.
                super.onError(code, err);
                showToast(err);
            }
        }, up);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This checks only that both fields are non-empty; the 6-character rule is applied when
        // next is tapped.
        if (mEditCode.length() != 0 && mEditAccount.getEdit().length() != 0) {
            mNext.setEnabled(true);
        } else {
            mNext.setEnabled(false);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        context.startActivity(intent);
    }
}
