/*
 * Full-screen dialog with a title, a text field and confirm and cancel buttons; the confirm
 * callback receives the typed text. Views are looked up and wired in initView, which both show
 * overloads call before showing, so titleView and inpuText are null until a show call.
 */
package com.gardevo.activity.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.widget.FullScreenDialog;
import com.gardevo.widget.NEditText;

public class InputDialog extends FullScreenDialog {
    public void setOnSureClickListener(OnSureClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }

    private OnSureClickListener sureClickListener;

    public InputDialog(Context context) {
        super(context);
    }

    private TextView titleView;

    private TextView sureTextView;

    private TextView cancelTextView;

    private NEditText inpuText;

    private void initView() {
        titleView = findViewById(R.id.title);
        sureTextView = findViewById(R.id.sure);
        cancelTextView = findViewById(R.id.cancel);
        inpuText = findViewById(R.id.inputEdt);
        inpuText.addTextChangedListener(new NEditText.TextChanged() {
            @Override
            public void onEditChanged(Editable editable) {
                // Confirm is enabled and drawn in the selected color only while the field has
                // text; an empty field disables it and uses the other color.
                sureTextView.setEnabled(editable.length() > 0);
                sureTextView.setTextColor(getContext().getResources().getColor(editable.length() == 0 ? R.color.friend_tab_color_n : R.color.friend_tab_color_s));
            }
        });

        cancelTextView.setOnClickListener(v -> dismiss());

        // The dialog closes on confirm whether or not a listener is set.
        sureTextView.setOnClickListener(v -> {
            if (sureClickListener != null) {
                sureClickListener.onSureClick(inpuText.getText());
            }
            dismiss();
        });
    }

    @Override
    public void show() {
        initView();
        super.show();
    }

    /**
     * initView runs first because it is what assigns titleView and inpuText.
     */
    public void show(String title,String hint) {
        initView();
        titleView.setText(title);
        inpuText.getEdit().setHint(hint);
        super.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_dialog;
    }

    public interface OnSureClickListener {
        void onSureClick(String content);
    }
}
