/*
 * Changes the signed-in user's password, given the old password that start passes in. The two
 * entry fields enable the next button only when both are filled. A click first runs validPsd on
 * the new password, then checks that the confirmation matches, and only then calls
 * HttpMethods.changePwd with the old password, the current user id and the new password. On
 * success the app closes other screens, clears the stored password and returns to the login
 * screen; on error the server's message is shown.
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
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventFinishMain;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.change_pwd.PackChangePwdDown;
import com.gardevo.util_ysy.http.change_pwd.PackChangePwdUp;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.widget.NEditText;

import org.greenrobot.eventbus.EventBus;

public class ResetPwdActivity extends ActivitySubBase implements NEditText.TextChanged {

    @BindView(R.id.edit_pwd_new)
    NEditText mEditPwdNew;
    @BindView(R.id.edit_pwd_confirm)
    NEditText mEditPwdConfirm;
    @BindView(R.id.next)
    TextView mNext;
    String oldpsw;
    /**
     * The old password travels as the oldpsw extra and is read back once in initView.
     */
    public static void start(Context context,String oldpwd) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        intent.putExtra("oldpsw",oldpwd);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        mEditPwdNew.addTextChangedListener(this);
        mEditPwdConfirm.addTextChangedListener(this);
        oldpsw = getIntent().getStringExtra("oldpsw");
    }
    @Override
    public void onEditChanged(Editable s) {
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
                // Format is checked before the match test, so a short or single-type password
                // shows the format error even when both fields agree.
                String pwd = mEditPwdNew.getText();
                if(!validPsd(pwd)) {
                    showToast(getString(R.string.pwd_format_error));
                    return;
                }
                    if (pwd.equals(mEditPwdConfirm.getText())) {
                        resetPwd();
                    } else {
                        showToast(getString(R.string.pwd_different));
                    }
                break;
        }
    }

    private void resetPwd(){
        PackChangePwdUp packup = new PackChangePwdUp();
        packup.oldpsw = oldpsw;
        // The user id is read from the user info held by ConfigAppInfo at the moment of the click.
        packup.imUserId = ConfigAppInfo.getInstance().getUserInfo().userId;
        packup.newpsw = mEditPwdNew.getText().toString();
        HttpMethods.getInstance().changePwd(new HttpResult<PackChangePwdDown>(){
            @Override
            public void onSuccess(PackChangePwdDown returnData) {
                showToast(getString(R.string.changeSucc));
                // After 200 ms this posts EventFinishMain and finishes every tracked activity
                // except this class. It then blanks the saved PJIM_PASSWORD value and opens the
                // login screen, and only after that finishes itself.
                mNext.postDelayed(() ->{
                    EventBus.getDefault().post(new EventFinishMain());
                    YsyApplication.getApplication().getMyActivityLifecycleCallbacks().finishAllExcept(ResetPwdActivity.class);
                    PreferencesUtil.setStringAttr("PJIM_PASSWORD","");
                    Intent intent = new Intent(ResetPwdActivity.this, ActivityYSYLogin.class);
                    startActivity(intent);
                    ResetPwdActivity.this.finish();
                },200);
            }
            @Override
            public void onError(int code, String message) {
                // The base handling runs first, and then the server's message is shown as a toast.
                super.onError(code, message);
                showToast(message);
            }
        },packup);
    }

    /**
     * 密码的合法验证，不得全为一类字符
     * 密码长度最少8
     */
    public static boolean validPsd(String psd) {
        // Counts only ASCII letters and digits. For example, "abcdefgh" gives isAlphabet 8, equal
        // to the length, and fails; "12345678" fails the same way on digits; "abcd1234" gives 4
        // and 4 and passes; "!!!!!!!!" counts 0 and 0 and passes. A null argument throws at
        // toCharArray.
        boolean rs = true;
        char[] infoStr = psd.toCharArray();
        int length = psd.length();
        // Anything under 8 characters fails before any counting, so "a1b2c3" is rejected here.
        if(length < 8) {
            return  false;
        }
        int isAlphabet = 0; // 字母个数
        int isDigit = 0; // 数字个数
        for(int i=0 ; i< infoStr.length;i++){
            if((infoStr[i] >='a' && infoStr[i] <='z') ||  (infoStr[i] >='A' && infoStr[i] <='Z')){
                isAlphabet++ ;
            }
            if(infoStr[i] >='0' && infoStr[i] <='9' ){
                isDigit++ ;
            }
        }
        // Characters that are neither letters nor digits count in neither total, so any input
        // containing one passes this test.
        if(isAlphabet == length || isDigit == length){
            rs = false;
        }
        return rs;
    }
}
