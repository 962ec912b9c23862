/*
 * Full-screen dialog for typing a password. Cancel dismisses it, and sure passes the typed text to
 * the observer. A text watcher enables sure, and switches its colour, only while the field holds
 * at least one character.
 */
package com.gardevo.activity.set_pack;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardevo.R;
import com.gardevo.widget.FullScreenDialog;
import com.gardevo.widget.NEditText;

public class InputPwdDialog extends FullScreenDialog {

    @BindView(R.id.input_pwd_text_field)
    NEditText mTextField;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.sure)
    TextView mSure;
    Observer<String> observer;

    public InputPwdDialog(Context context, Observer<String> observer) {
        super(context);
        this.observer = observer;
        mCancel.setOnClickListener(v -> dismiss());
        mTextField.addTextChangedListener(new NEditText.TextChanged() {
            @Override
            public void onEditChanged(Editable s) {
                mSure.setEnabled(s.length() > 0);
                // Colour follows the enabled state: one or more characters gives
                // friend_tab_color_s, and an empty field gives gray_c.
                mSure.setTextColor(context.getResources().getColor(s.length() > 0 ? R.color.friend_tab_color_s : R.color.gray_c));
            }
        });
    }

    @OnClick(R.id.sure)
    void onClick(View v) {
        // Sure does not dismiss the dialog here, so it stays open after the observer runs. Closing
        // it is left to the observer or to cancel.
        if (v.getId() == R.id.sure) {
            if (observer != null) {
                observer.onChanged(mTextField.getText());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_pwd_dialog;
    }
}
