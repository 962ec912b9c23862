package com.toolmvplibrary.activity_root;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 所有界面的基类: binds the presenter that setPresenter returns to this screen for the screen's
 * life, and offers the toast, loading, keyboard and status bar helpers that the screens share.
 */
public abstract class ActivityRoot extends AppCompatActivity implements RootInterUi {

    private RootPresenter rootPresenter;
    private Dialog loadingDialog;

    /**
     * The presenter of this screen, or null for a screen without one. It is asked for once, in
     * onCreate, and attached to this screen until onDestroy.
     */
    protected abstract RootPresenter setPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootPresenter = setPresenter();
        if (rootPresenter != null) {
            rootPresenter.attachView(this);
        }
    }

    /**
     * The presenter made in onCreate, for subclasses that keep it under their own type.
     */
    RootPresenter getRootPresenter() {
        return rootPresenter;
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (rootPresenter != null) {
            rootPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * May be called from any thread; the toast is shown on the UI thread.
     */
    @Override
    public void showToast(final String msg) {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 显示加载框. A second call while it shows changes nothing.
     */
    public void showLoading() {
        runOnUiThread(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new Dialog(this);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(new ProgressBar(this));
                loadingDialog.setCanceledOnTouchOutside(false);
                if (loadingDialog.getWindow() != null) {
                    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hitLoading() {
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 隐藏键盘. The keyboard is closed for the focused view, or for the window when nothing has
     * focus.
     */
    public void hitKeyBox() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = getCurrentFocus();
        View target = focus != null ? focus : getWindow().getDecorView();
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    /**
     * 全屏黑色字体状态栏: the content is drawn under a transparent status bar whose icons are dark.
     */
    public void setBlackFull() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setAndroidNativeLightStatusBar(this, true);
    }

    /**
     * dark true gives dark status bar icons (for light backgrounds), false light icons. The
     * content keeps drawing under the status bar either way.
     */
    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
