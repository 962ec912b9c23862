/*
 * Restores the user's session with the server after the device boots, four seconds after the
 * broadcast arrives. A saved token is checked first. If the server accepts it, the token goes
 * straight to the user-info fetch. Otherwise, when the "rem" flag is set, a new login with the
 * stored account and password supplies a fresh token for the same fetch. The fetch stores the
 * watermark, screenshot and user info in ConfigAppInfo and then starts the IM login. The network
 * receiver is set up after the delay whether or not any of this runs.
 */
package com.gardevo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.taldalia.sdk.ex_lib.PIMManager;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.check_token.PackCheckTokenDown;
import com.gardevo.util_ysy.http.check_token.PackCheckTokenUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.login.PackLoginDown;
import com.gardevo.util_ysy.http.login.PackLoginUp;
import com.gardevo.util_ysy.http.search_my_info.PackSearchMyInfoDown;
import com.gardevo.util_ysy.http.search_my_info.PackSearchMyInfoUp;
import com.gardevo.util_ysy.ysy_inter.InterFaceLoginIM;

public class StartAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Only the boot-completed action triggers work; other broadcasts do nothing.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            // new Handler() binds to the looper of the thread running onReceive, so the 4000 ms
            // delay and every step in run() start on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //判断是否登陆过
                    if (PIMManager.getInstance().hasWritePre(context)) {
                        String token = ConfigAppInfo.getInstance().getSaveToken();
                        // A null or empty token skips both the check and the relogin; only the
                        // network receiver is then set up.
                        if (!TextUtils.isEmpty(token)) {
                            //检测token
                            new PackCheckTokenUp().start(new PackCheckTokenDown(), new HttpRunable.HttpListener() {
                                @Override
                                public void result(PackHttpDown packHttpDown) {
                                    // Code 0 means the server accepted the saved token, so it is
                                    // reused unchanged. Any other code falls back to the stored
                                    // credentials.
                                    if (packHttpDown.code == 0) {
                                        //成功
                                        getuserInfo(token);
                                    } else {
                                        overTokenIsAutoLogin();
                                    }
                                }
                            });
                        }
                    }
                    PIMManager.getInstance().initNetReceiver(context);
                }
            }, 4000);

        }
    }

    /**
     * Logs in again only when "rem" is true. A response with a nonzero code ends the chain, and no
     * user info is fetched.
     */
    private void overTokenIsAutoLogin() {
        boolean isAuto = PreferencesUtil.getBooleanAttr("rem", false);
        if (isAuto) {
            String account = PreferencesUtil.getStringAttr("PJIM_ACCOUNT");
            String password = PreferencesUtil.getStringAttr("PJIM_PASSWORD");
            PackLoginUp packLoginUp = new PackLoginUp();
            packLoginUp.password = password;
            packLoginUp.userCode = account;
            packLoginUp.start(new PackLoginDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown packHttpDown) {
                    if (packHttpDown.code == 0) {
                        //成功
                        PackLoginDown packLd = (PackLoginDown) packHttpDown;
                        // The loginIm value is persisted before the new token is saved and user
                        // info is requested.
                        PreferencesUtil.setStringAttr("loginIm", packLd.loginIm);
                        getuserInfo(packLd.token);
                    }
                }
            });
        }
    }

    /**
     * Saves the given token through ConfigAppInfo and then requests the user's own info. Config is
     * changed only when that response has code 0.
     */
    private void getuserInfo(String token) {
        ConfigAppInfo.getInstance().saveTokenId(token);
        //拉取自己信息
        new PackSearchMyInfoUp().start(new PackSearchMyInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                // The cast holds because the listener receives the PackSearchMyInfoDown instance
                // created on the line above.
                PackSearchMyInfoDown myInfoDown = (PackSearchMyInfoDown) packHttpDown;
                if (myInfoDown.code == 0) {
                    //需要水印
                    if (myInfoDown.watermark == 1) {
                        ConfigAppInfo.getInstance().setIsWatermark(true);
                    }
                    //截屏
                    if (myInfoDown.screen == 1) {
                        ConfigAppInfo.getInstance().setIsScreen(true);
                    }
                    //保存用户信息
                    ConfigAppInfo.getInstance().setUserInfo(myInfoDown.userInfo);
                    // The IM login starts only after the user info is stored, and its callback
                    // ignores the result.
                    ConfigAppInfo.getInstance().loginIm(new InterFaceLoginIM() {
                        @Override
                        public void loginSucc(boolean b, String im) {
                        }
                    });
                }
            }
        });
    }

}
