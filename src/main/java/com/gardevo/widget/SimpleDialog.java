package com.gardevo.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.gardevo.R;

/**
 * Explanation dialog with a title, a message and up to two buttons, set up by chained calls:
 * {@code new SimpleDialog(act, true, null).dialogTitle(..).dialogContent(..)
 * .defaultButton(..).optionButton(..).show()}. A button does only what its listener does; the
 * cancel listener runs when the dialog is cancelled (back key or a touch outside).
 */
public class SimpleDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView defaultView;
    private final TextView optionView;

    public SimpleDialog(Activity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_simple);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        setOnCancelListener(cancelListener);

        titleView = findViewById(R.id.simpleTitle);
        contentView = findViewById(R.id.simpleContent);
        defaultView = findViewById(R.id.simpleDefault);
        optionView = findViewById(R.id.simpleOption);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public SimpleDialog dialogTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public SimpleDialog dialogContent(String content) {
        contentView.setText(content);
        return this;
    }

    /**
     * The main button (for example OK).
     */
    public SimpleDialog defaultButton(String text, View.OnClickListener listener) {
        setButton(defaultView, text, listener);
        return this;
    }

    /**
     * The secondary button (for example Cancel), shown before the main one.
     */
    public SimpleDialog optionButton(String text, View.OnClickListener listener) {
        setButton(optionView, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }
}
