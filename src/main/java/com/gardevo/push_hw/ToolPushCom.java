/*
 * Holds the process-wide push registration state and reports push identifiers to PushProxy,
 * choosing the provider by device maker. On Huawei devices an HMS token is fetched on a pool
 * thread and reported with type 2. On other devices MiPush is registered or given the user id as
 * alias, in the main process only. Callers store the received token through setPushToken and mark
 * a set alias through setPushAlis; reUpTokenToService reads both to decide what to report again
 * after a reconnect.
 */
package com.gardevo.push_hw;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.push.PushProxy;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.ToolThreadPool;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.phonesystem.OSHelper;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class ToolPushCom {
    public static final String pTag = "znh_push";//推送打印tag
    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    private volatile static ToolPushCom instance;

    //推送token
    private String pushToken = "";
    //minipush设置好别名
    private boolean setAliasSucc = false;
    private ToolPushCom(){

    }
    public static ToolPushCom getInstance(){
        //双重检验机制
        if (instance == null) {
            synchronized (ToolPushCom.class) {
                // Checked a second time under the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new ToolPushCom();
                }
            }
        }
        return instance;
    }

    /**
     * 网络断开后重连需要重新上报推送token
     * @param context
     */
    public void reUpTokenToService(Context context){
        Logger.i(pTag, "###网络断开重连，重新提交推送token");
        // A stored push token is reported again only when a user token also exists, since the
        // report belongs to a logged-in user.
        if(!TextUtils.isEmpty(getPushToken())){
            if(TextUtils.isEmpty(ConfigAppInfo.getInstance().getToken())){
                Logger.i(pTag, "empty usertoken");
                return;
            }else{
                Logger.i(pTag, "@@@网络断开重连，重新提交推送token");
            }
            if(OSHelper.isHuawei()){
                Logger.i(pTag, "!!!华为推送注册完成: "+getPushToken());
                PushProxy.getInstance().RegPushAndroid(2, getPushToken(), context.getPackageName(), false, 0, 0);
            }else{
                // With an alias set, the user id is reported instead of the token, with type 3 on
                // Xiaomi devices and 4 on other devices.
                if(setAliasSucc){
                    if(OSHelper.isXiaomi()){
                        PushProxy.getInstance().RegPushAndroid(3, ConfigAppInfo.getInstance().getUserInfo().userId, context.getPackageName(), false, 0, 0);
                    }else{
                        PushProxy.getInstance().RegPushAndroid(4, ConfigAppInfo.getInstance().getUserInfo().userId, context.getPackageName(), false, 0, 0);
                    }
                }else{
                    // Without an alias, the raw token is reported with type 4.
                    PushProxy.getInstance().RegPushAndroid(4, getPushToken(), context.getPackageName(), false, 0, 0);
                }
            }
        }else{
            Logger.i(pTag, "push token empty");
            // With no push token yet but a user logged in, a fresh registration is started, and
            // its result later feeds setPushToken.
            if(!TextUtils.isEmpty(ConfigAppInfo.getInstance().getToken())){
                //直接注册推送
                regeistPush(context);
            }
        }

    }

    public void setPushToken(String token){
        pushToken = token;
    }
    public String getPushToken(){
        return pushToken;
    }
    public void setPushAlis(){
        setAliasSucc = true;
    }

    /**
     * 外部调用,注册推送
     * @param cxt
     */
    public void regeistPush(final Context cxt){
        //线程池异步注册
        ToolThreadPool.getInstance().exeRunable(new Runnable() {
            // Runs on a pool thread because the HMS getToken call blocks and must not run on the
            // main thread.
            @Override
            public void run() {
                //根据手机厂商不同注册相应推送
                if(OSHelper.isHuawei()){
                    try {
                        // The app id comes from the bundled AppGallery Connect configuration and
                        // is passed to HMS to request the token.
                        String appId = AGConnectServicesConfig.fromContext(cxt).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(cxt).getToken(appId, "HCM");
                        Logger.i("znh_huaweipush", "get token: " + token);
                        // A failure is only logged, and an empty token is not reported, so
                        // registration may not complete.
                        if(!TextUtils.isEmpty(token)) {
                            //注册华为推送
                            Logger.i("znh_huaweipush", "华为推送注册完成: "+token);
                            PushProxy.getInstance().RegPushAndroid(2, token, cxt.getPackageName(), false, 0, 0);
                        }
                    } catch (Exception e) {
                        Logger.i("znh_huaweipush", "get token failed: " + e);
                    }
                }else{
                    //注册小米推送只能在主进程
                    if(shouldInit(cxt)) {
                        LogUtil.i(pTag ,"registerPush xiomi start=YOUR_MI_APP_ID   YOUR_MI_APP_KEY");
                        // The first pass registers with MiPush; once a token is stored, a later
                        // call sets the user id as the alias instead.
                        if(TextUtils.isEmpty(getPushToken())){
                            MiPushClient.registerPush(cxt, "YOUR_MI_APP_ID","YOUR_MI_APP_KEY");
                        }else{
                            LogUtil.i(pTag ,"registerPush xiomi hastagid set alias start=YOUR_MI_APP_ID   YOUR_MI_APP_KEY");
                            LogUtil.i("znh_push", "设置别名开始3");
                            MiPushClient.setAlias(cxt, ConfigAppInfo.getInstance().getUserInfo().userId+"", null);
                        }
                    }else {
                        LogUtil.i(pTag ,"should not registerPush xiomi");
                    }
                }
            }
        });
    }

    /**
     * Returns true only when a running process has both this process's pid and a name equal to the
     * package name, which is the app's default main process name.
     */
    private boolean shouldInit(Context cxt) {
        ActivityManager am = ((ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = cxt.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        // Reached when no entry matches, such as in a secondary process, so MiPush is not touched
        // there.
        return false;
    }
}
