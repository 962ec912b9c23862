/*
 * Screen that shows whether a lock password is stored in preferences and lets the user set it,
 * change it, reset it after a server check, and pick an auto-lock delay. onResume reads the stored
 * password and shows or hides the change, forgot, tip and delay rows accordingly. onClick routes
 * every bound view to ChangeSafeLockActivity, the forgot dialog or checkBoxClicked. The five delay
 * check boxes act as one single-choice group through lastCheckBox, which initView seeds from the
 * "pin_lock_time" preference and checkBoxClicked keeps in step with that same key.
 */
package com.gardevo.activity.set_pack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ItemMainType;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.forgot_pwd.PackValidPwdDown;
import com.gardevo.util_ysy.http.http_base.HttpResult;

public class SafeLockActivity extends ActivitySubBase {
    @BindView(R.id.lock)
    ImageView checkBox;
    @BindView(R.id.layout_change) FrameLayout mLayoutChange;
    @BindView(R.id.layout_forgot) FrameLayout mLayoutForgot;
    @BindView(R.id.tipView) View tipView;
    @BindView(R.id.layout_time_set) View timeSetView;
    @BindView(R.id.lock_time) TextView lockTimeView;
    @BindView(R.id.time_alert) LinearLayout timeAlertView;

    @BindView(R.id.check_box_1) CheckBox checkBox1;
    @BindView(R.id.check_box_2) CheckBox checkBox2;
    @BindView(R.id.check_box_3) CheckBox checkBox3;
    @BindView(R.id.check_box_4) CheckBox checkBox4;
    @BindView(R.id.check_box_5) CheckBox checkBox5;

    /**
     * The delay box that is currently checked; checkBoxClicked unchecks it when another box is
     * picked, so only one box stays checked.
     */
    private CheckBox lastCheckBox;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SafeLockActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_lock);
        // Binding has to happen before initView, which reads the bound check boxes and
        // lockTimeView.
        ButterKnife.bind(this);
        setTitleLayoutBackground(getResources().getColor(R.color.bg_content_item));
        setTitleText(R.string.lockPwd);
        initView();
    }

    private void initView() {
        // Stored delays map to boxes as 0 to box 1, 5 to box 2, 10 to box 3, 20 to box 4 and 30 to
        // box 5; a stored 10, for example, checks checkBox3 and makes it lastCheckBox, and an
        // absent key falls back to 0 and the first box.
        int time = PreferencesUtil.getIntAttr("pin_lock_time", 0);
        switch (time) {
            case 0:
                checkBox1.setChecked(true);
                lastCheckBox = checkBox1;
                break;
            case 5:
                checkBox2.setChecked(true);
                lastCheckBox = checkBox2;
                break;
            case 10:
                checkBox3.setChecked(true);
                lastCheckBox = checkBox3;
                break;
            case 20:
                checkBox4.setChecked(true);
                lastCheckBox = checkBox4;
                break;
            case 30:
                checkBox5.setChecked(true);
                lastCheckBox = checkBox5;
                break;
        }
        // The summary row shows the chosen box's label text rather than the stored number.
        lockTimeView.setText(lastCheckBox.getText());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including from ChangeSafeLockActivity, so the
        // rows follow the stored password after it is set or cleared; an empty or absent string
        // counts as no password.
        boolean isSet = !TextUtils.isEmpty(getDecryptPsd());
        checkBox.setSelected(isSet);
        mLayoutChange.setVisibility(isSet ? View.VISIBLE : View.GONE);
        mLayoutForgot.setVisibility(isSet ? View.VISIBLE : View.GONE);
        tipView.setVisibility(isSet ? View.VISIBLE : View.GONE);
        timeSetView.setVisibility(isSet ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.lock,
            R.id.layout_change,
            R.id.layout_forgot,
            R.id.time_alert,
            R.id.layout_time_set,
            R.id.check_box_1,
            R.id.check_box_2,
            R.id.check_box_3,
            R.id.check_box_4,
            R.id.check_box_5
    })
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.lock:
                // Mode passed on is 0 when no password is stored and 2 when one is; the change row
                // always passes 1.
                ChangeSafeLockActivity.start(this,
                        TextUtils.isEmpty(getDecryptPsd()) ? 0 : 2);
                break;
            case R.id.layout_forgot:
                forgetClicked();
                break;
            case R.id.layout_change:
                ChangeSafeLockActivity.start(this, 1);
                break;
            case R.id.time_alert:
                // A tap on the open delay panel hides it, and a tap on the delay row shows it.
                timeAlertView.setVisibility(View.GONE);
                break;
            case R.id.layout_time_set:
                timeAlertView.setVisibility(View.VISIBLE);
                break;
            case R.id.check_box_1:
                // Each box passes its delay in the same numbers that initView maps back to boxes.
                checkBoxClicked(checkBox1, 0);
                break;
            case R.id.check_box_2:
                checkBoxClicked(checkBox2, 5);
                break;
            case R.id.check_box_3:
                checkBoxClicked(checkBox3, 10);
                break;
            case R.id.check_box_4:
                checkBoxClicked(checkBox4, 20);
                break;
            case R.id.check_box_5:
                checkBoxClicked(checkBox5, 30);
                break;
        }
    }

    private void checkBoxClicked(CheckBox checkBox, int t) {
        // Clicking the box that is already chosen returns at once, so the preference is not
        // rewritten.
        if (checkBox == lastCheckBox) return;
        // Steps run in this order: check the new box, uncheck the old one, update the label, close
        // the panel, then store the value; moving from 5 to 20 unchecks checkBox2, checks
        // checkBox4 and stores 20 under "pin_lock_time".
        checkBox.setChecked(true);
        if (lastCheckBox != null) {
            lastCheckBox.setChecked(false);
        }
        lastCheckBox = checkBox;
        lockTimeView.setText(checkBox.getText());
        timeAlertView.setVisibility(View.GONE);
        PreferencesUtil.setIntAttr("pin_lock_time", t);
    }

    /**
     * Created once on first use and then reused; validPassword dismisses it through this field.
     */
    ForgetSafeLockPsdDialog dialog;

    private void forgetClicked() {
        if (dialog == null) {
            // The dialog hands the text the user entered to validPassword.
            dialog = new ForgetSafeLockPsdDialog(this, this::validPassword);
        }
        // The isShowing check keeps show from being called on a dialog that is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    String getDecryptPsd() {
        // Whether this string is empty decides across the whole screen whether a password counts
        // as set.
        return PreferencesUtil.getStringAttr("LOCK_NUMBER_PWD");
    }

    /**
     * Dismisses the dialog first, and empty input ends there without a request. Otherwise the
     * input goes through encryptByAes with a fixed key string and is sent to validPsd. On success
     * the stored password is deleted and recreate rebuilds the screen, so onResume shows the unset
     * state; on error the server's message is shown in a toast. The progress dialog closes in both
     * callbacks.
     */
    private void validPassword(String psd) {
        try {
            dialog.dismiss();
            if (!TextUtils.isEmpty(psd)) {
                showProgressDialog("");
                psd = ItemMainType.DigestUtils.encryptByAes("AES_KEY_16_CHARS", psd);
                HttpMethods.getInstance().validPsd(psd, new HttpResult<PackValidPwdDown>() {
                    @Override
                    public void onSuccess(PackValidPwdDown model) {
                        closeProgressDialog();
                        PreferencesUtil.delKey("LOCK_NUMBER_PWD");
                        recreate();
                    }

                    @Override
                    public void onError(int code, String err) {
                        super.onError(code, err);
                        closeProgressDialog();
                        Toast.makeText(SafeLockActivity.this, err, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            // An exception thrown while encrypting or starting the request is printed, and its
            // message is shown in a toast.
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getStatusBarColor() {
        // Matches the title background colour that onCreate sets.
        return R.color.bg_content_item;
    }
}
