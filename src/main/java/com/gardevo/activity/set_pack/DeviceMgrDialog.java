/*
 * Full-screen dialog for editing one text value. show(text) pre-fills the field, the sure button
 * hands the current text to the observer and closes the dialog, and cancel only dismisses. The
 * text watcher enables sure only while the field is non-empty.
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
import com.gardevo.widget.NEditText;

public class DeviceMgrDialog extends FullScreenDialog {
    @BindView(R.id.sure)
    TextView mSure;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.inputEdt)
    NEditText mEdit;
    Observer<String> observer;

    public DeviceMgrDialog(Context context, Observer<String> observer) {
        super(context);
        this.observer = observer;
        mCancel.setOnClickListener(v -> dismiss());
        mEdit.addTextChangedListener(s -> mSure.setEnabled(s.length() > 0));
    }

    public void show(String text) {
        show();
        // Filling the field replaces whatever it held from an earlier show.
        mEdit.getEdit().setText(text);
    }

    public void show(int strId) {
        // Resolves the string resource and shows it as the initial text.
        show(getContext().getString(strId));
    }

    @OnClick(R.id.sure)
    void onClick(View v) {
        if (v.getId() == R.id.sure) {
            // With a null observer, tapping sure does nothing and the dialog stays open. Otherwise
            // the observer receives the text before dismissal.
            if (observer != null) {
                observer.onChanged(getInput());
                dismiss();
            }
        }
    }

    public String getInput() {
        return mEdit.getText();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_device_mgr;
    }
}
