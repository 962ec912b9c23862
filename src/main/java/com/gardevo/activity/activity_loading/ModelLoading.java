/*
 * Performs the loading screen's network calls and reports results through InterCallBack.
 * reqAppConfig checks the installed app version. autoLogin posts saved credentials, stores the
 * token and chains into reqMyInfo. reqMyInfo loads user settings into ConfigAppInfo and reports
 * success at once when the saved loginIm flag is "1" and a listener is present; otherwise it
 * starts an IM login, whose outcome imLoginListener forwards. The listener from the latest
 * reqMyInfo is kept in a field so that the shared IM callback can reach it.
 */
package com.gardevo.activity.activity_loading;

import com.taldalia.sdk.util.LogUtil;
import com.toolmvplibrary.activity_root.InterCallBack;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.SystemUtils;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.check_version.PackCheckVersionDown;
import com.gardevo.util_ysy.http.check_version.PackCheckVersionUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.login.PackLoginDown;
import com.gardevo.util_ysy.http.login.PackLoginUp;
import com.gardevo.util_ysy.http.search_my_info.PackSearchMyInfoDown;
import com.gardevo.util_ysy.http.search_my_info.PackSearchMyInfoUp;
import com.gardevo.util_ysy.ysy_inter.InterFaceLoginIM;

/**
 * loading的数据层接口实现类
 *
 */
public class ModelLoading implements LoadingManager.LoadingModel {
    /**
     * Listener of the most recent reqMyInfo call; each call replaces it, so only the newest caller
     * hears the IM result.
     */
    private InterCallBack<Boolean> loginListener;

    @Override
    public void reqAppConfig(InterCallBack<PackCheckVersionDown> checkUpgradeListener) {
        new PackCheckVersionUp(SystemUtils.getAppVersion(YsyApplication.application))
                .start(new PackCheckVersionDown(), new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown packHttpDown) {
                        PackCheckVersionDown packCheckVersionDown = (PackCheckVersionDown) packHttpDown;
                        // Only code 0 reaches result; any other code goes to err with the server's
                        // errStr.
                        if (packCheckVersionDown.code == 0) {
                            checkUpgradeListener.result(packCheckVersionDown);
                        } else {
                            checkUpgradeListener.err(packHttpDown.errStr);
                        }
                    }
                });
    }

    @Override
    public void autoLogin(String name, String password, InterCallBack<Boolean> loginListener) {
        PackLoginUp up = new PackLoginUp();
        up.password = password;
        up.userCode = name;
        up.start(new PackLoginDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                // loginIm and the token are saved before reqMyInfo, which reads loginIm back to
                // decide whether IM login is needed.
                if (packHttpDown.code == 0) {
                    PackLoginDown packLoginDown = (PackLoginDown) packHttpDown;
                    PreferencesUtil.setStringAttr("loginIm", packLoginDown.loginIm);
                    ConfigAppInfo.getInstance().saveTokenId(packLoginDown.token);
                    reqMyInfo(loginListener);
                } else {
                    // A failed login reports result(false) and then err, the same pair reqMyInfo
                    // and imLoginListener use.
                    loginListener.result(false);
                    loginListener.err(packHttpDown.errStr);
                }
            }
        });
    }

    @Override
    public void reqMyInfo(InterCallBack<Boolean> loginListener) {
        this.loginListener = loginListener;
        new PackSearchMyInfoUp().start(new PackSearchMyInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                PackSearchMyInfoDown packSearchMyInfoDown = (PackSearchMyInfoDown) packHttpDown;
                if (packSearchMyInfoDown.code == 0) {
                    // The watermark and screen flags are only ever set to true here; a value other
                    // than 1 leaves any earlier setting unchanged.
                    if (packSearchMyInfoDown.watermark == 1) {
                        ConfigAppInfo.getInstance().setIsWatermark(true);
                        ConfigAppInfo.getInstance().setWatermarkText(packSearchMyInfoDown.watermarkText);
                    }

                    if (packSearchMyInfoDown.screen == 1) {
                        ConfigAppInfo.getInstance().setIsScreen(true);
                    }
                    ConfigAppInfo.getInstance().setUserInfo(packSearchMyInfoDown.userInfo);

                    // Reports success at once only when loginIm is "1" and a listener exists;
                    // otherwise IM login starts, even with a null listener.
                    if("1".equals(PreferencesUtil.getStringAttr("loginIm")) && loginListener != null) {
                        loginListener.result(true);
                    } else {
                        ConfigAppInfo.getInstance().loginIm(imLoginListener);
                    }
                } else {
                    if(loginListener != null) {
                        loginListener.result(false);
                        loginListener.err(packSearchMyInfoDown.errStr);
                    }
                }
            }
        });
    }

    /**
     * IM登陆成功
     */
    private InterFaceLoginIM imLoginListener = new InterFaceLoginIM() {
        @Override
        public void loginSucc(boolean succ, String result) {
            LogUtil.i("znh_loading", "" + succ + "   " +  result);
            if(loginListener != null) {
                if(succ) {
                    loginListener.result(true);
                } else {
                    loginListener.result(false);
                    loginListener.err(result);
                }
            }
        }
    };

    @Override
    public void cleanImListener() {
        ConfigAppInfo.getInstance().cleanImListener();
    }
}
