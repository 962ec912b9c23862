/*
 * Runs the launch screen: initData starts the config check, and the LoadingUi callbacks
 * implemented here drive what comes next. toLogin and toMain both go through requestAd, which
 * records the target in toPage and fetches an optional splash image. Routing continues through
 * onShowAdComplete once the image is skipped, counted down, absent or failed to load. A TO_MAIN
 * target leads to the token check and the main screen; anything else leads to the login screen.
 * handlerJump ticks countTime once per second; onPause stops it and onResume restarts it. Tapping
 * the image opens its link and sets mClickedAd, so onRestart resumes routing on return.
 */
package com.gardevo.activity.activity_loading;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.toolmvplibrary.activity_root.ActivityRootInit;
import com.gardevo.R;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.activity.activity_main.ToolMain;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.activity.set_pack.UpgradeDialog;
import com.gardevo.application.YsyApplication;
import com.gardevo.log.AppLaunch;
import com.gardevo.log.ClientInfo;
import com.gardevo.log.LaunchBannerClick;
import com.gardevo.log.LaunchBannerSkip;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolSystemFun;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.IntentToNext;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.check_token.PackCheckTokenDown;
import com.gardevo.util_ysy.http.check_token.PackCheckTokenUp;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.loading_pic.PackGetLoadingPicDown;
import com.gardevo.util_ysy.http.login_bg.PackGetLoginConfigDown;
import com.gardevo.util_ysy.ysy_inter.IntenerGetConfig;

import java.io.File;

/**
 * 软件启动界面,负责检查版本更新与登录信息
 *
 */
public class ActivityLoading extends ActivityRootInit<PresenterLoading> implements LoadingManager.LoadingUi {

    /**
     * Download progress row, kept hidden until the first downLoadProgress call makes it visible.
     */
    private LinearLayout layout_version;
    private ProgressBar progress;
    private TextView setTextProgre;
    private ImageView logoImg;

    /**
     * Targets stored in toPage; toPage stays 0 until one is chosen, which is what lets requestAd
     * run only once.
     */
    public static final int TO_LOGIN = 1;
    public static final int TO_MAIN = 2;
    /**
     * Seconds left on the splash countdown; handlerJump decrements it, handlerAd resets it to 5,
     * and 0 stops onResume from restarting the timer.
     */
    private int countTime = 5;

    /**
     * Target picked by the first toLogin or toMain call; onShowAdComplete treats only TO_MAIN as
     * the main route, so 0 or TO_LOGIN both lead to login.
     */
    private int toPage;

    private File appInsert;

    /**
     * Null until handlerAd shows an image; onResume uses it to tell whether a countdown is in
     * play.
     */
    private RelativeLayout layoutLoading;

    private TextView jump_loading;
    private ImageView loadingMainImg;
    /**
     * Set when a splash image with a link is tapped; it blocks onResume from restarting the
     * countdown and makes onRestart finish routing.
     */
    private boolean mClickedAd;

    @Override
    protected PresenterLoading setPresenter() {
        return new PresenterLoading();
    }

    private int requestCode = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去掉activity的标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉通知栏
        getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // 已有任务被带到前台时，不再重复启动
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // finish only marks the activity to close; onCreate still returns normally afterwards.
            finish();
        }
    }

    @Override
    public void initView() {
        // The login-config request is fired before views are bound; its callback only writes
        // ConfigAppInfo and preferences, so it does not need them.
        initLoginConfig();
        layout_version = (LinearLayout) findViewById(R.id.layout_version);
        progress = (ProgressBar) findViewById(R.id.progress);
        setTextProgre = (TextView) findViewById(R.id.setTextProgre);
        logoImg = (ImageView) findViewById(R.id.logoImg);
        //记录启动软件日志
        YsyApplication.getApplication().getOprLog().log(new AppLaunch());
        YsyApplication.getApplication().getOprLog().log(new ClientInfo());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever was granted or denied, the config check is run again so start-up carries on.
        presenter.initAppConfig();
    }

    @Override
    public void initData() {
        //正常交互流程在这里进行
        if(getIntent().hasExtra("check")) {
            // A launch carrying the check extra takes the presenter's isFromCheck path instead of
            // the usual config check.
            presenter.isFromCheck();
        } else {
            presenter.initAppConfig();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(mClickedAd) {
            //如果点击了广告，跳转到广告界面后，再次回到ActivityLoading页面时应该进入main页面或登录页面
            onShowAdComplete();
        }
    }

    @Override
    public void toLogin() {
        requestAd(TO_LOGIN);
    }

    private void requestAd(int toPage) {
        // Only the first call takes effect: once toPage is non-zero, later toLogin or toMain calls
        // are ignored, so the splash and routing happen once.
        if(this.toPage == 0) {
            this.toPage = toPage;
            HttpMethods.getInstance().requestAd(new HttpResult<PackGetLoadingPicDown>() {
                @Override
                public void onSuccess(PackGetLoadingPicDown packLoginDown) {
                    // A successful response may still hold no usable image; handlerAd then routes
                    // straight on.
                    handlerAd(packLoginDown);
                }

                @Override
                public void onError(int i, String result) {
                    super.onError(i, result);
                    // A failed ad request must not hold up start-up, so routing continues at once.
                    onShowAdComplete();
                }
            });
        }
    }

    private void handlerAd(PackGetLoadingPicDown packLoginDown) {
        handlerAd(getAdUrl(packLoginDown), packLoginDown.linkUrl);
    }

    /**
     * Picks the image by screen shape. Tall screens (type 1) take pic3 only when it has a name. On
     * other screens, pic2 is used when pic3's name starts with "/"; otherwise pic3 is used
     * whenever it exists. Example: 1080x1920 is type 2, and a pic3 name of "/a" selects pic2.path.
     * The path can still be null when handed to getRealUrl.
     */
    private String getAdUrl(PackGetLoadingPicDown packLoginDown) {
        String adImgPath = null;
        if(getScreentype() == 1) {
            if(packLoginDown.pic3 != null && packLoginDown.pic3.name != null) {
                adImgPath = packLoginDown.pic3.path;
            }
        } else {
            if(packLoginDown.pic3 != null && packLoginDown.pic3.name != null && packLoginDown.pic3.name.startsWith("/")) {
                if(packLoginDown.pic2 != null) {
                    adImgPath = packLoginDown.pic2.path;
                }
            } else if(packLoginDown.pic3 != null) {
                adImgPath = packLoginDown.pic3.path;
            }
        }
        return ConfigPath.getRealUrl(adImgPath);
    }

    private void toLoginPage() {
        // Reached from network callbacks, so it switches to the UI thread; the navigation is
        // posted to the logo's queue and rechecks that the activity is still alive.
        runOnUiThread(() -> {
            logoImg.setVisibility(View.VISIBLE);
            logoImg.post(() -> {
                if(isDestroyed() || isFinishing()) {
                    return;
                }
                finish();
                IntentToNext.intentLogin(ActivityLoading.this, false);
            });
        });
    }

    /**
     * Validates the saved token with checkType "1". Code 0 stores the returned session data and
     * opens main. Codes -10 and -999 restore the flags saved by an earlier check and still open
     * main. Any other code goes to login.
     */
    public void tokenLogin() {
        PackCheckTokenUp packCheckTokenUp = new PackCheckTokenUp();
        packCheckTokenUp.checkType = "1";
        packCheckTokenUp.start(new PackCheckTokenDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                if(packHttpDown.code == 0) {
                    PackCheckTokenDown packCheckTokenDown = (PackCheckTokenDown) packHttpDown;
                    ActivityLoading.this.onLoginResponse(packCheckTokenDown);
                    toMainPage();
                } else if(packHttpDown.code == -10 || packHttpDown.code == -999) {
                    initLocalLoginInfo();
                    toMainPage();
                } else {
                    toLoginPage();
                }
            }
        });
    }

    private void onLoginResponse(PackCheckTokenDown down) {
        // These preference keys are the ones initLocalLoginInfo and initLoginConfig read back on
        // later launches.
        PreferencesUtil.setStringAttr("loginIm", down.loginIm);
        PreferencesUtil.setStringAttr("LAST_USERID", down.userId);
        PreferencesUtil.setStringAttr("imflag", down.imflag);
        PreferencesUtil.setStringAttr("changeFlag", down.changeFlag);
        PreferencesUtil.setStringAttr("isSuper", down.isSuper);
        ConfigAppInfo.getInstance().saveTokenId(down.token);

        ConfigAppInfo.getInstance().setShowChangeOrg(down.isShowChangeOrg());
        ConfigAppInfo.getInstance().setHasImFunction(down.hasIm());
        PreferencesUtil.setBooleanAttr("hasJpush", down.hasJpush());
    }

    private void initLocalLoginInfo() {
        String imFlag = PreferencesUtil.getStringAttr("imflag");
        String changeFlag = PreferencesUtil.getStringAttr("changeFlag");
        // Only the exact string "1" after trimming turns a feature on; any other value turns it
        // off.
        ConfigAppInfo.getInstance().setShowChangeOrg("1".equals(changeFlag.trim()));
        ConfigAppInfo.getInstance().setHasImFunction("1".equals(imFlag.trim()));
    }

    private void toMainPage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // finish and navigation happen only inside the getMainBtn callback, so the loading
                // screen stays until that callback fires.
                ToolMain.getInstance().getMainBtn(new IntenerGetConfig() {
                    @Override
                    public void result(Object o) {
                        finish();
                        // Push launches hand the original intent on to intentToMainFromNotify.
                        if(getIntent().hasExtra("EXTRA_FROM_PUSH")) {
                            IntentToNext.intentToMainFromNotify(ActivityLoading.this, getIntent());
                        } else {
                            IntentToNext.intentToMain(ActivityLoading.this);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void toMain() {
        // A push launch skips the splash image: toPage is set to TO_MAIN (2) directly and routing
        // goes straight to the token check.
        if(getIntent().hasExtra("EXTRA_FROM_PUSH")) {
            toPage = 2;
            onShowAdComplete();
        } else {
            requestAd(TO_MAIN);
        }
    }

    @Override
    public void downLoadProgress(final int prog) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shown lazily; for example prog 42 displays the download_press text with "42%".
                if (layout_version.getVisibility() != View.VISIBLE) {
                    layout_version.setVisibility(View.VISIBLE);
                }
                progress.setProgress(prog);
                setTextProgre.setText(getString(R.string.download_press, prog + "%"));
            }
        });
    }

    @Override
    public void showUpdateVersion(String versionName, String content, boolean isCancel, boolean canCancel) {
        // For a push launch with an update that cannot be declined, no dialog is shown and the
        // token check runs instead.
        if(getIntent().hasExtra("EXTRA_FROM_PUSH") && !canCancel) {
            presenter.checkToken();
        } else {
            UpgradeDialog dialog = new UpgradeDialog(this,
                    (isDownLoad) -> {
                        // A null answer does nothing; true starts the download; false closes the
                        // screen when isCancel is set, otherwise it continues with the token
                        // check.
                        if (isDownLoad != null) {
                            if (isDownLoad) {
                                presenter.downLoadApp();
                            } else {
                                if(isCancel) {
                                    finish();
                                } else {
                                    presenter.checkToken();
                                }
                            }
                        }
                    });
            dialog.setCancel(canCancel, getString(R.string.dont_upgrade));
            dialog.show(getString(R.string.upgrade_title, versionName), content);
        }
    }

    @Override
    public void insertApp(File app) {
        appInsert = app;
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The screen closes before the downloaded file is handed to openIfAPK.
                finish();
                ToolSystemFun.openIfAPK(ActivityLoading.this, app);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public int getScreentype() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float density = dm.density;
        int screenType;
        // A width/height ratio below 0.5294118 gives type 1, anything else 2. Example: 1080x2340
        // gives about 0.46, so type 1, while 1080x1920 gives 0.5625, so type 2.
        screenType = (float) screenWidth / screenHeight < 0.5294118f ? 1 : 2;
        return screenType;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending tick so the countdown cannot route while the screen is hidden.
        handlerJump.removeMessages(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only while a splash is shown, no link was tapped, time is left and isJslFlavor
        // is false.
        if(layoutLoading != null && !mClickedAd && countTime > 0 && !ConfigAppInfo.isJslFlavor()) {
            startTime();
        }
    }


    /**
     * An empty path routes on at once. Otherwise it shows the splash layout, resets countTime to
     * 5, wires the skip and tap handlers, and loads the image with Glide, using the bundled image
     * on load error.
     */
    public void handlerAd(String adImgPath, String linkUrl){
        if(!TextUtils.isEmpty(adImgPath)) {
            jump_loading = findViewById(R.id.jump_loading);
            layoutLoading = findViewById(R.id.layoutLoading);
            layoutLoading.setVisibility(View.VISIBLE);
            countTime = 5;
            loadingMainImg = (findViewById(R.id.loadingMainImg));
            jump_loading.setOnClickListener(view -> {
                //记录点击跳过日志
                YsyApplication.getApplication().getOprLog().log(new LaunchBannerSkip());
                handlerJump.removeMessages(0);
                // Zeroing countTime keeps onResume from restarting the timer after a skip.
                countTime = 0;
                onShowAdComplete();
            });
            // Errors while starting the image load are only logged, so the countdown and routing
            // still go ahead.
            try {
                Glide.with(this)
                        .load(adImgPath).error(R.mipmap.img_main_loading)
                        .into(loadingMainImg);
            } catch (Exception e) {
                Logger.e("ActivityLoading", e.getMessage(), e);
            }
            // With isJslFlavor true, no countdown runs and routing starts immediately.
            if(ConfigAppInfo.isJslFlavor()) {
                handlerJump.removeMessages(0);
                onShowAdComplete();
            } else {
                // Shows the starting value 5 before the first tick.
                jump_loading.setText(getString(R.string.jumpTo, String.valueOf(countTime)));
                startTime();
            }
            // A tap without a link does nothing; with one, the countdown stops, the web page
            // opens, and onRestart resumes routing on return.
            loadingMainImg.setOnClickListener(view -> {
                if(!TextUtils.isEmpty(linkUrl)) {
                    handlerJump.removeMessages(0);
                    mClickedAd = true;
                    //记录点击广告日志
                    YsyApplication.getApplication().getOprLog().log(new LaunchBannerClick(linkUrl));
                    ActivityWebTitle.toWeb(ActivityLoading.this, linkUrl);
                }
            });

        } else {
            onShowAdComplete();
        }
    }

    private void onShowAdComplete() {
        if(toPage == TO_MAIN) {
            tokenLogin();
        } else {
            toLoginPage();
        }
    }

    /**
     * 计时跳转
     */
    public void startTime(){
        // Removing first keeps at most one tick pending, so repeated starts from handlerAd and
        // onResume do not speed up the countdown.
        handlerJump.removeMessages(0);
        handlerJump.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Each message is one second: from 5, the ticks display 4, 3, 2, 1, 0, and the tick that
     * reaches 0 calls onShowAdComplete, about five seconds after the image appears.
     */
    private Handler handlerJump = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countTime--;
            jump_loading.setText(getString(R.string.jumpTo, String.valueOf(countTime)));
            if(countTime > 0){
                startTime();
            }else{
                handlerJump.removeMessages(0);
                onShowAdComplete();

            }
        }
    };

    private void initLoginConfig() {
        // Stores the login config, and initialises push only when the saved hasJpush and
        // showPrivateProtocol flags are both true.
        HttpMethods.getInstance().requestLonginConfig(new HttpResult<PackGetLoginConfigDown>() {
            @Override
            public void onSuccess(PackGetLoginConfigDown down) {
                Logger.i("Kit", "onSuccess loginConfig");
                ConfigAppInfo.getInstance().setLoginConfig(down.getLoginConfig());
                boolean hasJpush = PreferencesUtil.getBooleanAttr("hasJpush", false);
                boolean showPrivateProtocol = PreferencesUtil.getBooleanAttr("showPrivateProtocol", false);
                if(hasJpush && showPrivateProtocol) {
                    ActivityYSYLogin.initJpush(down.getLoginConfig());
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If dispatch throws, the event is given to onTouchEvent instead of propagating.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return onTouchEvent(ev);
        }
    }

    @Override
    protected void onDestroy() {
        // Exceptions from the base teardown are ignored.
        try {
            super.onDestroy();
        } catch (Exception e) {
        }
    }

    @Override
    public int setCutLayout() {
        return R.layout.activity_loading;
    }
}
