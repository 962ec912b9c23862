package com.gardevo.widget.sys_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardevo.R;

/**
 * The app's confirm dialog: an optional title, the caller's content view (or a message) and one
 * to three buttons side by side. A button with an empty label is not shown. A tap on a button
 * hands its label to the DialogListener; the dialog stays open until the caller dismisses it.
 */
public class DialogStyleMy extends Dialog {

    private TextView titleView;
    private final DialogListener listener;

    public DialogStyleMy(Context context, View content, String btn1, DialogListener listener) {
        this(context, content, btn1, null, null, listener);
    }

    public DialogStyleMy(Context context, View content, String btn1, String btn2, DialogListener listener) {
        this(context, content, btn1, btn2, null, listener);
    }

    /**
     * A plain message instead of a content view.
     */
    public DialogStyleMy(Context context, String message, String btn1, String btn2, String btn3, DialogListener listener) {
        this(context, messageView(context, message), btn1, btn2, btn3, listener);
    }

    public DialogStyleMy(Context context, View content, String btn1, String btn2, String btn3, DialogListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_style_my);

        titleView = findViewById(R.id.dialogTitle);
        FrameLayout contentLayout = findViewById(R.id.dialogContent);
        contentLayout.addView(content);

        initButton(R.id.dialogBtn1, 0, btn1);
        initButton(R.id.dialogBtn2, R.id.dialogLine2, btn2);
        initButton(R.id.dialogBtn3, R.id.dialogLine3, btn3);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 80% of the screen width, height as the content needs.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static View messageView(Context context, String message) {
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextSize(15);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        return textView;
    }

    private void initButton(int id, int lineId, final String label) {
        TextView button = findViewById(id);
        boolean shown = !TextUtils.isEmpty(label);
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (lineId != 0) {
            findViewById(lineId).setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        if (!shown) {
            return;
        }
        button.setText(label);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.click(label);
            }
        });
    }

    /**
     * Shows the title line above the content; without a call the dialog has no title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * Text colour of the first (positive) button, from a colour resource.
     */
    public void setPositiveButtonColor(int colorRes) {
        TextView button = findViewById(R.id.dialogBtn1);
        button.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
