/*
 * Base activity on top of ActivityRoot that sets the status bar colour and icon contrast from a
 * stored UI mode, keeps a single reusable loading dialog, and offers a reusable bottom popup list.
 * onCreate applies the theme, and onResume tells the PIM client service about network status when
 * the application's netState flag is false. Two vendor helpers use reflection to toggle dark
 * status bar icons on Meizu and MIUI windows. getScreentype classifies the screen by aspect ratio
 * for callers such as the watermark. Touch dispatch is wrapped so that an exception from the view
 * tree falls back to this activity's own onTouchEvent.
 */
package com.gardevo.application.base;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldalia.sdk.ex_lib.PIMManager;
import com.toolmvplibrary.activity_root.ActivityRoot;
import com.toolmvplibrary.activity_root.RootPresenter;
import com.gardevo.R;
import com.gardevo.application.YsyApplicationLike;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.LoadingDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends ActivityRoot {

    private PopupWindow popupWindowBase;
    private View rootView;
    private ListView listContentBase;
    private TextView toCancelBase;
    private AdapterPopBase adapterPopBase;
    private LoadingDialog progressDialog;
    /**
     * Consumes Enter key events by returning true, so attached edit fields do not act on Enter;
     * editor actions that arrive without a key event return false and are handled normally.
     */
    public TextView.OnEditorActionListener textEvent = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // 输入回车键
            try {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
            } catch (Exception r) {
                r.printStackTrace();
            }
            return false;
        }
    };

    @Override
    protected RootPresenter setPresenter() {
        return null;
    }

    /**
     * Sets the status bar colour from getStatusBarColor, then chooses icon contrast: night mode
     * clears the light-status-bar flag so icons are light on a dark bar, and other modes set it
     * for dark icons. Nothing happens below API 21.
     */
    public void setFitSystemForTheme() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(getStatusBarColor()));
            boolean isNightMode = false;
            // 0 = light, 1 = night, 2 = follow system
            int mode = PreferencesUtil.getIntAttr("ui_mode_sys_v1", 0);
            // Values other than 1 or 2 fall to light mode.
            if (mode == 1) {
                isNightMode = true;
            } else if (mode == 2) {
                UiModeManager uiModeManager = (UiModeManager) getApplicationContext().getSystemService(Context.UI_MODE_SERVICE);
                isNightMode = uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
            } else {
                isNightMode = false;
            }


            if (isNightMode) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFitSystemForTheme();
    }


    public void showTaost(String msg) {
        showToast(msg);
    }

    /**
     * 包括隐藏键盘
     */
    public void hitSoftWindow() {
        hitKeyBox();
    }

    /**
     * Besides answering, it closes the dialog when it is showing, so a true result means the
     * dialog has just been dismissed.
     */
    public boolean progressIsShow() {
        if (progressDialog != null && progressDialog.isShowing()) {
            closeProgressDialog();
            return true;
        }

        return false;
    }

    /**
     * Only one dialog instance is kept. If it is already showing, the call returns at once and the
     * new message is not applied. The dialog is created lazily and reused; an empty message keeps
     * the dialog's previous or default text.
     */
    public void showProgressDialog(String msg, boolean touch) {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    return;
                }
            }
            // Returns here so that no dialog is shown on a destroyed activity.
            if (isDestroyed()) {
                return;
            }
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(this);

            }
            if (!TextUtils.isEmpty(msg)) {
                progressDialog.setContent(msg);
            }

            progressDialog.setCanceledOnTouchOutside(touch);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog(String msg) {
        showProgressDialog(msg, false);
    }

    /**
     * Whenever the activity is not destroyed the reference is cleared, so the next
     * showProgressDialog builds a fresh dialog; failures from dismiss are ignored.
     */
    public void closeProgressDialog() {
        if (isDestroyed()) {
            return;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception ret) {

                }

            }
        }
        progressDialog = null;

    }


    //取消push注册消息
    public void logoutOnAcitivty() {
        PIMManager.getInstance().getClientService().UnRegPushAndroid();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While netState is false, NotifyNetworkStatus(true) is sent each time the screen resumes.
        if (!YsyApplicationLike.netState) {
            PIMManager.getInstance().getClientService().NotifyNetworkStatus(true);
        }
    }

    /**
     * Reads the MEIZU_FLAG_DARK_STATUS_BAR_ICON constant and the hidden meizuFlags field by
     * reflection. A light status bar sets that bit (origin | value); otherwise the bit is cleared
     * ((~value) & origin). Where these fields do not exist, the exception is printed and nothing
     * changes.
     */
    protected static void processFlyMe(boolean isLightStatusBar, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        try {
            Class instance = Class.forName("android.view.WindowManager$LayoutParams");
            int value = instance.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(lp);
            Field field = instance.getDeclaredField("meizuFlags");
            field.setAccessible(true);
            int origin = field.getInt(lp);
            if (isLightStatusBar) {
                field.set(lp, origin | value);
            } else {
                field.set(lp, (~value) & origin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up MIUI's dark-status-bar flag and the window's setExtraFlags(flags, mask) by
     * reflection. With isLightStatusBar the flag serves as both value and mask, turning it on;
     * otherwise value 0 with the same mask turns it off. A missing class or method is printed and
     * ignored.
     */
    protected static void processMIUI(boolean isLightStatusBar, Activity activity) {
        Class clazz = activity.getWindow().getClass();
        try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (isLightStatusBar) {
                extraFlags.invoke(activity.getWindow(), field, field);
            } else {
                extraFlags.invoke(activity.getWindow(), 0, field);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type=1小屏幕2=大屏
     */
    public int getScreentype() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float screenWidthDip = dm.widthPixels;
        float screenHightDip = dm.heightPixels;

        float den = dm.density;
        // Width over height in pixels, where a ratio below 0.5294118 counts as type 1. For
        // example, 1080x2400 gives 0.45, so type 1, and 1080x1920 gives 0.5625, so type 2.
        float see = screenWidthDip / screenHightDip;
        int type = 2;
        if (see < 0.5294118f) {
            type = 1;
        }
        return type;
    }
    /**
     * ============================================poplabel=======================================
     */
    private List<String> dataListBase=new ArrayList<>();
    /**
     * Replaced on every showPopWindow call, so item clicks report to the most recent caller.
     */
    private InterItemClick interListener;
    /**
     * The popup, its views and its adapter are built on the first call and reused afterwards. Each
     * call copies dataList into the adapter's backing list and shows the popup at full size with
     * bottom gravity in titleLayout's window. Tapping an item dismisses the popup and reports
     * clickPos(position, 0); tapping the background or cancel only dismisses it.
     */
    public  void showPopWindow(View titleLayout, List<String> dataList, InterItemClick interItemClick){
        interListener=interItemClick;
        if(popupWindowBase==null){
            popupWindowBase = new PopupWindow(this);
            View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_base, null);
            rootView=view.findViewById(R.id.rootView);
            listContentBase=(ListView) view.findViewById(R.id.listContent);
            toCancelBase=(TextView) view.findViewById(R.id.toCancel);
            popupWindowBase.setContentView(view);
            popupWindowBase.setOutsideTouchable(true);
            popupWindowBase.setBackgroundDrawable(new BitmapDrawable());
            popupWindowBase.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowBase.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowBase.setOutsideTouchable(true);
            adapterPopBase=new AdapterPopBase(dataListBase);
            listContentBase.setAdapter(adapterPopBase);
            listContentBase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupWindowBase.dismiss();
                    if(interListener !=null){
                        interListener.clickPos(position,0);
                    }
                }
            });
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindowBase.dismiss();
                }
            });
            toCancelBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindowBase.dismiss();
                }
            });
        }
        // Copying into the existing list keeps the adapter's reference valid; later changes to the
        // caller's list are not seen.
        dataListBase.clear();
        dataListBase.addAll(dataList);
        adapterPopBase.notifyDataSetChanged();
        try {
            // Any exception while showing the popup is swallowed.
            popupWindowBase.showAtLocation(titleLayout, Gravity.BOTTOM, 0, 0);
        }catch (Exception e){

        }
    }

    /**
     * Colour resource used by setFitSystemForTheme; subclasses override it to change the status
     * bar colour.
     */
    public int getStatusBarColor() {
        return R.color.bg_toolbar;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        }catch (Exception ret){
            return onTouchEvent(ev);
        }

    }
}
