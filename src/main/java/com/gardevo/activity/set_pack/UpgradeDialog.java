/*
 * Full-screen confirm dialog with a title, content text and two buttons. show fills in the texts,
 * and setCancel decides whether the dialog can be closed without choosing. A click on either
 * button closes it and passes the observer true for the sure button or false for cancel.
 */
package com.gardevo.activity.set_pack;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardevo.R;
import com.gardevo.util_ysy.Logger;
import com.gardevo.widget.FullScreenDialog;

public class UpgradeDialog extends FullScreenDialog {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.sure)
    TextView mSure;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.contentView)
    TextView contentView;
    Observer<Boolean> observer;

    public UpgradeDialog(Context context, Observer<Boolean> observer) {
        super(context);
        this.observer = observer;
    }

    public void show(String title, String content) {
        try {
            // super.show runs before the texts are set, and an exception from any of these calls
            // is caught and dropped.
            super.show();
            mTitle.setText(title);
            contentView.setText(content);
        } catch (Exception e) {
        }
    }

    public void setCancel(boolean isForce, String title) {
        mCancel.setText(title);
        Logger.e("Kit", "isForce::" + isForce);
        // When isForce is true, the cancel button is hidden and neither back press nor outside
        // taps close the dialog, which leaves the sure button as the only way out.
        mCancel.setVisibility(isForce ? View.GONE : View.VISIBLE);
        setCanceledOnTouchOutside(!isForce);
        setCancelable(!isForce);
    }

    @OnClick({R.id.sure, R.id.cancel})
    void onClick(View v) {
        // The dialog is dismissed before the observer is told, so the observer can open another
        // dialog.
        dismiss();
        if (observer != null) {
            observer.onChanged(v.getId() == R.id.sure);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_upgrade;
    }
}
