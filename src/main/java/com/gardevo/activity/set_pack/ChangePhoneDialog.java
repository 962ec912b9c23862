/*
 * A full-screen dialog with a title, one text field and sure/cancel buttons, which hands the typed
 * text to an Observer. The sure button is enabled and shown in the active colour only while the
 * field has text. Tapping sure passes the text to the observer without dismissing the dialog, so
 * the caller decides when to close it. Cancel just dismisses.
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

public class ChangePhoneDialog extends FullScreenDialog {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.sure)
    TextView mSure;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.inputEdt)
    NEditText mEdit;
    /**
     * May be null; in that case tapping sure does nothing.
     */
    Observer<String>observer;
    public ChangePhoneDialog(Context context,Observer<String>observer) {
        super(context);
        this.observer=observer;
        mCancel.setOnClickListener(v -> dismiss());
        mEdit.addTextChangedListener(new NEditText.TextChanged() {
            @Override
            public void onEditChanged(Editable s) {
                // Enabled state and colour change together on every edit; an empty field disables
                // sure and greys it out.
                mSure.setEnabled(s.length()>0);
                mSure.setTextColor(getContext().getResources().getColor(s.length()>0?R.color.friend_tab_color_s:R.color.gray_c));
            }
        });
    }

    public void show(String title){
        super.show();
        // The title is set on each show, so one dialog instance can be reused with different
        // titles.
        mTitle.setText(title);
    }

    /**
     * Looks up the string resource with this id and shows it as the title.
     */
    public void show(int drawableId){
        show(getContext().getString(drawableId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_phone;
    }

    @OnClick({R.id.sure})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                if(observer!=null){
                    observer.onChanged(getInput());
                }
                break;
        }
    }

    public String getInput(){
        return mEdit.getText();
    }

}
