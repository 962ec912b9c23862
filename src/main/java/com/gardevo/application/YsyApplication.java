/*
 * Sets up the app's main process and then routes instant-messaging (IM) events for the rest of its
 * life. Setup runs only when the process name equals the package name. It restores saved settings
 * into shared static flags, applies the debug hosts, the database, the IM client, maps, crash
 * reporting, night mode, token refresh and badge counts, and registers this object as a
 * process-lifecycle observer and as the IM listener. IM events arrive through recResult, which
 * handles kicks, network changes, incoming messages, login results and send results. Incoming
 * messages end as a system notification when the app is in the background, or as a ring and
 * vibration when it is in the foreground; per-chat and timed do-not-disturb can silence either.
 * Handlers on the main thread carry the timed work: the IM re-login back-off, a one-second
 * debounce of sounds and user-info fetches, notification posting and the two-hour token check.
 */
package com.gardevo.application;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;

import com.taldalia.sdk.client.LoginResult;
import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.msg.SendMessageResult;
import com.taldalia.sdk.session.QueryRecentContacts;
import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.gardevo.Flavors;
import com.gardevo.IFlavors;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolImMsg;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.log.OprLog;
import com.gardevo.log.PackLogDown;
import com.gardevo.push.PushProxy;
import com.gardevo.push_hw.ToolPushCom;
import com.gardevo.receiver.ScreenStatusReceiver;
import com.gardevo.util_ysy.ConfigInitUtils;
import com.gardevo.util_ysy.EmojiUtil;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.MyActivityLifecycleCallbacks;
import com.gardevo.util_ysy.NotificationBadgesManager;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.SimpleActivityLifecycle;
import com.gardevo.util_ysy.ToolAtCommentUser;
import com.gardevo.util_ysy.ToolFigerPrintLock;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.ToolKeepVoice;
import com.gardevo.util_ysy.ToolMapGaoDe;
import com.gardevo.util_ysy.ToolRecMsgVoiceVir;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.IntentToNext;
import com.gardevo.util_ysy.db_pack.DBConfigInstance;
import com.gardevo.util_ysy.eventbus.EventFinishMain;
import com.gardevo.util_ysy.eventbus.EventLoginImSucc;
import com.gardevo.util_ysy.eventbus.EventNetworkChange;
import com.gardevo.util_ysy.eventbus.UserApply;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.http_base.AccessTokenManager;
import com.gardevo.util_ysy.http.http_base.HttpResult;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Application subclass of the app. As a LifecycleObserver it receives process-wide start,
 * resume and pause events. As a PIMListener it receives every IM callback. The field-initialised
 * Handlers are created while the application object is constructed, so their messages run on that
 * thread's looper.
 */
public class YsyApplication extends MultiDexApplication implements LifecycleObserver, PIMListener {
    private static AccessTokenManager sAccessTokenManager;
    public static int deleteId;
    /**
     * Bound to the looper of the thread that built this object, so badge updates posted from other
     * threads run there.
     */
    private final Handler handlerUpdateBadgesNum = new Handler();
    /**
     * Stays null until main-process onCreate creates it, which is why updateBadgesNum checks it
     * before use.
     */
    private static NotificationBadgesManager mNotificationBadgesManager;
    private ConfigAppInfo configAppInfo;
    private ToolFigerPrintLock instanctPwd;
    /**
     * Set on every process resume and read on pause to measure the foreground span in
     * milliseconds. It is separate from YsyApplicationLike.startTime, which holds a do-not-disturb
     * "HH:mm" string.
     */
    private long startTime = 0; // 用户开始使用时间
    /**
     * Status-bar height in pixels, filled in onCreate; 0 until then.
     */
    private int actionBarHight = 0;
    /**
     * Set in onCreate to this same instance; both getResString overloads dereference it.
     */
    public static Application application;

    /**
     * Returns true unconditionally, whatever the build type.
     */
    public boolean isRelease(){
        return true;
    }

    /**
     * True after a successful IM login. A kick, a logout callback or a failed login clears it. On
     * reconnect it decides whether the push token is uploaded again.
     */
    public boolean isLoginIm = false;
    /**
     * Counts loginImReLogin calls since the last reLoginState; past 15 no further attempt is made.
     */
    public int reLoginCount = 0;


    /**
     * Static handle to the instance; it stays null in secondary processes and before main-process
     * onCreate.
     */
    public static YsyApplication applicationLike;

    /**
     * Returns the static field, not Context.getApplicationContext(), so callers outside the main
     * process get null.
     */
    public static YsyApplication getApplication() {
        return applicationLike;
    }

    private MyActivityLifecycleCallbacks myActivityLifecycleCallbacks;
    /**
     * processName and packageName are compared by isMainProcess, so both are filled before the
     * first check.
     */
    private String processName;
    private String packageName;

    /**
     * Android runs onCreate in every process the app starts. Everything below runs only in the
     * main process, so the static accessors and the managers they return stay unset in any other
     * process.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The current process name must be resolved before isMainProcess at the next check can be
        // true.
        processName = getCurProcessName(this);
        packageName = getPackageName();
        if (isMainProcess()) { //这里判断只在主进程中执行初始化操作
            myActivityLifecycleCallbacks = new MyActivityLifecycleCallbacks();
            registerActivityLifecycleCallbacks(myActivityLifecycleCallbacks);
            // applicationLike is set first because getApplication() on the following lines reads
            // it; application therefore becomes this same object.
            applicationLike = this;
            application = getApplication();
            // Bound to the main looper; the token-refresh chain posts its runnable here.
            mHandler = new Handler(Looper.myLooper());
            Logger.init();
            // The JPush SDK may collect data only when the saved "showPrivateProtocol" flag is
            // true; without a stored value it is false.
            JCollectionAuth.setAuth(getApplicationContext(), PreferencesUtil.getBooleanAttr("showPrivateProtocol", false));
            //初始化参数
            YsyApplicationLike.recMsgVirt = PreferencesUtil.getBooleanAttrDefTrue("virtial_msg");
            // Ringing and vibration for new messages default to on when nothing is stored;
            // playNotivication reads both flags.
            YsyApplicationLike.recMsgVoice = PreferencesUtil.getBooleanAttrDefTrue("voice_msg");

            // The all-voice switch and the "start" and "end" time strings together feed the timed
            // do-not-disturb check in isAllDisturb.
            YsyApplicationLike.isNotPlayVoice = PreferencesUtil.getBooleanAttr("all_voice", false);
            YsyApplicationLike.startTime = PreferencesUtil.getStringAttr("start");
            YsyApplicationLike.endTime = PreferencesUtil.getStringAttr("end");

            YsyApplicationLike.isDebug = PreferencesUtil.getBooleanAttr("isDebug");
            LogUtil.changeLogLevel(LogUtil.LogLevel.INFO);
            instanctPwd = ToolFigerPrintLock.getInstance();

            // The debug hosts must be written before initImInfo runs further down, because that
            // call passes ConfigPath.hostPort to the IM client.
            if (YsyApplicationLike.isDebug) {
                ConfigPath.workPicParent = "http://203.0.113.10:9001";
                ConfigPath.httpParent = "http://203.0.113.10:9001";
                ConfigPath.hostPort = "203.0.113.20:9001";
            }


            Logger.i("dev", "#######" + YsyApplicationLike.isDebug);

            // Clears every WebView cookie at each main-process start; flush then writes the
            // emptied store to disk.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            // 初始化数据库
            DBConfigInstance.getInstance().initContent(getApplication());

            // Cached here because the IM callbacks and login handlers use this instance directly.
            configAppInfo = ConfigAppInfo.getInstance();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // This second callback tracks the isBackground flag that receiverMsgPlayVoice uses
                // to choose between a system notification and a ring.
                registerActivityLifecycleCallbacks(SimpleActivityLifecycle.getInstance());
            }

            // initImInfo makes this object the IM listener, so recResult can be called from this
            // point on.
            initImInfo();

            PIMManager.getInstance().setDebug(false);

            registSreenStatusReceiver();

            ToolMapGaoDe.getInstance().initMap(getApplication());
            ToolFigerPrintLock.getInstance().init(getApplication());

            // If the status-bar height cannot be read (0 or less), 33dp converted to pixels is
            // used instead.
            actionBarHight = ToolScreenDensity.getStatusBarHeight(getApplication());
            if (actionBarHight <= 0) {
                actionBarHight = ToolScreenDensity.dp2px(getApplication(), 33);
            }

            // The third argument turns on Bugly's debug output.
            CrashReport.initCrashReport(getApplication().getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

            //深色模式适配
            /**
             * PreferencesUtil.getIntAttr("ui_mode_sys_v1", 0)
             * 0-非夜间模式;1-夜间模式；2-跟随系统
             */
            int uiMode = PreferencesUtil.getIntAttr("ui_mode_sys_v1", 0);
            // Mode 2 follows the system night setting, mode 1 forces dark and any other value
            // means light. For example, mode 2 with the system in night mode gives dark, and mode
            // 0 gives light whatever the system says. The result is stored in the field that
            // onMoveToForeground later compares against.
            boolean isSysModel = uiMode == 2;
            isDarkMode = isSysModel ? ((UiModeManager) getApplication().getApplicationContext().getSystemService(Context.UI_MODE_SERVICE)).getNightMode() == UiModeManager.MODE_NIGHT_YES : uiMode == 1;
            AppCompatDelegate.setDefaultNightMode(isDarkMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            // Without this handler RxJava sends undeliverable errors to the thread's
            // uncaught-exception handler; here they are only printed.
            RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
            sAccessTokenManager = new AccessTokenManager(getApplication().getApplicationContext());
            // The token manager starts its own refresh task here; onTerminate releases it.
            sAccessTokenManager.startTokenRefreshTask();
            mNotificationBadgesManager = new NotificationBadgesManager(getApplication().getApplicationContext());
            mFlavors = new Flavors();
            mFlavors.init(getApplication());
            // The stored font scale is applied through the same callbacks that track the
            // activities.
            myActivityLifecycleCallbacks.updateFontScale(PreferencesUtil.getFloatAttr("FontScale"));
            // From here on, the ON_START, ON_RESUME and ON_PAUSE methods below fire for the whole
            // app rather than for each activity.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            // mOprLog must exist before onAppPaused runs, because that method reads it without a
            // null check.
            initLog();
            initConfig();
        }
    }

    /**
     * 更新角标数字
     *
     * @param badgeNum 数字
     */
    public void updateBadgesNum(final int badgeNum) {
        // Callable from any thread. The update runs on the handler's thread and is skipped when
        // the manager was never created, as in a non-main process.
        handlerUpdateBadgesNum.post(() -> {
            if (mNotificationBadgesManager != null) {
                mNotificationBadgesManager.updateNum(badgeNum);
            }
        });
    }

    /**
     * Null outside the main process and before onCreate has run.
     */
    public static AccessTokenManager getAccessTokenManager() {
        return sAccessTokenManager;
    }

    protected OprLog mOprLog;

    private void initLog() {
        //初始化日志采集
        mOprLog = OprLog.load();
    }

    public OprLog getOprLog() {
        return mOprLog;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated environments, so on devices this release does
        // not run.
        sAccessTokenManager.release();
    }

    public void initConfig() {
        // Runs only when a login token is saved. Both do-not-disturb configs load on an IO thread.
        // The Single never emits, so the empty consumer never runs. Any exception from either call
        // goes, with no error consumer given, to the RxJava error handler set in onCreate, which
        // prints it.
        if (!TextUtils.isEmpty(ConfigAppInfo.getInstance().getToken())) {
            Single.create(emitter -> {
                ConfigInitUtils.initMyNotDisturbConfig();
                ConfigInitUtils.initChatNotDisturbConfig();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
            });
        }
    }

    /**
     * Restarts the app when its theme follows the system and the system night state changed while
     * the app was away. Example: the app started light; the user turns on system dark mode and
     * returns; the local value is true and the field is false. In that case all activities finish,
     * the launcher activity starts and the process is killed, so onCreate applies the new mode.
     * Modes 0 and 1 never restart here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        LogUtil.e("TAG_OFFLINE_MESSAGE", "onMoveToForeground");
        int uiMode = PreferencesUtil.getIntAttr("ui_mode_sys_v1", 0);
        boolean isSysModel = uiMode == 2;
        // This local variable shadows the field of the same name; isDarkMode() on the next line
        // reads the field set in onCreate.
        boolean isDarkMode = isSysModel ? ((UiModeManager) getApplication().getSystemService(Context.UI_MODE_SERVICE)).getNightMode() == UiModeManager.MODE_NIGHT_YES : uiMode == 1;
        if (isSysModel && isDarkMode != isDarkMode()) {
            getMyActivityLifecycleCallbacks().finishAll();
            Intent intent = getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getApplication().startActivity(intent);
            // The process is killed right after the launch intent is sent, so the relaunched
            // activity comes up in a fresh process.
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onAppResume() {
        // Marks the start of a foreground session for onAppPaused and raises the shared foreground
        // flag.
        startTime = System.currentTimeMillis();
        YsyApplicationLike.sIsForeground = true;

        LogUtil.i("TAG_OFFLINE_MESSAGE", "onAppResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onAppPaused() {

        long endTime = System.currentTimeMillis();
        // Only sessions longer than 5000 ms are reported. Example: resume at 1000 and pause at
        // 7000 sends span "6000"; pause at 6000 gives exactly 5000 and sends nothing. All three
        // values are epoch milliseconds written as strings.
        if (endTime - startTime > 5000) {
            HashMap<String, String> mMap = new HashMap<>();
            mMap.put("startTime", String.valueOf(startTime));
            mMap.put("endTime", String.valueOf(endTime));
            mMap.put("span", String.valueOf(endTime - startTime));
            UseDataHelper.getInstance().onEvent("usedTime", "", "", "session_span", mMap);

        }
        YsyApplicationLike.sIsForeground = false;
        LogUtil.i("TAG_OFFLINE_MESSAGE", "onAppPaused");
        // The kept operation events go to the server; once it took them they are dropped.
        String oprLog = mOprLog.getLog();
        // "[]" is treated as an empty log, so nothing is posted. reset runs only in the success
        // callback; if the post fails, the log is not cleared here and a later pause can send it
        // again.
        if (!"[]".equals(oprLog)) {
            HttpMethods.getInstance().postLog(oprLog, new HttpResult<PackLogDown>() {
                @Override
                public void onSuccess(PackLogDown pDown) {
                    mOprLog.reset();
                }
            });
        }
    }


    /**
     * 深色mode状态切换
     */
    private boolean isDarkMode;

    public boolean isDarkMode() {
        return isDarkMode;
    }

    /**
     * A new value changes what onMoveToForeground compares against; it does not reapply the night
     * mode.
     */
    public void setDarkMode(boolean darkMode) {
        isDarkMode = darkMode;
    }


    /**
     * On API 26 and later, creates group "1350001" and two high-importance channels. "135000101"
     * has lights, vibration and the bundled raw "notify" sound. "135000102" has lights but no
     * vibration and no sound. Once a channel ID exists, Android keeps its sound and vibration
     * settings when it is created again.
     */
    private void initChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mManager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            if (null == mManager) return;
            mManager.createNotificationChannelGroup(new NotificationChannelGroup("1350001", getResString(R.string.my_notification_title)));
            NotificationChannel gardevoGroup = new NotificationChannel("135000101", "工作待办提醒", NotificationManager.IMPORTANCE_HIGH);
            gardevoGroup.setGroup("1350001");
            gardevoGroup.enableLights(true);
            gardevoGroup.enableVibration(true);
            // The URI is built from the package name, so it points at the raw "notify" resource of
            // this app.
            gardevoGroup.setSound(Uri.parse(String.format("android.resource://%s/raw/notify", getApplication().getPackageName())), null);
            Logger.i("NotificationChannel", Uri.parse(String.format("android.resource://%s/raw/notify", getApplication().getPackageName())).toString());
            mManager.createNotificationChannel(gardevoGroup);

            NotificationChannel imChannel = new NotificationChannel("135000102", "消息提醒", NotificationManager.IMPORTANCE_HIGH);
            imChannel.setGroup("1350001");
            imChannel.enableLights(true);
            imChannel.enableVibration(false);
            imChannel.setSound(null, null);
            mManager.createNotificationChannel(imChannel);
        }
    }

    /**
     * 需要调整初始化的位置
     *
     * @param appKey String
     * @param channelId String
     */
    public void initJpush(String appKey, String channelId) {
        // JPush debug mode is always switched on. The channels are created before token
        // registration. The registration ID is read only when the callback reports return code 0;
        // a null result is only logged.
        Logger.d("JPush", "initJPush");
        JPushInterface.setDebugMode(true);
        initChannel();
        JPushUPSManager.registerToken(getApplication(), appKey, null, channelId, result -> {
            if (result != null) {
                if (result.getReturnCode() == 0) {
                    initPushMsgReceiver();
                }
                Logger.i("Jpush", "registerToken->onResult.returnCode=" + result.getReturnCode());
            } else {
                Logger.i("Jpush", "registerToken->onResult is null");
            }
        });
    }

    private void initPushMsgReceiver() {
        // An empty registration ID leaves the previously stored value in configAppInfo unchanged.
        String jpushRegisterId = JPushInterface.getRegistrationID(getApplication());
        Logger.i("Jpush", "registrationID=" + jpushRegisterId);
        if (!TextUtils.isEmpty(jpushRegisterId)) {
            configAppInfo.jpushRegisterId = jpushRegisterId;
        }

    }

    public int getActionBarHight() {
        // Heights of 0 or less, or above 60dp, are replaced by 33dp. Example: at density 3, 60dp
        // is 180 px, so a stored 200 becomes 99 px.
        if (actionBarHight <= 0 || actionBarHight > ToolScreenDensity.dp2px(getApplication(), 60)) {
            actionBarHight = ToolScreenDensity.dp2px(getApplication(), 33);
        }
        return actionBarHight;
    }


    /**
     * Screen on and off broadcasts reach only receivers registered at runtime, which is why this
     * receiver is registered in code.
     */
    private void registSreenStatusReceiver() {
        ScreenStatusReceiver mScreenStatusReceiver = new ScreenStatusReceiver();
        IntentFilter screenStatusIF = new IntentFilter();
        screenStatusIF.addAction(Intent.ACTION_SCREEN_ON);
        screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
        getApplication().registerReceiver(mScreenStatusReceiver, screenStatusIF);
    }


    @Override
    public void recResult(int i, BaseResult baseResult) {
        Logger.e("TagIm", "Application监听返回：" + i + ":" + baseResult.getCode() + ":" + baseResult);
        if (baseResult instanceof QueryRecentContacts) {
            Logger.e("TagIm", "Application监听返回：" + ((QueryRecentContacts) baseResult).getContactList().size());
        }
        if (i == 11) {//被踢下线
            Logger.i("TagIm", "AppIgnoreKick" + ConfigAppInfo.getInstance().isIgnoreKick() + ":"
                    + ConfigAppInfo.getInstance().isHasImMenu());
            // A kick is ignored only when the config says to ignore kicks and the user has no IM
            // menu. Otherwise the session is torn down, the main screens close and the login
            // screen opens.
            if (ConfigAppInfo.getInstance().isIgnoreKick() && !ConfigAppInfo.getInstance().isHasImMenu()) {
                Logger.i("TagIm", "AppIgnoreKick");
            } else {
                // isExist is read before saveTokenId("") clears the token. The toast therefore
                // appears only when a session existed; a second kick after the token is already
                // empty shows none.
                boolean isExist = TextUtils.isEmpty(configAppInfo.token) ? false : true;
                configAppInfo.saveTokenId("");
                isLoginIm = false;
                PIMManager.getInstance().getClientService().Logout();
                if (isExist)
                    Toast.makeText(getApplication().getApplicationContext(), getApplication().getString(R.string.login_oterh_drive), Toast.LENGTH_LONG).show();
                ConfigAppInfo.getInstance().loginOut();
                EventBus.getDefault().post(new EventFinishMain());
                IntentToNext.intentLogin(getApplication().getApplicationContext(), true);
            }

        } else if (i == 13) {//网络改变
            Logger.i("TagIm", "网络改变:" + baseResult.code);
            // Code 2 means connected, 1 connecting and 0 disconnected; the connecting state
            // changes nothing.
            if (baseResult.code == 0x000002) {//网络连接成功
                EventNetworkChange event = new EventNetworkChange();
                event.isConected = true;
                EventBus.getDefault().post(event);
                Logger.i("TagIm", "网络连接成功 查询列表数据" + isLoginIm);
                YsyApplicationLike.netState = true;
                // The push token is uploaded again only when both an app token exists and IM is
                // logged in.
                if (!TextUtils.isEmpty(ConfigAppInfo.getInstance().getToken()) && isLoginIm) {
                    ToolPushCom.getInstance().reUpTokenToService(getApplication().getApplicationContext());
                }

            } else if (baseResult.code == 0x000001) {//网络连接过程中
            } else if (baseResult.code == 0x000000) {//网络断开

                YsyApplicationLike.netState = false;
                EventNetworkChange event = new EventNetworkChange();
                event.isConected = false;
                EventBus.getDefault().post(event);
            }

        } else if (i == 9) {//收到消息
            receiverMsgPlayVoice((PIMMsgInfo) baseResult);
        } else if (i == 2) {//注销登录
            Logger.i("TagIm", "PIMListener.REQLOGINOUT");
            isLoginIm = false;

        } else if (i == 1) {//登录连接
            imLoginResult((LoginResult) baseResult);
            Logger.i("TagIm", "PIMListener.REQLOGIN");
        } else if (i == 8) {//消息发送返回
            SendMessageResult sendMessage = (SendMessageResult) baseResult;
            // Code 200 is success. Both outcomes are passed to ImageMessageManager under the
            // request ID of the original send.
            if (sendMessage.code == 200) {//发送成功
                ImageMessageManager.getInstance().onSendSuccess(sendMessage.reqId);

            } else {
                ImageMessageManager.getInstance().onSendFail(sendMessage.reqId);

            }

        }


    }

    /**
     * codeId becomes the other party of the message. If the current user is the receiver, it is
     * the sender; otherwise it is the receiver. Example: user "42", receiverId 42 and senderId 7
     * give codeId 7. The per-chat mute check uses this ID.
     */
    private void receiverMsgPlayVoice(PIMMsgInfo info) {
        int codeId;
        if (configAppInfo.getUserInfo().userId.equals(info.msg.getReceiverId() + "")) {//我接收的 对象 是 发送者
            codeId = info.msg.senderId;
        } else {
            codeId = info.msg.receiverId;
        }
        // In the background a muted chat or the timed do-not-disturb window suppresses everything.
        // Otherwise the message text is handed to handlerNotification.
        if (SimpleActivityLifecycle.getInstance().isBackground) {
            if (ToolKeepVoice.getInstance().isNotDisturb(codeId)) {
                return;
            }

            if (isAllDisturb()) {//免打扰
                return;
            }

            // The message text is derived from its type and content; an empty result falls back to
            // the generic new-message string.
            String msgDis = ToolImMsg.getMsgContent(info.msg.msgType, info.msg.content);
            if (TextUtils.isEmpty(msgDis)) {
                msgDis = getApplication().getString(R.string.youhasnewmsg);//有新消息
            }
            Message message = new Message();
            message.what = 0;
            Bundle data = new Bundle();
            data.putString("content", msgDis);
            // Receiver role 2 uses the receiver ID with type 2, and role 1 uses the sender ID with
            // type 1. Any other role posts no notification.
            if (info.msg.getReceiverRole() == 2) {
                data.putInt("type", 2);
                data.putInt("id", info.msg.getReceiverId());
                message.setData(data);
                handlerNotification.sendMessage(message);

            } else if (info.msg.getReceiverRole() == 1) {
                data.putInt("type", 1);
                data.putInt("id", info.msg.getSenderId());
                message.setData(data);
                handlerNotification.sendMessage(message);
            }

        } else {
            //收到同事申请更新未接入时通讯录
            if (info.msg.getMsgType() == 1100) {
                // In the foreground, type-1100 messages carrying a JSON object are inspected.
                // "2001" posts UserApply and then still rings. "3001", unlisted types and
                // unparsable JSON also fall through to the ring. The other listed types return
                // silently.
                String contentMsg = info.msg.content;
                if (info.msg.getMsgType() == 1100) {
                    // Only content that starts with "{" and ends with "}" is parsed; other 1100
                    // content skips straight to the mute checks.
                    if (contentMsg.startsWith("{") && contentMsg.endsWith("}")) {
                        try {
                            JSONObject mJSONObject = new JSONObject(contentMsg);
                            String msgType = mJSONObject.optString("type");
                            if (msgType.equals("2001")) {//申请添加亲友请求
                                EventBus.getDefault().post(new UserApply());
                            } else if (msgType.equals("2002")) {//同意添加好友
                                return;
                            } else if (msgType.equals("2003")) {//拒绝添加好友
                                return;
                            } else if (msgType.equals("2004")) {//删除好友
                                String fromId = mJSONObject.optString("fromId");
                                ToolGetUserInfo.getInfo().netUserInfo(fromId);
                                return;
                            } else if (msgType.equals("2005")) {//更新通讯录
                                return;
                            } else if (msgType.equals("3001")) {//申请添加群请求
                            } else if (msgType.equals("3002")) {//同意添加群员
                                return;
                            } else if (msgType.equals("3003")) {//拒绝添加群成员
                                return;
                            } else if (msgType.equals("3004")) {//踢出群员
                                return;
                            } else if (msgType.equals("3005")) {//更新群资料
                                return;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            // Foreground messages pass the same per-chat and timed mute checks as background ones
            // before the ring.
            if (ToolKeepVoice.getInstance().isNotDisturb(codeId)) {
                return;
            }

            if (isAllDisturb()) {//免打扰
                return;
            }
            funPlayVoice();
        }


    }

    private void imLoginResult(LoginResult loginResult) {
        // Pending timeout (0) and retry (1) messages are cancelled first, so a late result cannot
        // leave a stale retry queued.
        handlerLoginIm.removeMessages(0);
        handlerLoginIm.removeMessages(1);
        Logger.i("TagIm", "即时通讯登录结果：" + loginResult.getCode() + "  " + loginResult.getMsg());
        if (loginResult == null || loginResult.getCode() != 200) {
            loginErr(loginResult);

        } else {
            loginUserSucc();
        }

    }

    /**
     * Schedules a retry after the current back-off without doubling it, then asks for the
     * pre-login config again. The listener receives the failure text plus the result code, with
     * true as its first argument.
     */
    private void loginErr(LoginResult loginResult) {
        isLoginIm = false;
        Logger.i("TagIm", "登录失败");
        handlerLoginIm.removeMessages(1);
        handlerLoginIm.sendEmptyMessageDelayed(1, longTimeToReLogin);
        PIMManager.getInstance().getClientService().GetPreLoginConfig();
        if (configAppInfo.getLoginListener() != null) {
            configAppInfo.getLoginListener().loginSucc(true, getApplication().getString(R.string.loginfail) + loginResult.code);
        }
    }

    /**
     * Cancels any pending retries, announces the login over EventBus, requests the user's own
     * profile, notifies the listener with an empty message and tells the push proxy.
     */
    private void loginUserSucc() {
        isLoginIm = true;
        Logger.i("TagIm", "登录成功");
        handlerLoginIm.removeMessages(0);
        handlerLoginIm.removeMessages(1);
        EventBus.getDefault().post(new EventLoginImSucc());
        PIMManager.getInstance().getUserService().GetMyProfile(configAppInfo.getImUserInfo());
        if (configAppInfo.getLoginListener() != null) {
            configAppInfo.getLoginListener().loginSucc(true, "");
        }
        PushProxy.getInstance().loginSuccess();
    }

    public void initImInfo() {
        Logger.i("TagIm", "@@@@@@@@@@@@ init IM @@@@@@@@@@@");
        // The server address must be set before init, and the listener before GetPreLoginConfig,
        // so that the config result reaches recResult.
        PIMManager.getInstance().setUpUrlIp(ConfigPath.hostPort);
        PIMManager.getInstance().init(getApplication());
        // 设置回调监听
        PIMManager.getInstance().setListener(this);
        PIMManager.getInstance().getClientService().GetPreLoginConfig();
    }

    public void loginImReLogin() {
        // The counter is incremented before the check, so calls 1 to 15 try to log in and the 16th
        // and later return until reLoginState resets it.
        if (++reLoginCount > 15) return;
        new AsyncTask<String, String, Integer>() {

            @Override
            protected Integer doInBackground(String... params) {
                Logger.i("TagIm", "login im count " + reLoginCount);
                Logger.i("TagIm", "login im " + ConfigAppInfo.getInstance().getUserId());
                // Login runs on the AsyncTask background thread. Its returned code is handled on
                // the main thread in onPostExecute.
                return PIMManager.getInstance().getClientService().Login(ConfigAppInfo.getInstance().getUserId() + "",
                        ConfigAppInfo.getInstance().getToken(), 4,
                        "invite", 1, true);
            }

            @Override
            protected void onPostExecute(Integer imCode) {
                super.onPostExecute(imCode);
                handlerLoginIm.removeMessages(0);
                // A code of -100 is treated as already logged in and goes straight to
                // loginUserSucc. Any other code schedules timeout message 0 after 5000 ms, unless
                // a login result cancels it first.
                if (imCode == -100) {
                    Logger.i("TagIm", "login im count code -100 " + reLoginCount);
                    loginUserSucc();
                } else {
                    handlerLoginIm.sendEmptyMessageDelayed(0, 5000);
                }

            }
        }.execute("");
    }

    public void reLoginState() {
        // Restores the initial 5000 ms back-off and clears the attempt counter, allowing 15 new
        // attempts.
        longTimeToReLogin = 5000;
        reLoginCount = 0;

    }


    private final int longTimeLoginWait = 5000;//login time wait
    private int longTimeToReLogin = 5000;
    /**
     * Message 0 (timeout) notifies the login listener, schedules retry 1 after the current delay
     * and then doubles the delay. Example: 5000, 10000, 20000 ms and so on. Message 0 follows only
     * an attempt, so with at most 15 attempts the delay stays within int range.
     */
    private Handler handlerLoginIm = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ConfigAppInfo.getInstance().getLoginListener().loginSucc(true, "");
                handlerLoginIm.sendEmptyMessageDelayed(1, longTimeToReLogin);
                longTimeToReLogin = longTimeToReLogin + longTimeToReLogin;

            } else if (msg.what == 1) {
                loginImReLogin();

            }
        }

        ;
    };


    /**
     * Clears the ring throttle once a full second passes with no new ring request.
     */
    private Handler palyVoice = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            playViceTimeLimit = false;
        }
    };
    private boolean playViceTimeLimit = false;

    /**
     * Each call restarts the one-second timer, and only a call made while the flag is clear rings.
     * Example: messages at 0, 0.5 and 1.2 s ring only at 0; the flag clears at 2.2 s. A steady
     * burst with gaps under a second rings once.
     */
    private void funPlayVoice() {
        palyVoice.removeMessages(0);
        palyVoice.sendEmptyMessageDelayed(0, 1 * 1000);
        if (playViceTimeLimit) {
            return;
        }
        playViceTimeLimit = true;
        playNotivication();
    }


    /**
     * 是否全部禁止
     */
    private boolean isAllDisturb() {
        // Converts the "HH:mm" strings to seconds since midnight and uses strict comparisons, so
        // the boundary minutes are not muted. Example: "22:00" to "07:00" gives 79200 and 25200.
        // Because start is greater than end, the window wraps midnight: 23:30 is muted and 07:00
        // exactly is not. Equal start and end never mute. A string without ":" or with non-digits
        // throws.
        if (YsyApplicationLike.isNotPlayVoice && (!TextUtils.isEmpty(YsyApplicationLike.startTime) && !TextUtils.isEmpty(YsyApplicationLike.endTime))) {
            int starTime, endTime, nowTime;
            String[] startTimes = YsyApplicationLike.startTime.split(":");
            String[] endTimes = YsyApplicationLike.endTime.split(":");
            starTime = Integer.valueOf(startTimes[0]) * 3600 + Integer.valueOf(startTimes[1]) * 60;
            endTime = Integer.valueOf(endTimes[0]) * 3600 + Integer.valueOf(endTimes[1]) * 60;
            nowTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 3600 + Calendar.getInstance().get(Calendar.MINUTE) * 60;

            LogUtil.i("dev_voice", "----start=" + starTime + "   end=" + endTime + "     cut=" + nowTime);
            if (starTime > endTime) {
                return nowTime > starTime || nowTime < endTime;
            } else {
                return nowTime > starTime && nowTime < endTime;
            }
        }
        return false;
    }


    private void playNotivication() {
        try {
            // Vibration lasts 500 ms. Any exception from ringing or vibrating is printed and
            // swallowed.
            if (YsyApplicationLike.recMsgVoice) {//要响铃
                // Ring
                ToolRecMsgVoiceVir.playRing(getApplication().getApplicationContext());
            }

            if (YsyApplicationLike.recMsgVirt) {//震动
                ToolRecMsgVoiceVir.vibrate(getApplication().getApplicationContext(), 500);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发通知
     */
    private Handler handlerNotification = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            //can`t repeat
            msgKey = msgKey + 1;
            if (msgKey > 999) {
                msgKey = 100;
            }
            Bundle data = msg.getData();
            String msgDis = data.getString("content");
            if (TextUtils.isEmpty(msgDis)) {
                msgDis = getApplication().getString(R.string.youhasnewmsg);
            }
            // If mention or emoji replacement fails, the text so far is kept and the notification
            // is still posted.
            try {
                msgDis = ToolAtCommentUser.getInstance().replaceIdToText(msgDis).toString();
                msgDis = EmojiUtil.replaceStrInText(getApplicationContext(), msgDis).toString();
            } catch (Exception e) {
            }

            NotificationManager notiManager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

            Notification.Builder builder = new Notification.Builder(getApplication());
            // The chat channel is created again on every notification; for an existing ID this
            // keeps the settings the user has made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notiManager != null) {
                NotificationChannelGroup imGroup = new NotificationChannelGroup("1350001", getResString(R.string.my_notification_title));
                notiManager.createNotificationChannelGroup(imGroup);
                NotificationChannel imChannel = new NotificationChannel("135000102", "消息提醒", NotificationManager.IMPORTANCE_HIGH);
                imChannel.setGroup("1350001");
                imChannel.enableLights(true);
                imChannel.enableVibration(false);
                imChannel.setSound(null, null);
                notiManager.createNotificationChannel(imChannel);
                builder.setChannelId("135000102");
            }

            builder.setContentInfo("-");
            builder.setContentTitle(getApplication().getString(R.string.youhasnewmsg));
            builder.setContentText(msgDis);
            builder.setSmallIcon(R.mipmap.launch);
            builder.setTicker(getApplication().getString(R.string.newMsg));
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            int type, codeId;
            // The local names are crossed: codeId holds the chat type (1 single, 2 group) and type
            // holds the chat ID. Both go back into the intent under their original keys.
            codeId = data.getInt("type");// 1单聊 2群聊
            type = data.getInt("id");
            LogUtil.i("TAG_OFFLINE_MESSAGE", codeId + ":" + type + ":" + msgDis + ":" + msgKey);
            Intent notifyIntent = new Intent(getApplicationContext(), ActivityChatNew.class);
            notifyIntent.putExtra("id", type);
            notifyIntent.putExtra("type", codeId);
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Using msgKey as the request code keeps each PendingIntent separate. Without it,
            // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier notification's intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplication(), msgKey, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            //点击通知跳转
            builder.setContentIntent(pendingIntent);

            Notification n = builder.build();
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            notiManager.notify((msgKey), n); // 发出通知

            // The notification is posted before this check, so a muted chat ID only skips the
            // ring.
            if (ToolKeepVoice.getInstance().isNotDisturb(type)) {
                return;
            }

            funPlayVoice();
        }

        ;
    };

    /**
     * 通知id
     */
    private int msgKey = 100;//避免重复

    /**
     * 通过名称获取
     */
    public static String getResString(int resId) {
        // Works only after main-process onCreate has set application.
        return application.getResources().getString(resId);
    }

    /**
     * 通过带占位符的字符串返回结果
     */
    public static String getResString(int resId, String value, String value1) {
        // Formats the resource with two string arguments.
        return application.getResources().getString(resId, value, value1);
    }

    /**
     * Keys are the user IDs waiting to be fetched; a repeated key collapses into one entry and the
     * values are never read.
     */
    private Map<String, String> mapUser = new HashMap<>();

    /**
     * 获取用户信息  延时批量获取
     */
    public void getNexUserInfo(Map<String, String> mapUser) {
        // Debounces fetches. IDs are merged and each call restarts a one-second timer. Example:
        // calls with {a}, {b} and {a} within a second give two fetches, one per distinct ID.
        this.mapUser.putAll(mapUser);
        handlerGetUser.removeMessages(0);
        handlerGetUser.sendEmptyMessageDelayed(0, 1 * 1000);
    }

    private Handler handlerGetUser = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Set<String> list = mapUser.keySet();
            for (String keyId : list) {
                ToolGetUserInfo.getInfo().netUserInfo(keyId);
            }
            // Clearing after the loop makes each batch of IDs fetch only once.
            mapUser.clear();

        }
    };

    private IFlavors mFlavors;

    public IFlavors getFlavors() {
        return mFlavors;
    }

    /**
     * Creates a vibration-free channel that shows a badge and returns its ID on API 26 and later;
     * earlier versions return null.
     */
    private String createNotificationChannel(Context context, String channelID, String channelNAME, int level) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelID, channelNAME, level);
            channel.enableVibration(false);
            channel.setShowBadge(true);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            return channelID;
        } else {
            return null;
        }
    }


    // 2 hours refresh token
    private final static long REFRESH_TOKEN_INTERVAL = 2 * 60 * 60 * 1000;

    private Handler mHandler;

    /**
     * The token is checked every REFRESH_TOKEN_INTERVAL (2 h = 7200000 ms). Success schedules the
     * next check; failure cancels pending checks, closes main screens and opens login. A
     * startAutoRefreshToken call replaces a pending check, so one chain runs. mHandler exists only
     * after main-process onCreate.
     */
    Runnable mRefreshTokenRunnable = () -> HttpMethods.getInstance().checkToken(down -> {
        if (!down.isSuccess()) {
            stopRefreshToken();
            EventBus.getDefault().post(new EventFinishMain(1));
            Intent intent = new Intent(getApplication(), ActivityYSYLogin.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(intent);
        } else {
            // Success schedules the next check, keeping a single chain running.
            startAutoRefreshToken();
        }
    });

    public void startAutoRefreshToken() {
        // Removing before posting replaces any pending check, so repeated calls never queue two.
        mHandler.removeCallbacks(mRefreshTokenRunnable);
        mHandler.postDelayed(mRefreshTokenRunnable, REFRESH_TOKEN_INTERVAL);
    }

    private void stopRefreshToken() {
        mHandler.removeCallbacks(mRefreshTokenRunnable);
    }

    public MyActivityLifecycleCallbacks getMyActivityLifecycleCallbacks() {
        return myActivityLifecycleCallbacks;
    }

    public boolean isMainProcess() {
        // An empty package name gives false. A process whose name carries a suffix after the
        // package name also gives false.
        return !TextUtils.isEmpty(packageName) && TextUtils.equals(packageName, processName);
    }


    /**
     * Caches the process name for the life of the process; the name cannot change while the
     * process runs.
     */
    private static String sCurProcessName;

    /**
     * Returns the cached name if there is one. Otherwise it reads /proc/<pid>/cmdline, and as a
     * last resort scans ActivityManager's running processes for this pid. Any exception is
     * printed, and the result is null if every source fails.
     */
    private static String getCurProcessName(Context context) {
        if (!TextUtils.isEmpty(sCurProcessName)) return sCurProcessName;//调用缓存
        sCurProcessName = getProcessName(android.os.Process.myPid());
        if (!TextUtils.isEmpty(sCurProcessName)) return sCurProcessName;

        try {
            int pid = android.os.Process.myPid();
            sCurProcessName = getProcessName(pid);
            if (!TextUtils.isEmpty(sCurProcessName)) return sCurProcessName;
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager == null) return sCurProcessName;
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    sCurProcessName = processInfo.processName;
                    return sCurProcessName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sCurProcessName;
    }


    /**
     * Reads the first line of /proc/<pid>/cmdline. That file holds NUL-separated arguments, and
     * trim strips NUL along with other characters at or below a space. An empty file, a missing
     * file or any error gives null, and the reader is closed in every case.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) processName = processName.trim();
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


}
