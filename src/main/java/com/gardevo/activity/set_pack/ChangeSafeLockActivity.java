/*
 * Shows a PIN lock screen whose mode comes from the integer "PIN_TYPE" extra that start() puts on
 * the intent. initView reads the mode once and passes it to PinLockView, which handles the PIN
 * entry itself. Mode 3 is a forced lock: the back arrow is hidden, and the system back key closes
 * every activity tracked by the application's lifecycle callbacks instead of returning to the
 * previous screen. ButterKnife must bind the views in onCreate before initView runs, because
 * initView uses both bound views.
 */
package com.gardevo.activity.set_pack;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardevo.R;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.widget.lock.PinLockView;

import java.util.List;

public class ChangeSafeLockActivity extends BaseActivity {
    @BindView(R.id.iv_back_white)
    ImageView          mIvBack;
    @BindView(R.id.pinLockView)
    PinLockView        pinLockView;
    /**
     * Lock mode taken from the intent extra, or 0 when the extra is absent. onBackPressed also
     * reads it, so it has to be set in initView before any back press can arrive.
     */
    int                         mType;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ChangeSafeLockActivity.class);
        intent.putExtra("PIN_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_safe_lock);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        mType = getIntent().getIntExtra("PIN_TYPE", 0);
        // Mode 3 gives no way back through the arrow. INVISIBLE, unlike GONE, still keeps the
        // arrow's space in the layout.
        if (mType == 3) {
            mIvBack.setVisibility(View.INVISIBLE);
        }
        pinLockView.setPinLockType(mType);
    }

    @OnClick({R.id.iv_back_white})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_white:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Uses the same mode check as initView, so the hidden arrow and the back key agree: in
        // mode 3, leaving this screen closes the app's whole activity stack.
        if (mType == 3) {
            YsyApplication.getApplication().getMyActivityLifecycleCallbacks().finishAll();
        } else {
            super.onBackPressed();
        }
    }

    public void exit() {
        ActivityManager mActivityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo rapi : mList) {
            if (rapi.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(rapi.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public int getStatusBarColor() {
        // Status bar colour matches the PIN screen background resource.
        return R.color.pin_bg_end;
    }
}
