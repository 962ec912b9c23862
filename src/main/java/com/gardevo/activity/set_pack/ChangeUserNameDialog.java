/*
 * Reuses ChangePhoneDialog with a username layout and adds a text watcher that keeps the confirm
 * button enabled, and coloured friend_tab_color_s, only while the input is non-empty. show() also
 * raises the soft keyboard on the input.
 */
package com.gardevo.activity.set_pack;

import android.content.Context;
import android.text.Editable;

import androidx.lifecycle.Observer;

import com.gardevo.R;
import com.gardevo.util_ysy.SystemUtils;
import com.gardevo.widget.NEditText;

public class ChangeUserNameDialog extends ChangePhoneDialog {

    public ChangeUserNameDialog(Context context, Observer<String> observer) {
        super(context, observer);
        // Relies on mEdit and mSure already being set when super(context, observer) returns.
        mEdit.addTextChangedListener(new NEditText.TextChanged() {
            @Override
            public void onEditChanged(Editable s) {
                mSure.setEnabled(s.length() > 0);
                mSure.setTextColor(getContext().getResources().getColor(s.length() == 0 ? R.color.friend_tab_color_n : R.color.friend_tab_color_s));
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested after super.show(), once the dialog is on screen.
        SystemUtils.showSoftInputFromWindow(mEdit.getEdit());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_username;
    }
}
