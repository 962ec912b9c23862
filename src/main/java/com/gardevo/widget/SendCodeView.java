package com.gardevo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.gardevo.R;

/**
 * "Get code" button of the SMS code forms. {@link #startCountdown(int)} disables it and shows the
 * seconds left, once a second; at zero it is enabled again with its first text.
 */
public class SendCodeView extends AppCompatTextView {

    private CharSequence idleText;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft > 0) {
                showSeconds();
                postDelayed(this, 1000);
            } else {
                setText(idleText);
                setEnabled(true);
            }
        }
    };

    public SendCodeView(Context context) {
        this(context, null);
    }

    public SendCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SendCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.send_code);
        }
        idleText = getText();
    }

    /**
     * Starts a new countdown of the given seconds; one already running is replaced.
     */
    public void startCountdown(int seconds) {
        removeCallbacks(tick);
        secondsLeft = seconds;
        setEnabled(false);
        showSeconds();
        postDelayed(tick, 1000);
    }

    private void showSeconds() {
        setText(getContext().getString(R.string.send_code_countdown, secondsLeft));
    }

    @Override
    protected void onDetachedFromWindow() {
        // The screen is gone: stop counting and leave the button usable.
        removeCallbacks(tick);
        setText(idleText);
        setEnabled(true);
        super.onDetachedFromWindow();
    }
}
