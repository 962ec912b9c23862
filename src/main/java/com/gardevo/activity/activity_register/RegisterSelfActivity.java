/*
 * Collects a person's name, phone and SMS code and registers them, together with the organisation
 * name and industry code passed in by start() when the caller gave them. The code button checks
 * the phone and sends the code; the sequence in its reply is kept and later sent with the
 * registration. The next button checks name, phone and a six-character code, posts PackRegisterUp
 * behind a progress dialog, and on success finishes with the account in the result intent; errors
 * are shown as toasts and leave the screen open.
 */
package com.gardevo.activity.activity_register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.StringUtils;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyPhoneDown;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyPhoneUp;
import com.gardevo.widget.NEditText;
import com.gardevo.widget.SendCodeView;

/**
 * 注册 - 个人信息
 * <p>
 * Name, phone and the SMS code sent to it; "next" registers (with the organisation from the first
 * step, when there is one) and returns the new account as "name" and "pwd" with RESULT_OK.
 * Views are bound by RegisterSelfActivity_ViewBinding.
 */
public class RegisterSelfActivity extends ActivitySubBase {
    SendCodeView mSendView;
    TextView mNext;
    NEditText mEditName;
    NEditText mEditPhone;
    EditText mEditCode;

    /**
     * Read from the intent in onCreate; null when the intent holds no such extra.
     */
    private String orgName;
    private String industryType;
    /**
     * Set by a successful send of the code; sent with the registration.
     */
    private String sequence;

    /**
     * The caller gets the result through onActivityResult under requestCode;
     * RegisterCompanyActivity passes REQUEST_SELF.
     */
    public static void start(Activity activity, String orgName, String industryType, int requestCode) {
        Intent intent = new Intent(activity, RegisterSelfActivity.class);
        intent.putExtra("orgName", orgName);
        intent.putExtra("industryType", industryType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_self);
        ButterKnife.bind(this);
        setTitleText(R.string.register_self);
        orgName = getIntent().getStringExtra("orgName");
        industryType = getIntent().getStringExtra("industryType");
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                String phone = mEditPhone.getText().trim();
                if (StringUtils.isMobilPhone(this, phone)) {
                    // The countdown starts before the request is made, whether or not the send
                    // later succeeds.
                    mSendView.startCountdown(60);
                    sendVerifyCode(phone);
                } else {
                    showToast(getString(R.string.input_correct_phone_num));
                }
                break;
            case R.id.next:
                register();
                break;
        }
    }

    private void sendVerifyCode(String phone) {
        PackVerifyPhoneUp packVerifyPhoneUp = new PackVerifyPhoneUp();
        packVerifyPhoneUp.phone = phone;
        HttpMethods.getInstance().sendVerifyCode(new HttpResult<PackVerifyPhoneDown>() {
            @Override
            public void onSuccess(PackVerifyPhoneDown data) {
                // Overwritten by each successful send, so the registration carries the sequence of
                // the latest code; it stays null if no send succeeded.
                sequence = data.sequence;
            }

            @Override
            public void onError(int code, String erroStr) {
                super.onError(code, erroStr);
                showToast(erroStr);
            }
        }, packVerifyPhoneUp);
    }

    private void register() {
        String name = mEditName.getText().trim();
        String phone = mEditPhone.getText().trim();
        String code = mEditCode.getText().toString().trim();
        // Checks run in the order name, phone, code; the first failure shows its toast and nothing
        // is sent.
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.pleaseinputname));
            return;
        }
        if (!StringUtils.isMobilPhone(this, phone)) {
            showToast(getString(R.string.input_correct_phone_num));
            return;
        }
        // Exactly six characters after trimming are required; e.g. "12345" or "1234567" stops here
        // with a toast.
        if (code.length() != 6) {
            showToast(getString(R.string.input_verify_code));
            return;
        }
        PackRegisterUp up = new PackRegisterUp();
        up.userName = name;
        up.phone = phone;
        up.smsCode = code;
        up.sequence = sequence;
        up.orgName = orgName;
        up.industryType = industryType;
        showProgressDialog("");
        HttpMethods.getInstance().register(up, new HttpResult<PackRegisterDown>() {
            @Override
            public void onSuccess(PackRegisterDown down) {
                // The result intent carries the account under "name" and "pwd", the keys
                // RegisterCompanyActivity hands on unchanged.
                closeProgressDialog();
                Intent data = new Intent();
                data.putExtra("name", down.userCode);
                data.putExtra("pwd", down.password);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onError(int code, String erroStr) {
                // The dialog is closed on both paths, and the screen stays open so the user can
                // correct the input and try again.
                super.onError(code, erroStr);
                closeProgressDialog();
                showToast(erroStr);
            }
        });
    }
}
