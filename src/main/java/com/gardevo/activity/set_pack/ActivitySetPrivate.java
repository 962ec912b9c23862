/*
 * Shows the privacy screen, where one check box controls the user's isValidate flag, kept as the
 * string "0" or "1". The box starts from the cached user info in ConfigAppInfo, and any value
 * other than "0" counts as on. Each toggle sends a PackChangeUserInfoUp request with the new
 * value. On code 0 the cached flag is updated to match; on any other code the error text is shown
 * and the box is reset to the cached value.
 */
package com.gardevo.activity.set_pack;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoDown;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

public class ActivitySetPrivate extends ActivitySubBase {
    private CheckBox openCheckInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.yinsi));
        setContentView(R.layout.activity_set_privtae);
        initVeiw();
        initEvent();
    }


    private void initEvent() {
        openCheckInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // Keeps a reference to this listener so it can be reattached after the rollback
                // below.
                final CompoundButton.OnCheckedChangeListener self = this;
                PackChangeUserInfoUp up = new PackChangeUserInfoUp();
                up.reqUserId=ConfigAppInfo.getInstance().getUserInfo().userId;
                if(isChecked){
                    up.isValidate="1";
                }else{
                    up.isValidate="0";
                }

                up.start(new PackChangeUserInfoDown(), new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown packHttpDown) {
                        if(packHttpDown.code==0){
                            showToast(getString(R.string.setConFinish));
                            // Uses the value this request sent, so the stored value matches
                            // what the server accepted.
                            if(isChecked){
                              ConfigAppInfo.getInstance().getUserInfo().isValidate="1";
                            }else{
                                ConfigAppInfo.getInstance().getUserInfo().isValidate="0";
                            }
                        }else{
                            showToast(packHttpDown.errStr);
                            // The listener is removed while the box is reset; otherwise setChecked
                            // would fire it again and send another request.
                            openCheckInfo.setOnCheckedChangeListener(null);
                            // A failed request leaves the cached flag unchanged, so it still holds
                            // the last accepted value: "0" gives unchecked, and anything else
                            // gives checked.
                            openCheckInfo.setChecked(!ConfigAppInfo.getInstance().getUserInfo().isValidate.equals("0"));
                            openCheckInfo.setOnCheckedChangeListener(self);
                        }
                    }
                });
            }
        });
    }

    private void initVeiw() {
        openCheckInfo = (CheckBox) findViewById(R.id.openCheckInfo);
        // Set before initEvent attaches the listener, so the initial state sends no request.
        if(ConfigAppInfo.getInstance().getUserInfo().isValidate.equals("0")){
            openCheckInfo.setChecked(false);
        }else{
          openCheckInfo.setChecked(true);
        }
    }
}
