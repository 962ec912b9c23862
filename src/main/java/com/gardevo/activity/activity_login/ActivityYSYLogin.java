/*
 * Runs the login screen, which offers either account-and-password or phone-and-SMS-code sign-in
 * and takes its look from the LoginConfig held by ConfigAppInfo. onCreate calls initView, which
 * reads the saved account, name, photo and login type from PreferencesUtil and applies the config,
 * and then initEvent; it then adds text watchers that enable the login button and change the
 * greeting. A login tap checks the input for the login type in currentLoginType and sends the
 * password or SMS request. onLoginResponse stores the session in preferences and ConfigAppInfo,
 * fetches the user's info, logs into IM when the response asks for it, and then opens the main
 * page. Ten quick taps on the avatar switch a saved debug flag and close the screen.
 */
package com.gardevo.activity.activity_login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.api.utils.JCollectionAuth;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.gardevo.R;
import com.gardevo.activity.activity_main.ToolMain;
import com.gardevo.activity.activity_register.RegisterCompanyActivity;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.YsyApplicationLike;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.log.UserLogin;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.StringUtils;
import com.gardevo.util_ysy.TextColor;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.IntentToNext;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.login.PackLoginDown;
import com.gardevo.util_ysy.http.login.PackLoginUp;
import com.gardevo.util_ysy.http.login_bg.LoginConfig;
import com.gardevo.util_ysy.http.login_bg.LoginConfigMenuItem;
import com.gardevo.util_ysy.http.login_bg.PackGetLoginConfigDown;
import com.gardevo.util_ysy.http.search_my_info.PackSearchMyInfoDown;
import com.gardevo.util_ysy.http.search_my_info.PackSearchMyInfoUp;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyPhoneDown;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyPhoneUp;
import com.gardevo.widget.SendCodeView;

import java.io.File;

/**
 * Handles the login screen's clicks itself. initEvent registers this activity as the listener and
 * onClick branches on the view id.
 */
public class ActivityYSYLogin extends BaseActivity implements View.OnClickListener{

    private CheckBox saveAccount;
    private ImageView iAgree;
    private EditText account,password,smsCode;
    private TextView login,register;//登录所需控件
    private TextView forget_pwd;
    private ImageView see_password;
    private View line_below_pwd,line_below_acc;
    private ImageView img_result_pwd,img_result_acc;
    private TextView customerServiceView,companyProfileView,welcomeView;
    private TextView termsOfServiceView;
    private ShapeableImageView changeToDebug;
    private TextView accountTitleView;
    private View btnSms,btnAccount,btnWechat;
    private SendCodeView btnSendCode;
    private View splitView;
    private View layoutPassword,layoutSms;

    private String mLastLoginAccount;
    /**
     * Holds the LOGIN_TYPE_* value read from "LAST_LOGIN_TYPE". It is -1 when no login type has
     * been saved yet.
     */
    private int mLastLoginType;
    /**
     * Read from ConfigAppInfo in initWithLoginConfig and may be null. The agreement dialog, the
     * welcome text and initJpush all read it.
     */
    LoginConfig mLoginConfig;
    private String mLastLoginUserName,mLastLoginUserPhoto;

    /**
     * Set once loadConfigWelcome has shown the saved user's name and never cleared here. After
     * that, editing the account falls back to the default welcome instead of the config slogan.
     */
    private boolean isLoadLocalUserInfo;
    /**
     * The LOGIN_TYPE_* values are both the in-memory mode and the value persisted under
     * "LAST_LOGIN_TYPE".
     */
    public static final int LOGIN_TYPE_ACCOUNT = 0;
    public static final int LOGIN_TYPE_SMS = 1;

    /**
     * Sequence returned by the last successful verify-code request and sent with the SMS login. It
     * stays null until a send succeeds.
     */
    private String smsSequence;
    /**
     * Switched only by showAccountLoginUi and showSmsLoginUi; LoginClick reads it to pick which
     * fields to validate and which request to send.
     */
    private int currentLoginType = LOGIN_TYPE_ACCOUNT;

    /**
     * Counts taps on the avatar for clickChangePath. The handler below resets it to 0 when 3 s
     * pass without another tap.
     */
    private int clickCount = 0;
    /**
     * Any message clears the tap counter; clickChangePath removes and reposts message 0 with a
     * 3000 ms delay on every tap below ten.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            clickCount = 0;
        }
    };

    /**
     * 设置监听
     */
    private void initEvent() {
        // Every view registered here goes to the same onClick switch. The other buttons get their
        // own lambdas in initView.
        login.setOnClickListener(this);
        register.setOnClickListener(this);
        see_password.setOnClickListener(this);
        img_result_pwd.setOnClickListener(this);
        img_result_acc.setOnClickListener(this);
        forget_pwd.setOnClickListener(this);
        termsOfServiceView.setOnClickListener(this);
        changeToDebug.setOnClickListener(this);
        customerServiceView.setOnClickListener(this);
    }


    /**
     * initView<br>
     */
    public void initView() {
        // Must run after setContentView, because every findViewById below reads the inflated
        // layout.
        btnSendCode = (SendCodeView) findViewById(R.id.btn_code);
        layoutPassword = findViewById(R.id.layout_password);
        layoutSms = findViewById(R.id.layout_verify_code);
        changeToDebug = (ShapeableImageView) findViewById(R.id.changeToDebug);
        welcomeView = (TextView) findViewById(R.id.welcomeView);
        companyProfileView = (TextView) findViewById(R.id.companyProfileView);
        customerServiceView = (TextView) findViewById(R.id.customerServiceView);
        splitView = findViewById(R.id.splitView);
        btnWechat = findViewById(R.id.btnWechat);
        btnSms = findViewById(R.id.btnSms);
        btnAccount = findViewById(R.id.btnAccount);
        account = (EditText) findViewById(R.id.account);
        password = (EditText) findViewById(R.id.password);
        smsCode = (EditText) findViewById(R.id.edit_code);

        saveAccount = (CheckBox) findViewById(R.id.save_account);
        iAgree = (ImageView) findViewById(R.id.i_agree);
        login = (TextView) findViewById(R.id.login);
        register = (TextView) findViewById(R.id.register);
        see_password = (ImageView) findViewById(R.id.see_password);
        line_below_pwd = findViewById(R.id.line_below_pwd);
        line_below_acc = findViewById(R.id.line_below_acc);
        img_result_pwd = (ImageView) findViewById(R.id.img_result_pwd);
        img_result_acc = (ImageView) findViewById(R.id.img_result_acc);
        termsOfServiceView = (TextView) findViewById(R.id.termsOfServiceView);
        accountTitleView = (TextView) findViewById(R.id.accountTitleView);

        //上面是控件初始化，下面是功能初始化
        forget_pwd= (TextView)findViewById(R.id.froget_pwd);
        // Picks the starting panel from mLastLoginType. initWithLoginConfig may pick again once
        // the config is known.
        if(lastLoginTypeIsByAccount()) {
            showAccountLoginUi();
        }else {
            showSmsLoginUi();
        }

        // The agreement tick starts from the saved "key_agree_service" flag, which onLoginResponse
        // sets to true after a successful login. Tapping the tick only toggles its selected state,
        // which is what the login click checks.
        iAgree.setSelected(PreferencesUtil.getBooleanAttr("key_agree_service", false));
        iAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
            }
        });


        // A default of -1 means no saved login type. A saved 0 or 1 is a LOGIN_TYPE_* value.
        mLastLoginType = PreferencesUtil.getIntAttr("LAST_LOGIN_TYPE", -1);
        mLastLoginAccount = PreferencesUtil.getStringAttr("PJIM_ACCOUNT");
        mLastLoginUserName = PreferencesUtil.getStringAttr("userName");
        mLastLoginUserPhoto = PreferencesUtil.getStringAttr("userPhoto");


        // Asks the server for the login config. On success it only logs; on error it hides the
        // register block and the agreement UI so login is not blocked by a tick that cannot be
        // shown.
        HttpMethods.getInstance().requestLonginConfig(new HttpResult<PackGetLoginConfigDown>() {
            @Override
            public void onSuccess(PackGetLoginConfigDown result) {
                Logger.e("Kit","onSuccess loginConfig");
            }
            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                View tryView = ActivityYSYLogin.this.findViewById(R.id.registerLayout);
                if(tryView != null)tryView.setVisibility(View.INVISIBLE);
                invisibleAgree();
            }
        });
        // Applies whatever config ConfigAppInfo holds right now; it does not wait for the request
        // above to finish.
        initWithLoginConfig();

        btnSms.setOnClickListener((v) -> {
            showSmsLoginUi();
        });
        btnAccount.setOnClickListener((v) -> {
            showAccountLoginUi();
        });
        btnSendCode.setOnClickListener((v) -> {
            sendVerifyCode();
        });
    }

    /**
     * Configures the register and customer-service entries, the WeChat and SMS buttons, and the
     * agreement text from mLoginConfig. With no config, or no agreement note, it hides the
     * agreement UI and treats it as accepted.
     */
    private void initWithLoginConfig() {
        mLoginConfig = ConfigAppInfo.getInstance().getLoginConfig();
        boolean register_customer_spilt = false;
        if(mLoginConfig != null) {
            Logger.e("Kit", "loginConfig:" + mLoginConfig.toString());
            loadConfigWelcome(false);

            // Each menu item is matched by code. Its tag holds the item, so onClick can later read
            // its link, name and web-view flag.
            if(mLoginConfig.items != null && mLoginConfig.items.size() >0) {
                for(LoginConfigMenuItem item : mLoginConfig.items) {
                    if(item.code.equals(LoginConfig.CUSTOMER_SERVICE)) {
                        if(!TextUtils.isEmpty(item.name)) {
                            customerServiceView.setText(item.name);
                            customerServiceView.setVisibility(View.VISIBLE);
                            customerServiceView.setTag(item);
                        }
                    }else if(item.code.equals(LoginConfig.REGISTER_ENTERPRISE)) {
                        if(!TextUtils.isEmpty(item.name)) {
                            register.setText(item.name);
                        }
                        register.setVisibility(View.VISIBLE);
                        register.setTag(item);
                    }
                }
                // Only counts items, so the divider shows when the list has two or more entries
                // even if they repeat the same code.
                if(mLoginConfig.items.size() > 1) {
                    register_customer_spilt = true;
                }
            }else {
                register.setVisibility(View.GONE);
                customerServiceView.setVisibility(View.GONE);
                splitView.setVisibility(View.GONE);
            }


            if(register_customer_spilt) {
                splitView.setVisibility(View.VISIBLE);
            }
            if(mLoginConfig.loginType != null) {
                // loginType is matched by substring, for example "sms,wchat" shows both the WeChat
                // and SMS buttons.
                if(mLoginConfig.loginType.contains("wchat")) {
                    btnWechat.setVisibility(View.VISIBLE);
                }
                if(mLoginConfig.loginType.contains("sms")) {
                    btnSms.setVisibility(View.VISIBLE);
                    // Re-chooses the panel because showing btnSms here could contradict the panel
                    // already picked.
                    if(lastLoginTypeIsByAccount()) {
                        showAccountLoginUi();
                    }else {
                        showSmsLoginUi();
                    }
                }
            }
            if(mLoginConfig.getAgreementNote() != null) {
                StringBuilder termsOfServiceText = new StringBuilder();
                termsOfServiceText.append(mLoginConfig.getAgreementNote().name).append(mLoginConfig.getAgreementNote().agreeProtocol).append("、").append(mLoginConfig.getAgreementNote().privateProtocol);
                TextColor[] textColors = new TextColor[2];
                textColors[0] = new TextColor(mLoginConfig.getAgreementNote().agreeProtocol, R.color.color_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String agreeProtocolUrl = mLoginConfig.getAgreementNote().agreeProtocolUrl;
                        if (!TextUtils.isEmpty(agreeProtocolUrl)) {
                            ActivityWebTitle.toWeb(ActivityYSYLogin.this, agreeProtocolUrl);
                        }
                    }
                });
                textColors[1] = new TextColor(mLoginConfig.getAgreementNote().privateProtocol, R.color.color_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String privateProtocolUrl = mLoginConfig.getAgreementNote().privateProtocolUrl;
                        if (!TextUtils.isEmpty(privateProtocolUrl)) {
                            ActivityWebTitle.toWeb(ActivityYSYLogin.this, privateProtocolUrl);
                        }
                    }
                });

                // LinkMovementMethod is needed for the clickable spans to receive taps. The
                // transparent highlight stops the tapped span from staying shaded.
                termsOfServiceView.setMovementMethod(LinkMovementMethod.getInstance());
                CharSequence charSequence = StringUtils.createMultiColorCharSequence(getResources(), termsOfServiceText.toString(), Color.parseColor("#999999"), textColors);
                termsOfServiceView.setText(charSequence);
                termsOfServiceView.setHighlightColor(getResources().getColor(android.R.color.transparent));
                boolean showPrivateProtocol = PreferencesUtil.getBooleanAttr("showPrivateProtocol", false);
                // Until the user accepts once, a blocking privacy dialog opens with a loading
                // spinner. The WebView in getBuilder closes the spinner when its page finishes.
                if (!showPrivateProtocol) {
                    getBuilder().create().show();
                    showProgressDialog(getString(R.string.loading));
                }
            }else {
                invisibleAgree();
            }
        }else {
            invisibleAgree();
        }
    }

    /**
     * Builds a dialog that cannot be cancelled and shows the privacy-protocol page in a WebView.
     * The caller must have checked that getAgreementNote() is non-null.
     */
    private AlertDialog.Builder getBuilder(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        View title = getLayoutInflater().inflate(R.layout.dialog_title,null);
        ((TextView) title.findViewById(R.id.title)).setText(mLoginConfig.getAgreementNote().privateProtocol);
        builder.setCustomTitle(title);
        WebView webView = new WebView(getContext());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                closeProgressDialog();
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(mLoginConfig.getAgreementNote().privateProtocolUrl);
        builder.setView(webView);
        // Accepting saves "showPrivateProtocol" so the dialog is not shown again, and enables data
        // collection in JCollectionAuth.
        builder.setPositiveButton(R.string.agree, (dialog, which) -> {
            PreferencesUtil.setBooleanAttr("showPrivateProtocol", true);
            JCollectionAuth.setAuth(getContext(), true);
            dialog.dismiss();
        });
        // Refusing ends the app process outright.
        builder.setNegativeButton(R.string.refuse, (dialog, which) -> android.os.Process.killProcess(android.os.Process.myPid()));
        return builder;
    }

    /**
     * Marks the agreement as accepted before hiding it, so the iAgree check in onClick does not
     * block login when there is no agreement to tick.
     */
    private void invisibleAgree() {
        iAgree.setSelected(true);
        iAgree.setVisibility(View.INVISIBLE);
        termsOfServiceView.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the greeting, avatar and password field. With changeAccount false and a saved user name
     * it greets that user and refills the saved password. Otherwise it clears the password and
     * shows config or default text.
     */
    private void loadConfigWelcome(boolean changeAccount) {

        boolean isOk = false;
        if(!TextUtils.isEmpty(mLastLoginUserPhoto)) {
            if(!changeAccount) {
                // wrapBaseUrl turns the stored photo path into a loadable URL; the org icon is
                // used if loading fails.
                Glide.with(changeToDebug).load(ConfigPath.wrapBaseUrl(mLastLoginUserPhoto))
                        .error(R.drawable.ic_org_remark).into(changeToDebug);

            }
        }
        if(!TextUtils.isEmpty(mLastLoginUserName)) {
            if(!changeAccount) {
                isLoadLocalUserInfo = true;
                welcomeView.setText("您好，"  + mLastLoginUserName);
                fillPsd();
                isOk =true;
            }
        }
        // Also reached when changeAccount is true, for example after the user edits the account
        // field, so the saved password is always wiped for a different account.
        if(!isOk){
            clearPsd();
            if(mLoginConfig != null) {
                if(!isLoadLocalUserInfo && !TextUtils.isEmpty(mLoginConfig.welcomeSlogan)) {
                    welcomeView.setText(mLoginConfig.welcomeSlogan);
                }else {
                    welcomeView.setText(R.string.defaultWelcome);
                }

                if(!TextUtils.isEmpty(mLoginConfig.companyProfile)) {
                    companyProfileView.setText(mLoginConfig.companyProfile);
                }

                // A companyProfile starting with "http" is also loaded as the avatar image, even
                // though it was just set as text above.
                if(mLoginConfig != null && !TextUtils.isEmpty(mLoginConfig.companyProfile) && mLoginConfig.companyProfile.startsWith("http")) {
                    Glide.with(changeToDebug).load(mLoginConfig.companyProfile).placeholder(R.drawable.ic_org_remark)
                            .error(R.drawable.ic_org_remark).into(changeToDebug);
                }else {
                    Glide.with(changeToDebug).load(R.drawable.ic_org_remark).into(changeToDebug);
                }
            }else {
                welcomeView.setText(R.string.defaultWelcome);
                companyProfileView.setText(R.string.defaultCompanyProfile);
                Glide.with(changeToDebug).load(R.drawable.ic_org_remark).into(changeToDebug);
            }
        }
    }


    private boolean lastLoginTypeIsByAccount() {
        return mLastLoginType == LOGIN_TYPE_ACCOUNT;
    }

    private boolean notExistLastLoginType() {
        return mLastLoginType == -1;
    }

    private boolean isPrioritySmsLoginType(){
        return false;
    }

    /**
     * Hides the password block with INVISIBLE rather than GONE, while the SMS block and the
     * account button take their place. The account field is relabelled as a phone number.
     */
    private void showSmsLoginUi() {
        layoutPassword.setVisibility(View.INVISIBLE);
        forget_pwd.setVisibility(View.GONE);
        layoutSms.setVisibility(View.VISIBLE);
        btnAccount.setVisibility(View.VISIBLE);
        btnSms.setVisibility(View.GONE);
        currentLoginType = LOGIN_TYPE_SMS;
        accountTitleView.setText(R.string.phone_number);
    }

    /**
     * Mirror of showSmsLoginUi: shows the password and forgot-password views and makes the SMS
     * button the switch back.
     */
    private void showAccountLoginUi() {
        forget_pwd.setVisibility(View.VISIBLE);
        layoutSms.setVisibility(View.GONE);
        layoutPassword.setVisibility(View.VISIBLE);
        btnSms.setVisibility(View.VISIBLE);
        btnAccount.setVisibility(View.GONE);
        currentLoginType = LOGIN_TYPE_ACCOUNT;
        accountTitleView.setText(R.string.account_value);
    }

    /**
     * Rejects a number that fails isMobilPhone before anything is sent. Otherwise it starts the 60
     * s countdown before the request, so the button cannot be pressed twice while the request is
     * pending.
     */
    private void sendVerifyCode() {
        if(!StringUtils.isMobilPhone(this, account.getText().toString())) {
            showToast(getString(R.string.input_correct_phone_num));
            return;
        }
        btnSendCode.startCountdown(60);
        PackVerifyPhoneUp up = new PackVerifyPhoneUp();
        up.phone = account.getText().toString().trim();
        HttpMethods.getInstance().sendVerifyCode(new HttpResult<PackVerifyPhoneDown>() {
            @Override
            public void onSuccess(PackVerifyPhoneDown result) {
                // Kept for loginYsyBySmsCode; a later successful send overwrites it.
                smsSequence = result.sequence;
            }
            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                Toast.makeText(ActivityYSYLogin.this, error, Toast.LENGTH_SHORT).show();
            }
        }, up);
    }

    //检查文件是否创建了
    private void checkRootFile(){
        // Creates the app root, the voice "data" folder and the exitDistory folder if missing.
        // mkdirs also creates any missing parent folders.
        File root = new File(ToolFile.getAppRoot());
        if(!root.exists()) {
            root.mkdirs();
        }

        File savePath = new File(ToolFile.getVoiceRoot(this) + "data");
        if(!savePath.exists()) {
            savePath.mkdirs();
        }

        File distoryr = new File(ToolFile.exitDistory());
        if(!distoryr.exists()) {
            distoryr.mkdirs();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //修改状态栏颜色
        setBlackFull();

        // Layout must be set before initView looks up its views, and initView before initEvent,
        // which uses the fields it fills.
        setContentView(R.layout.activity_login_sys_new);
        initView();
        initEvent();
        // The folders are made here only when a token is already stored; a login tap makes them in
        // any case.
        if(!TextUtils.isEmpty(ConfigAppInfo.getInstance().getToken())) {
            checkRootFile();
        }

        account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check ignores setText calls made in code, such as the restore below. A
                // change counts as typing only when it differs from the saved account.
                if(account.hasFocus()) {
                    boolean notChange = s.toString().equals(mLastLoginAccount);
                    loadConfigWelcome(!notChange);
                }
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables login only when both trimmed fields are non-empty; spaces alone count as
                // empty.
                String psd = password.getText().toString().trim();
                String act = account.getText().toString().trim();
                if(!TextUtils.isEmpty(psd) && !TextUtils.isEmpty(act)) {
                    login.setEnabled(true);
                }else {
                    login.setEnabled(false);
                }
            }
        });
        smsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String psd = smsCode.getText().toString().trim();
                String act = account.getText().toString().trim();
                // The code must be exactly 6 characters: "12345" keeps login disabled, while
                // "123456" with an account entered enables it.
                if(!TextUtils.isEmpty(psd) && psd.length() == 6 && !TextUtils.isEmpty(act)) {
                    login.setEnabled(true);
                }else {
                    login.setEnabled(false);
                }
            }
        });

        // Restoring the last account comes after the watchers are attached, so the restore also
        // passes through them.
        if(!TextUtils.isEmpty(mLastLoginAccount)) {
            account.setText(mLastLoginAccount);
        }
        // Fills the password only when one was saved with "remember" on. Setting it also fires the
        // password watcher.
        fillPsd();

        img_result_acc.setVisibility(View.GONE);
        img_result_pwd.setVisibility(View.GONE);

        account.setOnEditorActionListener(textEvent);
        password.setOnEditorActionListener(textEvent);
        // The clear icon and underline color follow focus, so the clear button only shows on the
        // field being edited.
        account.setOnFocusChangeListener((v,hasFocuse) -> {
            if (hasFocuse) {
                img_result_acc.setVisibility(View.VISIBLE);
                line_below_acc.setBackgroundResource(R.color.bg_line_focus);
            } else {
                img_result_acc.setVisibility(View.GONE);
                line_below_acc.setBackgroundResource(R.color.bg_line_focu_false);
            }
        });
        password.setOnFocusChangeListener((v,hasFocuse) -> {
            if (hasFocuse) {
                line_below_pwd.setBackgroundResource(R.color.bg_line_focus);
                img_result_pwd.setVisibility(View.VISIBLE);
            } else {
                img_result_pwd.setVisibility(View.GONE);
                line_below_pwd.setBackgroundResource(R.color.bg_line_focu_false);
            }
        });

        //保存密码到本地
        saveAccount.setOnCheckedChangeListener((v,c) -> {
            PreferencesUtil.setBooleanAttr("rem", c);
        });
        // In the jslgys flavor "remember" is forced on and saved. Other flavors restore the saved
        // choice.
        if(ConfigAppInfo.isJslgysFlavor()){
            saveAccount.setChecked(true);
            PreferencesUtil.setBooleanAttr("rem", true);
        }else {
            saveAccount.setChecked(PreferencesUtil.getBooleanAttr("rem", false));
        }

        // The jsloa flavor always starts on the password panel, overriding the choice made in
        // initView.
        if(ConfigAppInfo.isJsloaFlavor()){
            showAccountLoginUi();
        }
    }
    /**
     * Refills the password from "PJIM_PASSWORD" and enables login. It skips a stored value equal
     * to the stored account.
     */
    private void fillPsd() {
        String acc = PreferencesUtil.getStringAttr("PJIM_ACCOUNT");
        String psd = PreferencesUtil.getStringAttr("PJIM_PASSWORD");
        if(!TextUtils.isEmpty(psd) && !acc.equals(psd)) {
            password.setText(psd);
            login.setEnabled(true);
        }
    }

    private void clearPsd() {
        password.setText("");
        login.setEnabled(false);
    }

    /**
     * Back is ignored while a progress dialog is up, so a login in flight cannot be left
     * half-done.
     */
    @Override
    public void onBackPressed() {
        if(progressIsShow())return;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.termsOfServiceView:
                String url = (String) v.getTag();
                if(!TextUtils.isEmpty(url)) {
                    ActivityWebTitle.toWeb(this, url);
                }
                break;
            case R.id.register:
                // The tag was set in initWithLoginConfig. With no tag, or an item that does not
                // use a web view, the native company registration screen opens.
                LoginConfigMenuItem item = (LoginConfigMenuItem) v.getTag();
                if(item != null) {
                    if(item.isToWebView()) {
                        if(!TextUtils.isEmpty(item.link)) {
                            ActivityWebTitle.toWebTitle(ActivityYSYLogin.this, ConfigPath.wrapBaseUrl(item.link), item.name);
                        }else {
                            ActivityWebTitle.toWebTitle(ActivityYSYLogin.this, ConfigPath.wrapBaseUrl(""), "");
                        }
                    }else {
                        RegisterCompanyActivity.start(this);
                    }
                }else {
                    RegisterCompanyActivity.start(this);
                }
                break;
            case R.id.login:
                // Login is blocked until the agreement tick is selected. invisibleAgree selects it
                // when there is no agreement to show.
                if(!iAgree.isSelected()) {
                    showToast(getString(R.string.agree_terms_and_used));
                    return;
                }
                checkRootFile();
                LoginClick();
                break;
            case R.id.froget_pwd:
                VerifyPhoneActivity.start(this);
                break;
            case R.id.see_password:
                // Switches between masked and plain text. Moving the cursor to the end afterwards
                // keeps it after the last character rather than wherever the switch leaves it.
                if(see_password.isSelected()) {
                    see_password.setSelected(false);
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    see_password.setSelected(true);
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                password.setSelection(password.length());
                break;
            case R.id.img_result_pwd:
                password.setText("");
                break;
            case R.id.img_result_acc:
                account.setText("");
                break;
            case R.id.customerServiceView:
                LoginConfigMenuItem it = (LoginConfigMenuItem) v.getTag();
                if(it != null && it.isToWebView() && !TextUtils.isEmpty(it.link)) {
                    ActivityWebTitle.toWebTitle(ActivityYSYLogin.this, ConfigPath.wrapBaseUrl(it.link), it.name);

                }
                break;
            case R.id.changeToDebug:
                clickChangePath();
                break;
            default:
                break;
        }

    }

    /**
     * Ten taps, each within 3 s of the previous one, flip YsyApplicationLike.isDebug, save it
     * under "isDebug", show which address set is now active, and close the screen. A pause of 3 s
     * sends the count back to 0.
     */
    public void clickChangePath() {
        clickCount ++;
        if(clickCount >= 10) {
            boolean isDebug = !YsyApplicationLike.isDebug;
            PreferencesUtil.setBooleanAttr("isDebug", isDebug);
            YsyApplicationLike.isDebug = isDebug;
            if(isDebug) {
                showToast("切换成测试地址");
            }else {
                showToast("切换成正式地址");
            }
            finish();

        }else {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 3000);
        }

    }


    /**
     * 登录点击事件<br>
     */
    private void LoginClick() {

        // All three fields are trimmed, so leading or trailing spaces never reach the server.
        String userCode = account.getText().toString().trim();
        String psd = password.getText().toString().trim();
        String smsCodeStr =  smsCode.getText().toString().trim();


        if (TextUtils.isEmpty(userCode)) {
            Toast.makeText(this, getString(R.string.inputphone), Toast.LENGTH_LONG).show();
            return;
        }
        // Password mode needs an account and password; the jslgys flavor also needs the account to
        // be a valid mobile number.
        if(currentLoginType == LOGIN_TYPE_ACCOUNT) {
            if(ConfigAppInfo.isJslgysFlavor()){
                if(!StringUtils.isMobilPhone(this, userCode)) {
                    showToast(getString(R.string.input_correct_phone_num));
                    return;
                }
            }


            if (TextUtils.isEmpty(psd)) {
                Toast.makeText(this, getString(R.string.inputpwd), Toast.LENGTH_LONG).show();
                return;
            }


            loginYsy(psd, userCode);
        }else if(currentLoginType == LOGIN_TYPE_SMS) {
            if(!StringUtils.isMobilPhone(this, account.getText().toString())) {
                showToast(getString(R.string.input_correct_phone_num));
                return;
            }
            if(TextUtils.isEmpty(smsCodeStr) || smsCodeStr.length() != 6) {
                showToast(getString(R.string.input_verify_code));
                return;
            }
            loginYsyBySmsCode(userCode, smsCodeStr, smsSequence);

        }

    }



    //跳转到注册账号


    private int toRegister = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK for request code 100, the returned name and password are filled in and a
        // login is started straight away.
        if(toRegister == requestCode && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("name");
            String psd = data.getStringExtra("pwd");
            if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(psd)) {
                account.setText(name);
                password.setText(psd);
                LoginClick();
            }
        }
    }

    /**
     * The account is saved before the request, so it is restored next time even if this login
     * fails. The login type is saved only after the response is handled.
     */
    private void loginYsyBySmsCode(final String userCode,final String code,String sequence) {
        showProgressDialog("");
        // 保存本次登录的账号（类似聊天工具类登陆）
        PreferencesUtil.setStringAttr("PJIM_ACCOUNT", userCode);
        // Passes userCode into the password slot of onLoginResponse. The layoutPassword visibility
        // check there keeps it out of the saved password.
        HttpMethods.getInstance().loginWithSms(userCode,code,sequence, new HttpResult<PackLoginDown>() {
            @Override
            public void onSuccess(PackLoginDown response) {
                onLoginResponse(response, userCode, true);
                PreferencesUtil.setIntAttr("LAST_LOGIN_TYPE", LOGIN_TYPE_SMS);
            }
            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                closeProgressDialog();
                showToast(error);
            }
        });
    }

    /**
     * 登录<br>
     */
    public void loginYsy(String psd,String account) {

        // Unlike the SMS path, the login type is saved before the response code is checked, so a
        // rejected password login still records LOGIN_TYPE_ACCOUNT.
        showProgressDialog("");
        // 保存本次登录的账号（类似聊天工具类登陆）
        PreferencesUtil.setStringAttr("PJIM_ACCOUNT", account);
        PackLoginUp up = new PackLoginUp();
        up.password = psd;
        up.userCode = account;
        up.start(new PackLoginDown(), (pd)->{
            final PackLoginDown response = (PackLoginDown) pd;
            PreferencesUtil.setIntAttr("LAST_LOGIN_TYPE", LOGIN_TYPE_ACCOUNT);
            onLoginResponse(response, psd, false);
        });
    }

    /**
     * Logs every attempt with its mode, remember flag and outcome. When the response code is 0 it
     * stores the session, fetches the user's profile and then opens the main page or logs into IM.
     * Any other code closes the spinner and shows errStr.
     */
    private void onLoginResponse(PackLoginDown response, String password, boolean sms){

        YsyApplication.getApplication().getOprLog().log(new UserLogin(sms ? "sms" : "pwd", saveAccount.isChecked(), response.code == 0));
        if (response.code == 0) {
            showProgressDialog("");

            // 保存本次登录成功的账号（类似聊天工具类登陆）
            if (password != null && saveAccount.isChecked() && layoutPassword.getVisibility() == View.VISIBLE) {
                PreferencesUtil.setStringAttr("PJIM_PASSWORD", password);
            }

            PreferencesUtil.setStringAttr("loginIm", response.loginIm);
            PreferencesUtil.setStringAttr("LAST_USERID", response.userId);
            PreferencesUtil.setStringAttr("imflag", response.imflag);
            PreferencesUtil.setStringAttr("changeFlag", response.changeFlag);
            PreferencesUtil.setStringAttr("isSuper", response.isSuper);

            // Sets setIgnoreKick to true exactly when the response carries a non-empty ukeyCode.
            ConfigAppInfo.getInstance().setIgnoreKick(!TextUtils.isEmpty(response.ukeyCode));
            PreferencesUtil.setBooleanAttr("key_agree_service", true);
            // The token is stored before the profile request, which is sent next and comes after
            // login.
            ConfigAppInfo.getInstance().saveTokenId(response.token);
            ConfigAppInfo.getInstance().setShowChangeOrg(response.isShowChangeOrg());
            ConfigAppInfo.getInstance().setHasImFunction(response.hasIm());
            PackSearchMyInfoUp upInfo = new PackSearchMyInfoUp();
            upInfo.start(new PackSearchMyInfoDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(final PackHttpDown down) {
                    showProgressDialog("");
                    PackSearchMyInfoDown httpDown = (PackSearchMyInfoDown) down;

                    // A watermark or screen flag equal to 1 turns the setting on; any other value
                    // leaves the stored setting as it was.
                    if (httpDown.code == 0) {
                        if(httpDown.watermark == 1) {
                            ConfigAppInfo.getInstance().setWatermarkText(httpDown.watermarkText);
                            ConfigAppInfo.getInstance().setIsWatermark(true);
                        }
                        if(httpDown.screen == 1) {
                            ConfigAppInfo.getInstance().setIsScreen(true);
                        }

                        PackSearchMyInfoDown getinfoDown = (PackSearchMyInfoDown) down;
                        ConfigAppInfo.getInstance().setUserInfo(getinfoDown.userInfo);
                        // notLoginIm skips IM and goes straight to the main page. Otherwise
                        // loginIm decides, closing the spinner itself.
                        if(response.notLoginIm()) {
                            toMainPage();
                        }else {
                            Logger.i("znh", "loginIm");
                            loginIm();
                        }
                        YsyApplication.getApplication().getOprLog().log(new com.gardevo.log.UserInfo(getinfoDown.userInfo.userId, getinfoDown.userInfo.userName, getinfoDown.userInfo.userPhoto, ConfigAppInfo.getInstance().isHasImFunction()));

                    } else {
                        closeProgressDialog();
                        showToast(getString(R.string.userInfoErr));
                    }
                }
            });

            // Push setup and initConfig run as soon as the login succeeds, without waiting for the
            // profile request above.
            PreferencesUtil.setBooleanAttr("hasJpush", response.hasJpush());
            if(response.hasJpush()) {
                initJpush(mLoginConfig);
            }
            YsyApplication.getApplication().initConfig();
        } else {
            closeProgressDialog();
            showToast(response.errStr);
        }
    }

    /**
     * Takes the push id and secret from the config. When the config is null or its id empty it
     * uses the built-in key, and the secret stays null.
     */
    public static void initJpush(LoginConfig config) {
        String pushAppId = null, pushAppSecret = null;
        if(config !=null){
            pushAppId = config.pushAppId;
            pushAppSecret = config.pushAppSecret;
        }
        if(TextUtils.isEmpty(pushAppId)){
            pushAppId = "YOUR_JPUSH_APP_KEY";
        }
        YsyApplication.getApplication().initJpush(pushAppId,pushAppSecret);

    }

    /**
     * Closes the spinner, then opens the main page if IM login succeeded; otherwise the user stays
     * here with the returned message.
     */
    public void loginIm() {
        ConfigAppInfo.getInstance().loginIm((flag, dialogMsg) -> {
            closeProgressDialog();
            if(flag) {
                toMainPage();
            }else {
                showToast(dialogMsg);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the IM listener kept by ConfigAppInfo; the loginIm callback refers to this
        // activity's dialogs and navigation.
        ConfigAppInfo.getInstance().cleanImListener();
    }

    private void toMainPage(){
        // Runs on the UI thread because callers include HTTP and IM callbacks. This screen
        // finishes and the main screen opens only once getMainBtn reports back.
        runOnUiThread(() -> {
            ToolMain.getInstance().getMainBtn(result -> {
                finish();
                IntentToNext.intentToMain(ActivityYSYLogin.this);
            });
        });
    }

}
