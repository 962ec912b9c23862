/*
 * Shows the screen that follows a finished registration, with a five-second countdown to automatic
 * login. When the timer finishes, or the user taps next, every activity except the login one is
 * closed and this one finishes, which leaves the user at login. The timer is kept in a field so
 * that the click handler and onDestroy can cancel it and run its finish step directly.
 */
package com.gardevo.activity.activity_register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardevo.R;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.BaseActivity;

public class RegisterSucceedActivity extends BaseActivity {
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.tv_later)
    TextView mLater;
    CountDownTimer timer;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterSucceedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_succeed);
        ButterKnife.bind(this);
        // Counts five seconds in one-second ticks, and each tick rewrites the label with the
        // remaining whole seconds.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 1 rounds the remaining time up to whole seconds: with 4200 ms left, 4200
                // / 1000 is 4, so the label reads 5s.
                String later = String.format("%ds%s", millisUntilFinished / 1000 + 1, getString(R.string.later_auto_login));
                SpannableStringBuilder specStr = new SpannableStringBuilder(later);
                int color = Color.parseColor("#3298FE");
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                // Colours the first two characters, which are the digit and the "s" while the
                // count has one digit.
                specStr.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mLater.setText(specStr);
            }

            @Override
            public void onFinish() {
                YsyApplication.getApplication().getMyActivityLifecycleCallbacks().finishAllExcept(ActivityYSYLogin.class);
                finish();
            }
        }.start();
    }

    @OnClick({R.id.next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                if (timer != null) {
                    // Cancelling first stops any later ticks and the timer's own finish; onFinish
                    // is then called directly so the user leaves at once.
                    timer.cancel();
                    timer.onFinish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving this screen by any route but a rotation also runs the finish step that returns
        // the user to login. The timer is stopped so that it does not run the step again later.
        timer.cancel();
        if (!isChangingConfigurations()) {
            timer.onFinish();
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.bg_content_item;
    }
}
