/*
 * Hosts one web page in a MyWebView inside a SwipeRefreshLayout, with a title bar whose back
 * arrow, right button and title follow the page. The static launchers put the title, the
 * token-wrapped url and flags into the intent. onCreate reads those extras and then calls
 * initView, initData and initEvent. ToolWebview carries the loading, JavaScript, permission and
 * result callbacks back into this activity. Sub pages are started for a result. RESULT_BACK_HOME
 * is passed up through the sub pages until a main page rewinds its history to the first entry.
 */
package com.gardevo.activity.activity_web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_web.web_inter.InterWebLoading;
import com.gardevo.activity.activity_web.web_inter.ToolWebview;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.OfflineMsgRouterUtils;
import com.gardevo.util_ysy.SoftKeyBoardListener;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.widget.MyWebView;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

public class ActivityWebTitle extends ActivitySubBase {
    /**
     * Request code used by both toSubWebTitle launchers; onActivityResult acts on it only when the
     * result code is RESULT_BACK_HOME.
     */
    public static final int REQUEST_SUB_PAGE=1001;
    /**
     * Result code a sub page sets when its home button is pressed, so that the page which opened
     * it can go home as well.
     */
    public static final int RESULT_BACK_HOME=100011;
    private MyWebView webview;
    private ProgressBar progressWebLoading;
    private String title;
    private String url;
    private LinearLayout layoutRoot;
    private TextView titleTextView;
    private DialogStyleMy dialog;
    /**
     * True when the intent has a "toLocation" extra. The right button then opens the url outside
     * the app and is not blanked on navigation or refresh.
     */
    private boolean isToLocation;
    /**
     * False only for pages started by toSubWebTitle. It decides whether "home" rewinds this page's
     * history or finishes with RESULT_BACK_HOME.
     */
    private boolean isMainPage=true;
    private ImageView rightImageView;
    private ImageView rightImageViewTwo;

    /**
     * Any message clears the title tap counter; initEvent sends one 10 seconds after the latest
     * tap, or at once when the dialog opens.
     */
    private Handler handlerTitle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countTitle = 0;
        }
    };
    private int countTitle = 0;

    private ToolWebview toolWebView=new ToolWebview();
    private SwipeRefreshLayout reflushView;
    /**
     * Read from the "jsSetRefulshEnable" extra, which defaults to true, and later set by
     * controlReflush. While it is false, scrolling back to the top does not re-enable
     * pull-to-refresh.
     */
    private boolean jsSetRefulshEnable=true;

    /**
     * The title extra is empty, so onPageFinished shows the page's own title. No refresh extra is
     * set, so onCreate enables refresh by default.
     */
    public static void toWebTitleResult(Fragment fragment, String url, int requestCode){
        LogUtil.i("znh_web",url);
        Intent intent = new Intent(fragment.getContext(),ActivityWebTitle.class);
        intent.putExtra("title","");
        intent.putExtra("url",ConfigPath.wrapToken(url));
        fragment.startActivityForResult(intent,requestCode);
    }

    /**
     * Same as the fragment launcher, with the result sent to the given activity.
     */
    public static void toWebTitleResult(Activity activity, String url, int requestCode){
        LogUtil.i("znh_web",url);
        Intent intent = new Intent(activity,ActivityWebTitle.class);
        intent.putExtra("title","");
        intent.putExtra("url",ConfigPath.wrapToken(url));
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * The url is wrapped by ConfigPath.wrapToken here and by wrapBaseUrl again in onCreate.
     */
    public static void toWebTitle(Context context,String url,String title,boolean jsSetRefulshEnable){
        LogUtil.i("znh_web",url);
        Intent intent = new Intent(context,ActivityWebTitle.class);
        intent.putExtra("title",title);
        intent.putExtra("url",ConfigPath.wrapToken(url));
        intent.putExtra("jsSetRefulshEnable",jsSetRefulshEnable);
        context.startActivity(intent);
    }

    /**
     *
     * @param url app需要开启的h5路由
     */
    public static void toSubWebTitle(Activity activity, String url,String title){
        LogUtil.i("znh_sub_web",url);
        Intent intent = new Intent(activity, ActivityWebTitle.class);
        intent.putExtra("title",title);
        intent.putExtra("url", ConfigPath.wrapToken(url));
        intent.putExtra("jsSetRefulshEnable",true);
        // Marks the page as a sub page, so its home button finishes with RESULT_BACK_HOME instead
        // of rewinding history.
        intent.putExtra("mainPage",false);
        activity.startActivityForResult(intent,REQUEST_SUB_PAGE);
    }

    /**
     *
     * @param urlService 接口地址
     * @param urlParams urlService的参数
     * @param title 标题
     */
    public static void toSubWebTitle(Activity activity, String urlService,String urlParams, String title){
        LogUtil.i("znh_sub_web",urlParams);
        Intent intent = new Intent(activity, ActivityWebTitle.class);
        intent.putExtra("title",title);
        // The service address and its parameters are joined by wrapToken instead of being passed
        // as a single url.
        intent.putExtra("url", ConfigPath.wrapToken(urlService,urlParams));
        intent.putExtra("jsSetRefulshEnable",true);
        intent.putExtra("mainPage",false);
        activity.startActivityForResult(intent,REQUEST_SUB_PAGE);
    }

    /**
     * This overload and toWeb start the page with pull-to-refresh disabled.
     */
    public static void toWebTitle(Context context,String url,String title){
        toWebTitle(context,url,title,false);
    }

    public static void toWeb(Context context,String url){
        toWebTitle(context,url,"");
    }

    public static void toWebLocation(Context context,String url,int location){
        LogUtil.i("znh_web",url);
        Intent intent = new Intent(context,ActivityWebTitle.class);
        intent.putExtra("title","");
        intent.putExtra("url",ConfigPath.wrapToken(url));
        // Only the presence of this extra is checked in onCreate; the location number itself is
        // never read.
        intent.putExtra("toLocation",location);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_title);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Launchers that do not set this extra, such as toWebTitleResult and toWebLocation, get
        // refresh enabled.
        jsSetRefulshEnable=intent.getBooleanExtra("jsSetRefulshEnable",true);
        isMainPage=intent.getBooleanExtra("mainPage",true);
        url = ConfigPath.wrapBaseUrl(intent.getStringExtra("url"));
        isToLocation=intent.hasExtra("toLocation");
        // Keeps the returned TextView so initEvent can count taps on it.
        titleTextView = setTitleText(title);
        // initView must run first: it creates reflushView, webview and rightImageView, which
        // initData and initEvent use.
        initView();
        initData();
        initEvent();
        if (isToLocation){
            // Replaces the right button made in initView with the more icon that opens the url
            // outside the app.
            toLocationWebView();
        }
        // Pads the content root's bottom by the keyboard height so the page stays above the
        // keyboard. Padding is changed only when it differs from the target.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                final View rootView = findViewById(android.R.id.content);
                if (rootView.getPaddingBottom() != height){
                    rootView.setPadding(0,0,0,height);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                final View rootView = findViewById(android.R.id.content);
                if (rootView.getPaddingBottom() != 0){
                    rootView.setPadding(0,0,0,0);
                }
            }
        });
        // Applies the launch flag last, after initEvent has installed the scroll listener that can
        // change it later.
        reflushView.setEnabled(jsSetRefulshEnable);
        // The back arrow starts hidden; onPageFinished shows it once the web view has history to
        // go back to.
        hideBackView();
        showCloseView();
        OfflineMsgRouterUtils.applyRouter(this);
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        OfflineMsgRouterUtils.applyRouter(this);
    }

    @Override
    protected void topBackClick() {
        onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 5362 retries getPosition whatever the grant result. 102 starts the camera only if CAMERA
        // is in the list and granted, otherwise it shows a toast. Any other code shows the
        // location toast and closes the page.
        if (requestCode == 5362){
            toolWebView.getPosition();
        }else if (requestCode == 102){
            if (permissions.length>0){
                for (int i = 0; i < permissions.length; i++) {
                    if (Manifest.permission.CAMERA.equals(permissions[i])){
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED){
                            toolWebView.startCamera();
                            return;
                        }
                    }
                }
            }
            showToast(getString(R.string.camera_premission_not_grant));
        }else{
            showToast(getString(R.string.locationpremiss));
            finish();
        }
    }

    private void initEvent() {
        // 10秒内连续点击标题超过7次时弹出信息对话框
        titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap that does not reach the limit restarts the 10-second reset. Taps less
                // than 10 seconds apart keep adding up, and the eighth opens the dialog.
                countTitle++;
                if (countTitle > 7) {
                    // Resets the counter at once, so opening the dialog again takes another eight
                    // taps.
                    handlerTitle.removeMessages(0);
                    handlerTitle.sendEmptyMessage(0);

                    final TextView contentView = new TextView(ActivityWebTitle.this);
                    contentView.setTextColor(getResources().getColor(R.color.text_black));
                    contentView.setText(toolWebView.getFinishCokit());
                    dialog = new DialogStyleMy(ActivityWebTitle.this, contentView, "确定", new DialogListener() {
                        @Override
                        public void click(String s) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    return;
                }
                handlerTitle.removeMessages(0);
                handlerTitle.sendEmptyMessageDelayed(0, 10000);
            }
        });

        // Returning true stops the pull gesture. This checks the refresh layout's own scroll; the
        // web view's scroll is handled by the listener below, which toggles setEnabled.
        reflushView.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                if (reflushView.getScrollY()>0){
                    return true;
                }
                return false;
            }
        });
        webview.setOnScrollListener(new MyWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int t) {
                // t is the page scroll offset. Refresh is allowed only at the very top (t == 0),
                // and only while JavaScript has not turned it off.
                if (jsSetRefulshEnable){
                    if (t==0){
                        reflushView.setEnabled(true);
                    }else{
                        reflushView.setEnabled(false);
                    }
                }
            }
        });
        reflushView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Blanks the right button before reloading, since the page sets it again through
                // initTopRightBtn. In location mode the browser button is kept.
                if (!isToLocation){
                    rightImageView.setImageResource(R.mipmap.image_empty);
                }
                webview.reload();
            }
        });
    }

    /**
     * Opens the activity's url, as rebuilt in onCreate, with an external ACTION_VIEW intent.
     */
    public void toLocationWebView() {
        rightImageView=setRightImage1(R.mipmap.action_bar_black_more_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle step is passed on to toolWebView.
        toolWebView.onDestory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        toolWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        toolWebView.onResume();
    }

    public void initView() {
        toolWebView.init(this);

        reflushView=findViewById(R.id.reflushView);
        // The user must pull 800 pixels before a refresh starts.
        reflushView.setDistanceToTriggerSync(800);

        // The right button starts blank but still calls clickTopRight; initTopRightBtn later shows
        // it or clears it.
        rightImageView=setRightImage1(R.mipmap.image_empty, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolWebView.clickTopRight();
            }
        });

        progressWebLoading = findViewById(R.id.progressWebLoading);
        layoutRoot =  findViewById(R.id.layoutRoot);

        // The web view is built in code, fills layoutRoot, and is then handed to toolWebView.
        webview = new MyWebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutRoot.addView(webview, layoutParams);
        toolWebView.initWebView(webview);

        toolWebView.setWebLoaingListenr(new InterWebLoading() {
            @Override
            public void loadStart() {

            }

            @Override
            public void shouldOverrideUrlLoading(WebView view, String url) {
                if (!isToLocation){
                    rightImageView.setImageResource(R.mipmap.image_empty);
                }
                // Each new navigation restarts the progress bar from 0.
                progressWebLoading.setVisibility(View.VISIBLE);
                progressWebLoading.setProgress(0);
            }

            @Override
            public void onProgressChanged(WebView view, int msg) {
                try {
                    // 100 means loading is done and hides the bar. Any other value re-shows the
                    // bar if an earlier 100 hid it.
                    if (msg == 100) {
                        progressWebLoading.setVisibility(View.GONE);
                    } else {
                        if (progressWebLoading.getVisibility() == View.GONE) {
                            progressWebLoading.setVisibility(View.VISIBLE);
                        }
                        progressWebLoading.setProgress(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // The page title is used only when the intent gave no title. A null or empty page
                // title leaves the current text unchanged.
                if (TextUtils.isEmpty(title)) {
                    String titleStr = webView.getTitle();
                    if (titleStr != null && titleStr.length() > 0) {
                        setTitleText(titleStr);
                    }
                }
                progressWebLoading.setVisibility(View.GONE);
                // Closes the progress dialog that initData opened, and ends any pull-to-refresh
                // spinner.
                closeProgressDialog();
                reflushView.setRefreshing(false);

                if (webview.canGoBack()){
                    showBackView();
                }else{
                    hideBackView();
                }
            }

            @Override
            public void initTopRightBtn(int action, String urlImage) {
                // Action 1 shows the button, using the default icon when urlImage is empty.
                // Otherwise the image is loaded with Glide, which falls back to that same icon if
                // loading fails. Glide.with rejects a destroyed activity, hence the check. Any
                // other action blanks the button and removes its click handler.
                if (action==1){
                    if (TextUtils.isEmpty(urlImage)){
                        rightImageView.setImageResource(R.mipmap.action_bar_black_more_icon);
                    }else{
                        if (!isDestroyed()){
                            Glide.with(ActivityWebTitle.this).load(urlImage).error(R.mipmap.action_bar_black_more_icon).into(rightImageView);
                        }
                    }
                    rightImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toolWebView.clickTopRight();
                        }
                    });
                }else{
                    rightImageView.setImageResource(R.mipmap.image_empty);
                    rightImageView.setOnClickListener(null);
                }
            }

            @Override
            public void controlReflush(String info) {
                // "1" turns refresh off and keeps it off through jsSetRefulshEnable, so scrolling
                // back to the top does not re-enable it. Any other value turns refresh on.
                if (info.equals("1")){
                    reflushView.setEnabled(false);
                    jsSetRefulshEnable=false;
                }else{
                    jsSetRefulshEnable=true;
                    reflushView.setEnabled(true);
                }
            }
        });
        // Registers the JavaScript bridge after the loading listener is in place.
        toolWebView.setWebJsListener();
    }

    /**
     * 设置右边按钮样式
     */
    public void showHomeButton(boolean visible){
        if (visible){
            // right_btn and setRightImage come from the base class.
            setRightImage(R.drawable.ic_org_mgr_enterprise_home, v -> {
                if (isMainPage){
                    // Main page: rewinds history here. Sub page: finishes with RESULT_BACK_HOME so
                    // the caller's onActivityResult continues the chain.
                    WebBackForwardList backForwardList = webview.copyBackForwardList();
                    // Rewinds to the first history entry; the step is minus the current index,
                    // so with the current page at index 3 the step is -3.
                    webview.goBackOrForward(-backForwardList.getCurrentIndex());
                }else{
                    setResult(RESULT_BACK_HOME);
                    finish();
                }
            });
        }else{
            right_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // While isShowPop returns true, the press does nothing here. Otherwise it steps back in
        // page history, and finishes when there is none.
        if (!toolWebView.isShowPop()){
            if (webview.canGoBack()){
                webview.goBack();
            }else{
                finish();
            }
        }
    }

    public void initData() {
        LogUtil.i("znh_web_init","init data load url");
        toolWebView.loadUrl(url);
        // The dialog is shown only if none is already open; onPageFinished closes it.
        if (!progressIsShow()){
            showProgressDialog(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: main page A opens sub page B, which opens sub page C. Home in C finishes C with
        // RESULT_BACK_HOME. B receives it and finishes the same way. A then rewinds to its first
        // entry. All other results go to toolWebView.
        if (requestCode==REQUEST_SUB_PAGE && resultCode==RESULT_BACK_HOME){
            if (!isMainPage){
                setResult(RESULT_BACK_HOME);
                finish();
            }else{
                WebBackForwardList backForwardList = webview.copyBackForwardList();
                // Same rewind as the home button: at index 2 the step is -2, which lands on entry
                // 0.
                webview.goBackOrForward(-backForwardList.getCurrentIndex());
            }
        }else{
            toolWebView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns the title view stored in onCreate; it is null until onCreate has run.
     */
    public TextView getTitleTextView() {
        return titleTextView;
    }

}
