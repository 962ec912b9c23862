/*
 * Shows the bound phone number and leads to the change-number screen after a password check.
 * Tapping the button opens an InputPwdDialog. Its callback dismisses the dialog, AES-encrypts the
 * entered password and sends it to validPsd. On success ChangePhoneActivity starts and this screen
 * finishes; on an error the message appears in a toast and the user stays here.
 */
package com.gardevo.activity.set_pack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ItemMainType;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.forgot_pwd.PackValidPwdDown;
import com.gardevo.util_ysy.http.http_base.HttpResult;

public class BindPhoneActivity extends ActivitySubBase {

    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.btn)
    TextView mBtn;


    /**
     * Created on the first tap and reused for later taps.
     */
    InputPwdDialog dialog;

    public static void start(Context c) {
        Intent intent = new Intent(c, BindPhoneActivity.class);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        setTitleText(R.string.bind_phone_num);
        setTitleLayoutBackground(getResources().getColor(R.color.bg_while));
        initView();
    }

    private void initView() {
        mTvPhone.setText(ConfigAppInfo.getInstance().getUserInfo().tel);
    }

    @OnClick({R.id.btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                if (dialog == null) {
                    // Any exception thrown by validPassword, including one from the encryption, is
                    // caught here and its message is shown as a toast.
                    dialog = new InputPwdDialog(BindPhoneActivity.this, s -> {
                       try{
                           validPassword(s);
                       }catch (Exception e){
                           e.printStackTrace();
                           Toast.makeText(BindPhoneActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                       }
                    });
                }
                // Keeps the same dialog from being shown twice.
                if(!dialog.isShowing())
                dialog.show();

                break;
        }
    }

    private void validPassword(String s) throws Exception {
        // The dialog is dismissed first, even for empty input; after that, empty input does
        // nothing more.
        dialog.dismiss();
        if (!TextUtils.isEmpty(s)) {
            // The progress dialog is closed in both onSuccess and onError.
            showProgressDialog("");
            String newPsd =  ItemMainType.DigestUtils.encryptByAes("YOUR_AES_KEY_16B",s);
            HttpMethods.getInstance().validPsd(newPsd, new HttpResult<PackValidPwdDown>() {
                @Override
                public void onSuccess(PackValidPwdDown down) {
                    closeProgressDialog();
                    ChangePhoneActivity.start(BindPhoneActivity.this);
                   // Finishing removes this screen, so going back from ChangePhoneActivity does
                   // not return here.
                   finish();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    super.onError(errorCode, errorMsg);
                    closeProgressDialog();
                    Toast.makeText(BindPhoneActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.bg_content_item;
    }
}
