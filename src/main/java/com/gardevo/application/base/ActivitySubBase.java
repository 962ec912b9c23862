/*
 * Provides a screen shell with a title bar (back icon, title, right text and two right icons), an
 * empty or failure placeholder, a cancel bar and a content area that receives each subclass's
 * layout. onCreate applies the status bar theme, installs activity_base as the real content view
 * and looks up the title bar views. The overridden setContentView methods then add the subclass
 * layout inside act_content, so subclasses must call them only after super.onCreate. Back presses
 * from the system and from the title's back icon both go through topBackClick. Placeholder states
 * are drawn by EmptyView inside the emptyLayout view.
 */
package com.gardevo.application.base;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolWatermark;
import com.gardevo.util_ysy.ToolYsyCom;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.phonesystem.ToolOSUtil;

public class ActivitySubBase extends BaseActivity {
    private ImageView back;
    private TextView right_text;
    public ImageView right_btn;
    private ImageView right_btn1;
    private LinearLayout rootBackLayout;
    private RelativeLayout title_layout;
    private TextView title_text;
    @Override
    public void setFitSystemForTheme() {
        boolean isNightMode=false;
        if (Build.VERSION.SDK_INT >= 21) {

            if (isSetFitSystemColorForStatusBar()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(getStatusBarColor()));
            }

            // 0 = light, 1 = night, 2 = follow system
            int mode= PreferencesUtil.getIntAttr("ui_mode_sys_v1",0);
            // Any stored value other than 1 or 2, including the default 0, ends in the light
            // branch.
            if(mode==1){
                isNightMode=true;
            }
            else if(mode==2){
                UiModeManager uiModeManager = (UiModeManager) getApplicationContext().getSystemService(Context.UI_MODE_SERVICE);
                isNightMode = uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
            }else {
                isNightMode=false;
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
        // super.onCreate has already called this same override, so this second call repeats the
        // same window settings.
        setFitSystemForTheme();
        if(ConfigAppInfo.getInstance().isShowScreen()){
            ToolYsyCom.enableScreen(this);
        }
        // super is used because this class's own setContentView adds into act_content, and
        // act_content does not exist until activity_base is installed.
        super.setContentView(R.layout.activity_base);
        // The watermark is shown only when organisation info is loaded and its watermark value is
        // exactly "1".
        if(ConfigAppInfo.getInstance().orgInfo !=null && ConfigAppInfo.getInstance().orgInfo.watermark.equals("1")){
            showWatermark();
        }
        right_text = (TextView) findViewById(R.id.right_text);
        back = (ImageView) findViewById(R.id.back);
        right_btn = (ImageView) findViewById(R.id.right_btn);
        right_btn1=(ImageView) findViewById(R.id.right_btn_1);
        title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        title_text = (TextView) findViewById(R.id.title);
        ToolYsyCom.setTitleHightAndPadingTop(title_layout);
        rootBackLayout=(LinearLayout) findViewById(R.id.rootBackLayout);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topBackClick();
            }
        });

        // Asks the vendor-specific reflection helpers for dark status bar icons; on other systems
        // only the flags set in setFitSystemForTheme apply.
        if (ToolOSUtil.isEMUI()) {
            processMIUI(true, this);
        } else if (ToolOSUtil.isFlyme()) {
            processFlyMe(true, this);
        }

    }
    public void showWatermark(){
        ToolWatermark.getInstance().setType(getScreentype());
        ToolWatermark.getInstance().show(this);
    }
    /**
     * Clears the root layout's background colour to transparent.
     */
    public void setEmptyLayout(){

        rootBackLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
    }
    /**
     * The listener is attached to the cancel text only, and the bar stays visible until hitCancel
     * hides it.
     */
    public void showCancelTopLayout(View.OnClickListener onClickListener){
        RelativeLayout cancelLayout=  (RelativeLayout) findViewById(R.id.showTitleCancel);
        TextView cancelTxt=(TextView) findViewById(R.id.idCancelTxt);
        cancelTxt.setOnClickListener(onClickListener);
        cancelLayout.setVisibility(View.VISIBLE);
    }
    public void hitCancel(){
        RelativeLayout cancelLayout=  (RelativeLayout) findViewById(R.id.showTitleCancel);
        cancelLayout.setVisibility(View.GONE);
    }

    /**
     * Hook for subclasses: returning false leaves the status bar colour untouched in
     * setFitSystemForTheme.
     */
    public boolean isSetFitSystemColorForStatusBar() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.bg_toolbar;
    }

    /**
     * System back goes through the same hook as the title bar's back icon, so overriding
     * topBackClick changes both paths.
     */
    @Override
    public void onBackPressed() {
        topBackClick();
    }

    /**
     * The default closes the screen; subclasses override it to intercept back navigation.
     */
    protected void topBackClick() {
        finish();
    }


    public void hitTitleLayout() {
        title_layout.setVisibility(View.GONE);
    }

    public void setTitleLayoutBackground(int color) {
        title_layout.setBackgroundColor(color);
    }

    /**
     * Returns the view so that callers can style it further.
     */
    public TextView setRightText(String s, View.OnClickListener listener) {
        right_text.setVisibility(View.VISIBLE);
        right_text.setText(s);
        right_text.setOnClickListener(listener);
        return right_text;
    }

    public TextView getRight_text() {
        return right_text;
    }

    public ImageView setRightImage(int id, View.OnClickListener listener) {
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setImageResource(id);
        right_btn.setOnClickListener(listener);
        return right_btn;
    }
    public ImageView setRightImage1(int id, View.OnClickListener listener) {
        right_btn1.setVisibility(View.VISIBLE);
        right_btn1.setImageResource(id);
        right_btn1.setOnClickListener(listener);
        return right_btn1;
    }



    /**
     * Inflates with no parent, so the root's own layout params are dropped and replaced by the
     * MATCH_PARENT params applied in the View overload.
     */
    @Override
    public void setContentView(int contentLayout) {
        setContentView(LayoutInflater.from(this).inflate(contentLayout, null));
    }

    /**
     * Appends rather than replaces: calling it twice stacks both views in act_content, in call
     * order.
     */
    @Override
    public void setContentView(View contentView) {
        LinearLayout act_content = (LinearLayout) findViewById(R.id.act_content);
        act_content.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public TextView setTitleText(int resId) {

        title_text.setText(resId);
        return title_text;
    }

    /**
     * A null or empty title leaves the current title text as it is.
     */
    public TextView setTitleText(String title) {
        if (title != null && title.length() > 0) {
            title_text.setText(title);
        }
        return title_text;
    }

    /**
     * 显示关闭图标
     */
    public View showCloseView() {
        View closeView = findViewById(R.id.closeView);
        closeView.setVisibility(View.VISIBLE);
        // Finishes directly instead of through topBackClick, so a subclass override of back
        // handling does not run here.
        closeView.setOnClickListener((view) -> {
            finish();
        });
        return closeView;
    }


    /**
     * Type 0 uses the msgEmpty string and any other type uses stopNewMsg; EmptyView then picks the
     * icon, so type 0 gets the generic list icon.
     */
    public void showEmptyLayout(int type) {
        if (type == 0) {
            showEmptyLayout(type, getString(R.string.msgEmpty));
        } else {
            showEmptyLayout(type, getString(R.string.stopNewMsg));
        }
    }

    /**
     * Type 1 makes EmptyView show its network-error icon alongside the given text.
     */
    public void showFailLayout(String emptyCom) {
        showEmptyLayout(1, emptyCom);
    }

    /**
     * Draws into a caller-supplied layout, which must contain imgEmpty and textEmpty views.
     */
    public void showEmptyLayout(LinearLayout rootLayout, int type) {
        EmptyView emptyView = new EmptyView(rootLayout);
        emptyView.show(type, getString(R.string.stopNewMsg));
    }

    public void showEmptyLayout(LinearLayout rootLayout, int type, String emptyCom) {
        EmptyView emptyView = new EmptyView(rootLayout);
        emptyView.show(type, emptyCom);

    }

    public void showEmptyLayout(int type, String emptyCom) {
        LinearLayout emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        EmptyView emptyView = new EmptyView(emptyLayout);
        emptyView.show(type, emptyCom);
    }

    /**
     * Only hides the container; its icon and text remain as show last set them.
     */
    public void hideEmptyLayout() {
        View emptyLayout = findViewById(R.id.emptyLayout);
        emptyLayout.setVisibility(View.GONE);
    }

    public void hideBackView() {
        back.setVisibility(View.GONE);

    }

    public void showBackView() {
        back.setVisibility(View.VISIBLE);

    }

}
