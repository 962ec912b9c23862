/*
 * Runs the loading screen's startup flow: initAppConfig starts a background database init, then
 * asks the model for the app configuration and compares the server's realVersion with the
 * installed versionCode. A newer server version shows the update prompt; otherwise checkToken
 * reads the saved token and preference flags and picks one of three routes: go to login,
 * auto-login with stored credentials through isFromCheck, or a server token check followed by
 * reqMyInfo. The config response is kept in resDown, which downLoadApp reads, so a download only
 * works after initAppConfig has delivered a result. Every route ends in isToLogin or a toast, and
 * only while the view is attached.
 */
package com.gardevo.activity.activity_loading;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.toolmvplibrary.activity_root.InterCallBack;
import com.toolmvplibrary.activity_root.RootPresenter;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.ToolThreadPool;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.check_token.PackCheckTokenDown;
import com.gardevo.util_ysy.http.check_token.PackCheckTokenUp;
import com.gardevo.util_ysy.http.check_version.PackCheckVersionDown;
import com.gardevo.util_ysy.http.down_file.DownloadUtil;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.io.File;

public class PresenterLoading extends RootPresenter<LoadingManager.LoadingUi,LoadingManager.LoadingModel> implements LoadingManager.PresenterLoading {

    /**
     * Last config/version response; downLoadApp reads realVersion, size and appFile from it, so it
     * stays null until the first result arrives.
     */
    private PackCheckVersionDown resDown;

    @Override
    public LoadingManager.LoadingModel createModel() {
        return new ModelLoading();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Releases the model's IM listener after the base class detaches the view.
        model.cleanImListener();
    }

    @Override
    public void initAppConfig() {
        // The database init runs on the thread pool alongside the config request, and nothing
        // waits for it to finish.
        ToolThreadPool.getInstance().exeRunable(
            ()->ToolGetUserInfo.getInfo().initDB()
        );
        model.reqAppConfig(new InterCallBack<PackCheckVersionDown>() {
            @Override
            public void result(PackCheckVersionDown t) {
                // Stored before the context check, so a later download can still use it even if
                // the context is gone now.
                resDown = t;
                if (getContext() != null) {
                    if (t.code == 0) {
                        PackageManager packageManager = getContext().getPackageManager();
                        PackageInfo packageInfo = null;
                        try {
                            // Reads the installed package's versionCode; if the package lookup
                            // throws, the flow falls back to the login screen.
                            packageInfo = packageManager.getPackageInfo(getContext().getPackageName(),16384);
                            int versionCode = packageInfo.versionCode;
                            // Example: realVersion 12 with versionCode 11 shows the update prompt
                            // and skips the token check; with versionCode 12 the token check runs.
                            if(t.realVersion > versionCode){
                                if(isViewAttached()){
                                    // Only the exact string "1" makes the update forced; any other
                                    // value lets the user skip it.
                                    boolean isForce = t.isForce.equals("1");
                                    getViewInterface().showUpdateVersion(t.version,t.content,false,isForce);
                                }
                            }else{
                                checkToken();
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            isToLogin(true);
                        }
                    } else {
                        // A non-zero response code means the config failed, so the user goes to
                        // login.
                        isToLogin(true);
                    }
                }
            }
            @Override
            public void err(String err) {
                // A request error goes straight to login, without the token check.
                if(isViewAttached()){
                    getViewInterface().toLogin();
                }
            }
        });
    }

    public void checkToken(){
        // An empty saved token means there is no session to resume.
        if(TextUtils.isEmpty(ConfigAppInfo.getInstance().getSaveToken())){
            isToLogin(true);
        }else{
            // The "rem" flag defaults to false when unset, which sends the user to login.
            boolean remOld = PreferencesUtil.getBooleanAttr("rem", false);
            String status = PreferencesUtil.getStringAttr("loginIm");
            String imflag =  PreferencesUtil.getStringAttr("imflag");
            String changeFlag = PreferencesUtil.getStringAttr("changeFlag");
            // Both flags are trimmed and compared to "1", and they are saved before the rem check,
            // so they apply even when the flow goes to login.
            ConfigAppInfo.getInstance().setShowChangeOrg("1".equals(changeFlag.trim()));
            ConfigAppInfo.getInstance().setHasImFunction("1".equals(imflag.trim()));
            if(!remOld){
                isToLogin(true);
            }else if ("1".equals(status)) {
                isFromCheck();
            } else {
                PackCheckTokenUp up = new PackCheckTokenUp();
                up.start(new PackCheckTokenDown(), new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown packHttpDown) {
                        // Code 0 means the token was accepted, so the user profile is loaded; any
                        // other code falls back to the credential auto-login.
                        if(packHttpDown.code == 0){
                            model.reqMyInfo(new InterCallBack<Boolean>() {
                                @Override
                                public void result(Boolean t) {
                                    if(isViewAttached()){
                                        getViewInterface().hitLoading();
                                    }
                                    // A true result opens the main screen; false sends the user to
                                    // login.
                                    if(t){
                                        isToLogin(false);
                                    }else{
                                        isToLogin(true);
                                    }
                                }
                                @Override
                                public void err(String err) {
                                    // On error the user stays on the loading screen with a toast
                                    // and is not navigated anywhere.
                                    if(isViewAttached()){
                                        getViewInterface().hitLoading();
                                        getViewInterface().showToast(err);
                                    }
                                }
                            });
                        }else{
                            isFromCheck();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void downLoadApp(){
        // The name is keyed by version, so realVersion 12 gives "12app_version.apk" in the APK
        // root directory.
        final String fileName = resDown.realVersion+"app_version.apk";
        final String fileNameStr = ToolFile.getApkRoot(getContext())+fileName;
        File file = new File(fileNameStr);
        if(file.exists()){
            // A file whose length equals the advertised size is treated as complete and installed.
            // Example: size 5000000 with a 3000000-byte leftover deletes the leftover and
            // downloads again.
            if(file.length() == resDown.size){
                if(isViewAttached()){
                    getViewInterface().insertApp(file);
                }
                return;
            }else{
                file.delete();
            }
        }

        DownloadUtil.get().download(ConfigPath.getRealUrl(resDown.appFile), ToolFile.getApkRoot(getContext()),fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                if(isViewAttached()){
                    getViewInterface().insertApp(file);
                }
            }

            @Override
            public void onDownloading(int progress) {
                if(isViewAttached()){
                    getViewInterface().downLoadProgress(progress);
                }
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // Deletes whatever partial file the failed download left, shows the exception in a
                // toast, then continues to login.
                final String filePath = ToolFile.getApkRoot(getContext())+fileName;
                File file = new File(filePath);
                if(file.exists()){
                    file.delete();
                }
                if(isViewAttached()){
                    getViewInterface().showToast("文件下载失败"+e);
                }
                isToLogin(true);
            }
        });
    }

    @Override
    public void isFromCheck(){
        // Auto-login runs only when the remember flag is set; otherwise the user goes to login.
        if (PreferencesUtil.getBooleanAttr("rem", false)) {
            String szName = PreferencesUtil.getStringAttr("PJIM_ACCOUNT");
            String szPwd = PreferencesUtil.getStringAttr("PJIM_PASSWORD");
            model.autoLogin(szName, szPwd, new InterCallBack<Boolean>() {
                @Override
                public void result(Boolean t) {
                    if(isViewAttached()){
                        getViewInterface().hitLoading();
                    }
                    if(t){
                        isToLogin(false);
                    }else{
                        isToLogin(true);
                    }
                }
                @Override
                public void err(String e) {
                    if(isViewAttached()){
                        getViewInterface().hitLoading();
                        getViewInterface().showToast(e);
                    }
                }
            });
        }else{
            isToLogin(true);
        }
    }

    /**
     * true opens login and false opens the main screen; when the view is detached nothing happens.
     */
    public void isToLogin(boolean isLogin){
        if(isViewAttached()){
            if(isLogin){
                getViewInterface().toLogin();
            }else{
                getViewInterface().toMain();
            }
        }
    }

}
