/*
 * Implements the settings screen. It routes taps on its rows to other settings screens and also
 * handles cache clearing, log upload, and logout. All rows share one onClick. Slow work runs off
 * the main thread and ends by closing the shared progress dialog, either through handlerClean or
 * through Rx callbacks on the main thread. The activity is registered with EventBus from onCreate
 * to onDestroy, so an EventFinishMain post, which logout itself sends, finishes it. Logout only
 * goes through after the confirmation dialog and a successful server reply. It then signs out of
 * the IM client, removes push registration, clears the stored password, and opens the login
 * screen.
 */
package com.gardevo.activity.set_pack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.gardevo.R;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.baselibrary.BaseUtils;
import com.gardevo.log.Logout;
import com.gardevo.util_ysy.OfflineMsgRouterUtils;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.eventbus.EventFinishMain;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.MineApiManager;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.login_out.PackLoginOutDown;
import com.gardevo.util_ysy.http.login_out.PackLoginOutUp;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadUp;
import com.gardevo.util_ysy.phonesystem.ToolOSUtil;
import com.gardevo.widget.RequestPermissionDialog;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 设置页
 */
public class ActivitySet extends ActivitySubBase implements View.OnClickListener {
    RelativeLayout cleanMonery;
    RelativeLayout layout_my_info, layout_set_com, layout_set_private, layout_set_notifi_msg, layout_about, layout_safe,
            layout_remind, loginOut, layout_help_feekback, layout_set_notify,layout_submit_log;

    TextView protectView;

    /**
     * Opens the do-not-disturb screen, ActivityRemind.
     */
    public void toRemind() {
        Intent intent = new Intent(this, ActivityRemind.class);
        startActivity(intent);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        setTitleText(getString(R.string.set));
        // Registration must happen before anything can post EventFinishMain; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        // The router is applied both on creation and in onNewIntent, so it also runs when the
        // activity is brought back with a new intent.
        OfflineMsgRouterUtils.applyRouter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OfflineMsgRouterUtils.applyRouter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void finishMain(EventFinishMain event) {
        finish();
    }

    private void initEvent() {
        layout_remind.setOnClickListener(this);
        layout_set_notifi_msg.setOnClickListener(this);
        loginOut.setOnClickListener(this);
        layout_about.setOnClickListener(this);
        layout_safe.setOnClickListener(this);
        layout_set_private.setOnClickListener(this);
        layout_set_com.setOnClickListener(this);
        layout_my_info.setOnClickListener(this);
        cleanMonery.setOnClickListener(this);
        layout_help_feekback.setOnClickListener(this);
        layout_set_notify.setOnClickListener(this);
        layout_submit_log.setOnClickListener(this);
    }

    /**
     * Besides looking up the rows, this fills the version text once from BaseUtils.getVersion.
     */
    public void initView() {
        cleanMonery = findViewById(R.id.cleanMonery);
        layout_set_com = findViewById(R.id.layout_set_com);
        layout_set_private = findViewById(R.id.layout_set_private);
        layout_my_info = findViewById(R.id.layout_my_info);
        layout_safe = findViewById(R.id.layout_safe);
        layout_set_notifi_msg = findViewById(R.id.layout_set_notifi_msg);
        layout_remind = findViewById(R.id.layout_remind);
        loginOut = findViewById(R.id.loginOut);
        layout_about = findViewById(R.id.layout_about_ysy);
        layout_help_feekback = findViewById(R.id.layout_help_feekback);
        layout_set_notify = findViewById(R.id.layout_set_notify);
        layout_submit_log = findViewById(R.id.layout_submit_log);
        protectView = findViewById(R.id.protectView);
        TextView versionView = findViewById(R.id.versionView);
        versionView.setText(getString(R.string.version) + "：" + BaseUtils.getVersion(getApplicationContext()));
    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler is
     * tied to the main looper. The cache thread uses it to close the progress dialog on that
     * thread.
     */
    private Handler handlerClean = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            closeProgressDialog();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The Glide memory cache is cleared on the calling main thread. Deleting the file
            // root, which can be slow, runs on a new thread, and that thread then signals
            // handlerClean to close the dialog.
            case R.id.cleanMonery: {
                showProgressDialog("");
                Glide.get(getBaseContext()).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String files = ToolFile.getFileRoot(getBaseContext());
                        File file = new File(files);
                        boolean d = deleteDir(file);
                        handlerClean.sendEmptyMessage(0);
                    }
                }).start();
            }
            break;
            case R.id.layout_set_private:
                startActivity(new Intent(this, ActivitySetPrivate.class));
                break;
            case R.id.layout_remind:
                // Several rows record a usage event through UseDataHelper before they perform
                // their action.
                UseDataHelper.getInstance().onEvent("usedFunc", "mine", "设置-勿扰模式", "mine_message_nodisturb", null);
                toRemind();
                break;
            case R.id.loginOut:
                UseDataHelper.getInstance().onEvent("usedFunc", "mine", "设置-退出登录", "mine_logout", null);
                outAppClick();
                break;
            case R.id.layout_my_info:
                // This row opens its screen through MyInfoActivity.start instead of an explicit
                // Intent.
                MyInfoActivity.start(this);
                break;
            case R.id.layout_set_com:
                startActivity(new Intent(this, ActivitySetCom.class));
                break;
            case R.id.layout_set_notifi_msg:
                startActivity(new Intent(this, ActivityReceiveMsgNoti.class));
                break;
            case R.id.layout_about_ysy:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.layout_safe:
                startActivity(new Intent(this, ActiityAccountSafe.class));
                break;
            case R.id.layout_help_feekback: {
                UseDataHelper.getInstance().onEvent("usedFunc", "mine", "设置-帮助与反馈", "mine_message_help", null);
                // The feedback URL is passed through ConfigPath.getRealUrl and then opened in the
                // titled web activity.
                String url = ConfigPath.getRealUrl(ConfigPath.getFeedbackUrl());
                ActivityWebTitle.toWebTitle(getContext(), url, getString(R.string.my_feekback));
            }
            break;
            case R.id.layout_set_notify: {
                UseDataHelper.getInstance().onEvent("usedFunc", "mine", "设置-无法收到消息", "mine_message_lost", null);
                RequestPermissionDialog dialog = new RequestPermissionDialog(this);
                dialog.show();
            }
            break;
            // Uploads the most recently modified log file in two steps: a file upload that returns
            // a path, and then a submitLog call with that path.
            case R.id.layout_submit_log: {
                File softViewLogFile = getLastModifyLog();
                if (softViewLogFile != null && softViewLogFile.exists()) {
                    try {
                        showProgressDialog("日志提交中");
                        PackUpLoadUp up = new PackUpLoadUp();
                        up.file = softViewLogFile;
                        // The upload request is marked with setIsVideo(5), as PackUpLoadUp expects
                        // for this upload.
                        up.setIsVideo(5);
                        up.start(new PackUpLoadDown(), new HttpRunable.HttpListener() {
                            @Override
                            public void result(PackHttpDown packHttpDown) {
                                PackUpLoadDown packUpLoadDown=(PackUpLoadDown)packHttpDown;
                                // Code 0 means the upload succeeded, and packUpLoadDown.path holds
                                // the key passed to submitLog.
                                if(packHttpDown.code==0){
                                    String file_key=packUpLoadDown.path;
                                    Single.create((SingleOnSubscribe<String>) emitter -> {
                                        // The blocking submit call runs on Schedulers.io(), and
                                        // the toasts show on the main thread.
                                        String data = MineApiManager.submitLog(file_key).getData();
                                        emitter.onSuccess(data);
                                    }).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doFinally(() -> closeProgressDialog())
                                            .subscribe(result -> {
                                                Toast.makeText(ActivitySet.this, "提交日志成功！",Toast.LENGTH_SHORT).show();
                                            }, error -> {
                                                Toast.makeText(ActivitySet.this, "提交日志出错！",Toast.LENGTH_SHORT).show();
                                            });
                                }else{
                                    // Failed upload: this branch closes the dialog itself, because
                                    // no Rx chain runs here.
                                    try {
                                        Toast.makeText(ActivitySet.this, "提交日志出错！",Toast.LENGTH_SHORT).show();
                                        closeProgressDialog();
                                    }
                                    catch (Exception e){}
                                }
                            }
                        });
                    } catch (Exception e) {
                        Toast.makeText(this, "提交日志出错：" + e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "未找到日志文件！",Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Returns the regular file in the log root whose name starts with "OfficeLogFile" and has the
     * latest modification time. It returns null when listFiles gives null or empty, or when no
     * file matches.
     */
    private File getLastModifyLog(){
        File rootFile = new File(ToolFile.getLogRoot());
        File[] files = rootFile.listFiles();
        File ret = null;
        if (files != null && files.length > 0) {
            // Starting from Long.MIN_VALUE means the first matching file is always taken. A later
            // file replaces it only if it is strictly newer, so on equal times the first one
            // listed wins.
            long lastModify = Long.MIN_VALUE;
            for (File file : files){
                if(file.isFile() && file.getName().startsWith("OfficeLogFile") && file.lastModified() > lastModify){
                    lastModify = file.lastModified();
                    ret = file;
                }
            }
        }
        return ret;
    }

    private DialogStyleMy dialogOutApp;

    /**
     * The confirmation dialog is built on the first tap and reused later. Its message view gets 30
     * dp of vertical padding converted to pixels.
     */
    private void outAppClick() {
        if (dialogOutApp == null) {
            TextView view = new TextView(this);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, ToolScreenDensity.dp2px(this, 30), 0, ToolScreenDensity.dp2px(this, 30));
            view.setText(getString(R.string.isLoginOut));
            dialogOutApp = new DialogStyleMy(this, view,
                    getString(R.string.cancel), getString(R.string.btnloginout), new DialogListener() {
                @Override
                public void click(String value) {
                    dialogOutApp.dismiss();
                    // The dialog reports the label of the tapped button, so comparing it with the
                    // logout label tells logout apart from cancel.
                    if (value.equals(getString(R.string.btnloginout))) {
                        loginOut();
                    }
                }
            });
            dialogOutApp.setTitle(getString(R.string.btnloginout));
        }
        dialogOutApp.show();
    }

    /**
     * Sends the logout request. Local logout steps run only when the server returns code 0;
     * otherwise the server error text is shown. The progress dialog is not closed here: on success
     * the activity finishes.
     */
    private void loginOut() {
        showProgressDialog("");
        new PackLoginOutUp().start(new PackLoginOutDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                if (down.code == 0) {
                    {
                        // The IM client is logged out and the stored app login info is cleared
                        // before push registration is removed.
                        PIMManager.getInstance().getClientService().Logout();
                        ConfigAppInfo.getInstance().loginOut();
                        try {
                            // Push registration is removed depending on the system. On EMUI it
                            // deletes the HmsInstanceId token for the app_id from the AGConnect
                            // config. Elsewhere it unsets the MiPushClient alias keyed by the user
                            // id. Errors here are only printed, so logout goes on.
                            if(ToolOSUtil.isEMUI()){
                                String appId= AGConnectServicesConfig.fromContext(ActivitySet.this).getString("client/app_id");
                                String token=HmsInstanceId.getInstance(ActivitySet.this).getToken(appId, "HCM");
                                HmsInstanceId.getInstance(ActivitySet.this).deleteToken(appId, token);
                            }
                            else {
                                MiPushClient.unsetAlias(ActivitySet.this,ConfigAppInfo.getInstance().getUserInfo().userId+"",null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        YsyApplication.getApplication().getOprLog().log(new Logout());
                        // Clearing the stored IM password means the next start cannot log in to IM
                        // with old credentials.
                        PreferencesUtil.setStringAttr("PJIM_PASSWORD", "");
                        // Finishes every EventFinishMain subscriber, this activity included, then
                        // opens the login screen.
                        EventBus.getDefault().post(new EventFinishMain());
                        Intent intent = new Intent(ActivitySet.this, ActivityYSYLogin.class);
                        startActivity(intent);
                        finish();
                        return;
                    }
                } else {
                    showToast(down.errStr);
                }
            }
        });
    }

    /**
     * Deletes depth-first: children are removed before their parent, because File.delete fails on
     * a directory that is not empty. It stops and returns false at the first child that cannot be
     * deleted, and the directory passed in is itself deleted at the end.
     */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir.delete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lock indicator is refreshed on every resume, so it reflects changes made on other
        // screens. INVISIBLE keeps the view's space in the layout.
        protectView.setVisibility(ConfigAppInfo.isSetupLockProtected()?View.VISIBLE:View.INVISIBLE);
    }
}
