/*
 * Edits the signed-in user's remark. onCreate pre-fills the field from the cached ItemUserInfo,
 * keeps a length counter against 100 and wires the save text to change. change rejects empty or
 * unchanged text and sends a PackChangeUserInfoUp. On code 0 it writes the new remark into the
 * cache, posts EventChangeUserInfo so subscribers such as NewMyDetailActivity redraw, and
 * finishes; otherwise it shows the server's error text.
 */
package com.gardevo.activity.activity_user_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardevo.R;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.log.UserDetailRemarkClick;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventChangeUserInfo;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoDown;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoUp;

import org.greenrobot.eventbus.EventBus;

public class RemarkActivity extends ActivitySubBase {

    @BindView(R.id.edit)
    AppCompatEditText editText;
    @BindView(R.id.page)
    TextView page;

    public static void start(Context context){
        Intent intent=new Intent(context,RemarkActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_remark);
        ButterKnife.bind(this);
        setTitleText(R.string.remark_org);
        setRightText(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                change();
            }
        });
        getRight_text().setBackgroundResource(R.color.transparent);
        getRight_text().setTextColor(getResources().getColor(R.color.friend_tab_color_s));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over a fixed 100, e.g. "12/100"; the limit is only
                // displayed here, not enforced.
                page.setText(String.format("%d/%d",s.length(),100));
            }
        });
        // setText fires afterTextChanged, so the counter is correct as soon as the screen opens.
        editText.setText(ConfigAppInfo.getInstance().getUserInfo().remark);
        YsyApplication.getApplication().getOprLog().log(new UserDetailRemarkClick());
    }

    void change(){
        String remark = editText.getText().toString();
        if (TextUtils.isEmpty(remark)){
            showToast(getString(R.string.inputNotEmpty));
            return;
        }
        // A null cached remark never equals the non-empty text, so it passes this check.
        if (remark.equals(ConfigAppInfo.getInstance().getUserInfo().remark)){
            showToast(getString(R.string.content_same_error));
            return;
        }
        PackChangeUserInfoUp up=new PackChangeUserInfoUp();
        up.reqUserId= ConfigAppInfo.getInstance().getUserInfo().userId;
        up.remark=remark;
        // The cache is updated before the event is posted, so subscribers read the new remark.
        up.start(new PackChangeUserInfoDown(), down -> {
            if (down.code==0){
                ConfigAppInfo.getInstance().getUserInfo().remark=remark;
                EventBus.getDefault().post(new EventChangeUserInfo());
                finish();
            }else {
                showToast(down.errStr);
            }
        });
    }
}
