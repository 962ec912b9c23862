/*
 * General message dialog with up to two buttons. show sets the title, message and button labels. A
 * tap on either button dismisses it and reports true for sure or false for cancel to the observer.
 */
package com.gardevo.activity.set_pack;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardevo.R;
import com.gardevo.widget.FullScreenDialog;

public class MsgDialog extends FullScreenDialog {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.sure)
    TextView mSure;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.contentView)
    TextView contentView;
    Observer<Boolean> observer;

    public MsgDialog(Context context, Observer<Boolean> observer) {
        super(context);
        this.observer = observer;
    }

    /**
     * A resource id of 0 hides that button with GONE, so passing 0 for cancelResId gives a
     * single-button dialog. super.show() runs first, before the views are filled.
     */
    public void show(String title, String msg, int cancelResId, int sureResId) {
        super.show();
        mTitle.setText(title);
        contentView.setText(msg);
        if (cancelResId != 0) {
            mCancel.setVisibility(View.VISIBLE);
            mCancel.setText(cancelResId);
        } else {
            mCancel.setVisibility(View.GONE);
        }
        if (sureResId != 0) {
            mSure.setVisibility(View.VISIBLE);
            mSure.setText(sureResId);
        } else {
            mSure.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.sure, R.id.cancel})
    void onClick(View v) {
        // Dismisses before notifying. With a null observer, the tap only closes the dialog.
        dismiss();
        if (observer != null) {
            observer.onChanged(v.getId() == R.id.sure);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_msg;
    }
}
