/*
 * Lets a logged-in user delete their account after confirming a code that is sent to their stored
 * phone number. Requesting a code starts the button's countdown and saves the sequence the server
 * returns. Submitting a six-character code first verifies it with that sequence. Only when
 * verification succeeds does the unregister call go out, carrying the same code, the sequence and
 * the user id. When that call succeeds, an event is posted on the default EventBus, the login
 * screen is started and this screen finishes.
 */
package com.gardevo.activity.activity_register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardevo.R;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.StringUtils;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventFinishMain;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyCodeDown;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyCodeUp;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyPhoneDown;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyPhoneUp;
import com.gardevo.widget.SendCodeView;

import org.greenrobot.eventbus.EventBus;

public class UnRegisterAccountActivity extends ActivitySubBase {
    @BindView(R.id.tipView)
    TextView tipView;
    @BindView(R.id.btnUnregister)
    TextView btnUnregister;

    @BindView(R.id.btn_code)
    SendCodeView mSendView;
    @BindView(R.id.edit_code)
    EditText mEditCode;

    /**
     * Read from the stored user info in onCreate; it is both the number shown masked in the tip
     * and the number the code is sent to.
     */
    String phone;
    /**
     * Set by the reply to sendVerifyCode and read by both veriCode and unregister, so it pairs the
     * typed code with the request that produced it.
     */
    String sequence;

    public static void start(Context context) {
        Intent intent = new Intent(context, UnRegisterAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.unregister_account);
        setContentView(R.layout.activity_un_register_account);
        ButterKnife.bind(this);

        phone = ConfigAppInfo.getInstance().getUserInfo().tel;
        // Only a number longer than ten characters is masked into the tip; a null or shorter one
        // leaves the tip text as the layout sets it.
        if (phone != null && phone.length() > 10) {
            // mask the fourth to sixth digits
            String afterModify = phone.substring(0, 3) + "***" + phone.substring(6);
            tipView.setText(getString(R.string.unregister_account_tip, afterModify));
        }
    }

    @OnClick({R.id.btnUnregister, R.id.btn_code})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnUnregister:
                // Exactly six characters is the only length that is sent on; any other length
                // shows a prompt and makes no request.
                if (mEditCode.getText().length() == 6)
                    veriCode();
                else
                    showToast(getString(R.string.input_verify_code));
                break;
            case R.id.btn_code:
                if (StringUtils.isMobilPhone(this, phone)) {
                    // The countdown starts before the request is sent and does not wait for its
                    // result.
                    mSendView.startCountdown(60);
                    sendVerifyCode();
                } else
                    showToast(getString(R.string.input_correct_phone_num));
                break;
        }
    }

    //==============================网络请求==================================

    //获取验证码
    private void sendVerifyCode() {
        PackVerifyPhoneUp packVerifyPhoneUp = new PackVerifyPhoneUp();
        packVerifyPhoneUp.phone = this.phone;

        HttpMethods.getInstance().sendVerifyCode(new HttpResult<PackVerifyPhoneDown>() {
            @Override
            public void onSuccess(PackVerifyPhoneDown data) {
                // Each code sent overwrites the sequence, so verification always uses the sequence
                // of the latest code.
                sequence = data.sequence;
            }
        }, packVerifyPhoneUp);
    }

    //验证验证码
    private void veriCode() {
        showProgressDialog("");
        PackVerifyCodeUp packVerifyCodeUp = new PackVerifyCodeUp();
        // The code is captured in a final local so that the success callback passes the same value
        // that was verified, even if the field changes in the meantime.
        final String smsCode = packVerifyCodeUp.smsCode = mEditCode.getText().toString();
        packVerifyCodeUp.sequence = sequence;
        HttpMethods.getInstance().verifyCode(new HttpResult<PackVerifyCodeDown>() {
            @Override
            public void onSuccess(PackVerifyCodeDown data) {
                unregister(smsCode);
            }

            @Override
            public void onError(int code, String e) {
                // After the base error handling, the server's error text is shown to the user as a
                // toast.
                super.onError(code, e);
                showToast(e);
            }
        }, packVerifyCodeUp);
    }

    //注销
    private void unregister(String code) {
        HttpMethods.getInstance().unregisterAccount(code, sequence,
                ConfigAppInfo.getInstance().getUserInfo().userId,
                new HttpResult<PackUnRegisterDown>() {
                    @Override
                    public void onSuccess(PackUnRegisterDown data) {
                        // The event is posted before the login screen starts and this screen
                        // finishes.
                        EventBus.getDefault().post(new EventFinishMain());
                        Intent intent = new Intent(UnRegisterAccountActivity.this, ActivityYSYLogin.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }
}
