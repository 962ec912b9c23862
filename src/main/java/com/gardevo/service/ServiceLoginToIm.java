/*
 * Logs the current user into the IM client each time the service is started. It first fetches the
 * pre-login config, then calls Login with the user id as text and the token from ConfigAppInfo. A
 * result of -100 is passed to the stored login listener as success. Any other result is only
 * written to the log.
 */
package com.gardevo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.util_ysy.config.ConfigAppInfo;

public class ServiceLoginToIm extends Service{
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PIMManager.getInstance().getClientService().GetPreLoginConfig();
        int medoCode = PIMManager.getInstance().getClientService().Login(ConfigAppInfo.getInstance().getUserId() + ""
                , ConfigAppInfo.getInstance().getToken(), 4,"invite",1,true);
        LogUtil.i("znh_login", "@@@@@@="+medoCode + "   " + ConfigAppInfo.getInstance().getUserId());
        // -100: already logged in
        if(medoCode == -100){
            ConfigAppInfo.getInstance().getLoginListener().loginSucc(true, "");
        }

        return super.onStartCommand(intent, flags, startId);
    }



}
