/*
 * Full-screen dialog with two radio buttons for gender that preselects the one matching the stored
 * user's sex code, reports a new choice to its listener as "1" or "2", and then closes itself.
 */
package com.gardevo.activity.set_pack;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.widget.FullScreenDialog;

public class SexDialog extends FullScreenDialog implements RadioGroup.OnCheckedChangeListener {
    OnSexChangedListener mOnSexChangedListener;
    @BindView(R.id.radiogroup)
    RadioGroup mGroup;
    @BindView(R.id.man)
    RadioButton mMan;
    @BindView(R.id.women)
    RadioButton mWomen;

    public SexDialog(Context context, OnSexChangedListener onSexChangedListener) {
        super(context);
        mOnSexChangedListener = onSexChangedListener;
        //配置文件读取性别
        String myGender = ConfigAppInfo.getInstance().getUserInfo().sex;
        // Only the last character is compared, so any stored value ending in "1" checks mMan, and
        // a value ending in neither digit leaves both buttons unchecked.
        if (myGender.endsWith("1")) mMan.setChecked(true);//1代表男生 2代表女生
        else if (myGender.endsWith("2")) mWomen.setChecked(true);

        // The listener is attached only after the preselection, so the initial setChecked does not
        // trigger onChanged.
        mGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sex_choose_dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.man:
                mOnSexChangedListener.onChanged(String.valueOf(1));
                break;

            case R.id.women:
                mOnSexChangedListener.onChanged(String.valueOf(2));
                break;

        }
        // Dismissal waits 200 ms so the new selection is visible before the dialog closes; it is
        // scheduled for any checked id.
        mGroup.postDelayed(() -> dismiss(), 200);
    }

    public interface OnSexChangedListener {
        void onChanged(String value);
    }
}
