/*
 * Lets a user set a new password after a text-message check, using the code, phone and sequence
 * that start passes in. Both entry fields feed onEditChanged, which enables the next button only
 * when neither field is empty. A click compares the two entries and, if they match, sends the
 * request through HttpMethods.forgotPwd. It then shows a success toast and closes the screen.
 */
package com.gardevo.activity.activity_pwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.forgot_pwd.PackForgotPwdDown;
import com.gardevo.util_ysy.http.forgot_pwd.PackForgotPwdUp;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.widget.NEditText;

/**
 * 新密码输入
 */
public class ForgotPwdActivity extends ActivitySubBase implements NEditText.TextChanged{

    @BindView(R.id.edit_pwd_new)
    NEditText mEditPwdNew;
    @BindView(R.id.edit_pwd_confirm)
    NEditText mEditPwdConfirm;
    @BindView(R.id.next)
    TextView mNext;

    String smsCode;
    String phone;
    String sequence;
    /**
     * These extra keys must match the ones initView reads; if the activity is started another way,
     * all three values are null.
     */
    public static void start(Context context,String smsCode, String phone,String sequence) {
        Intent intent = new Intent(context, ForgotPwdActivity.class);
        intent.putExtra("smsCode",smsCode);
        intent.putExtra("phone",phone);
        intent.putExtra("sequence",sequence);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pwd);
        // Binding has to run before initView, which attaches listeners to the bound fields and
        // would otherwise hit null references.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        mEditPwdNew.addTextChangedListener(this);
        mEditPwdConfirm.addTextChangedListener(this);
        smsCode = getIntent().getStringExtra("smsCode");
        phone = getIntent().getStringExtra("phone");
        sequence = getIntent().getStringExtra("sequence");
    }
    @Override
    public void onEditChanged(Editable s) {
        // Either field being empty keeps the button disabled. For example, "abc" with an empty
        // confirm field disables it, and typing one character into the confirm field enables it.
        if (mEditPwdNew.getEdit().length() != 0 && mEditPwdConfirm.getEdit().length() != 0) {
            mNext.setEnabled(true);
        } else {
            mNext.setEnabled(false);
        }
    }

    @OnClick(R.id.next)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                    // The two texts are compared with equals, so they match only on identical
                    // content, including case and spaces.
                    if ( mEditPwdNew.getText().equals(mEditPwdConfirm.getText())) {
                        resetPwd();
                    } else {
                        showToast(getString(R.string.pwd_different));
                    }
                break;
        }
    }

    private void resetPwd(){
        PackForgotPwdUp packup = new PackForgotPwdUp();
        packup.phone = phone;
        packup.smsCode = smsCode;
        packup.sequence = sequence;
        packup.newpsw = mEditPwdNew.getText().toString();
        // Only onSuccess is overridden, so any failure is left to HttpResult's own handling.
        HttpMethods.getInstance().forgotPwd(new HttpResult<PackForgotPwdDown>(){
            @Override
            public void onSuccess(PackForgotPwdDown returnData) {
                showToast(getString(R.string.changeSucc));
                // finish is posted on the button's view to run 200 ms later instead of at once.
                mNext.postDelayed(() -> finish(),200);
            }
        },packup);
    }
}
