/*
 * Same dialog as ChangePhoneDialog, with the same constructor and observer, but inflated from the
 * forgotten lock password layout.
 */
package com.gardevo.activity.set_pack;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.gardevo.R;

public class ForgetSafeLockPsdDialog extends ChangePhoneDialog {

    public ForgetSafeLockPsdDialog(Context context, Observer<String> observer) {
        super(context, observer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_forget_lock_psd;
    }
}
