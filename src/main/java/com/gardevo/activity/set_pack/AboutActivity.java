/*
 * Runs the About screen. Taps open the privacy terms, the service terms or the account-removal
 * screen. The update flow asks the server for the latest version, compares it with the installed
 * version code, offers an upgrade dialog, then downloads and opens the APK. The download listener
 * only stores progress or the finished file in fields and posts message 0, 1 or 2 to handlerDown,
 * which does all view updates and install attempts. initData uses views found in initView, so
 * initView must run first.
 */
package com.gardevo.activity.set_pack;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.activity.activity_register.UnRegisterAccountTipActivity;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.SystemUtils;
import com.gardevo.util_ysy.ToolSystemFun;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.check_version.PackCheckVersionDown;
import com.gardevo.util_ysy.http.check_version.PackCheckVersionUp;
import com.gardevo.util_ysy.http.down_file.DownloadUtil;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.login_bg.AgreementNote;
import com.gardevo.util_ysy.http.login_bg.LoginConfig;
import com.gardevo.util_ysy.http.login_bg.PackGetLoginConfigDown;

import java.io.File;

public class AboutActivity extends BaseAboutActivity
{
    View checkVersion;
    TextView setTextProgre;
    /**
     * True from the start of a download until handlerDown handles message 1 or 2; compVersion
     * refuses to act on a version result while it is set.
     */
    private boolean inDownLoad = false;
    /**
     * Latest percentage from onDownloading, read by handlerDown when it handles message 0.
     */
    private int downStep = 0;
    private File downFile;
    /**
     * Counts install attempts shared by handlerDown and downloadApk; once it passes 1 it resets to
     * 0, the APK is deleted and install_fail is shown. Example: the first open sets it to 1, and a
     * second tap that finds the same complete file makes it 2, which deletes the file.
     */
    private int installTimes;
    /**
     * Set in downloadApk and reused by onDownloadFailed to rebuild the path of the partial file.
     */
    private String fileName;
    ProgressBar progress;
    
    /**
     * Built with the default constructor while the activity is created, so its messages run on the
     * activity's main thread whichever thread the download listener calls from: 0 shows progress,
     * 1 tries to install, 2 reports failure.
     */
    private Handler handlerDown = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == 0)
            {
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(downStep);
                inDownLoad = true;
            }
            else if (msg.what == 1)
            {
                progress.setVisibility(View.GONE);
                inDownLoad = false;
                if (++installTimes > 1)
                {
                    installTimes = 0;
                    showToast(getString(R.string.install_fail));
                    downFile.delete();
                }
                else
                    ToolSystemFun.openIfAPK(AboutActivity.this, downFile);
            }
            else if (msg.what == 2)
            {
                progress.setVisibility(View.GONE);
                inDownLoad = false;
                showToast(getString(R.string.download_err));
            }
        }
    };
    
    View privacyView;
    View serviceView;
    /**
     * Stays null until the login config request in initData returns an agreement note, so privacy
     * and service taps do nothing before then.
     */
    private AgreementNote mAgreementNote;
    
    @Override public void initView()
    {
        checkVersion = findViewById(R.id.checkVersion);
        setTextProgre = (TextView) findViewById(R.id.setTextProgre);
        privacyView = findViewById(R.id.privacyView);
        serviceView = findViewById(R.id.serviceView);
        progress = (ProgressBar) findViewById(R.id.progressBar_about);
        progress.setVisibility(View.GONE);
    
        privacyView.setOnClickListener(view -> {
            if (mAgreementNote != null){
                UseDataHelper.getInstance().onEvent("usedFunc",
                        "mine",
                        "设置-关于-隐私条款",
                        "mine_about_privacy", null);
                ActivityWebTitle.toWebTitle(this, mAgreementNote.privateProtocolUrl,
                        mAgreementNote.privateProtocol);
            }
        });
    
        serviceView.setOnClickListener(view -> {
            if (mAgreementNote != null){
                UseDataHelper.getInstance().onEvent("usedFunc",
                        "mine",
                        "设置-关于-服务条款",
                        "mine_about_service", null);
                ActivityWebTitle.toWebTitle(this, mAgreementNote.agreeProtocolUrl,
                        mAgreementNote.agreeProtocol);
            }
        });

        final View unregisterView = findViewById(R.id.unregisterView);
        unregisterView.setOnClickListener(view ->
                UnRegisterAccountTipActivity.start(this));
    }
    
    @Override public void initData()
    {

        // Each tap sends the installed version name to the server; only response code 0 goes on to
        // compVersion, and any other code shows verificationFail.
        checkVersion.setOnClickListener(view -> {
            UseDataHelper.getInstance().onEvent("usedFunc",
                    "mine",
                    "设置-关于-检查新版本",
                    "mine_about_upgrade", null);
            new PackCheckVersionUp(SystemUtils.getAppVersion(YsyApplication.application)).start(
                    new PackCheckVersionDown(), new HttpRunable.HttpListener()
                    {
                        @Override public void result(PackHttpDown result)
                        {
                            PackCheckVersionDown down = (PackCheckVersionDown) result;
                            if (down.code == 0)
                            {
                                compVersion(down);
                            }
                            else
                                showToast(getString(R.string.verificationFail));
                        }
                    });
        });
    
        // Fetches the login config only to pick up the agreement note; a null response, config or
        // note leaves mAgreementNote unchanged.
        HttpMethods.getInstance().requestLonginConfig(
                new HttpResult<PackGetLoginConfigDown>()
        {
            @Override
            public void onSuccess(PackGetLoginConfigDown down) {
                if (down == null) {
                    return;
                }
                LoginConfig loginConfig = down.getLoginConfig();
                if (loginConfig == null || loginConfig.getAgreementNote() == null) {
                    return;
                }
                mAgreementNote = loginConfig.getAgreementNote();
            }
        
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }
        });
    }
    
    /**
     * Reads the versionCode of this app's own package; any exception yields 0, which makes every
     * server realVersion above 0 count as newer in compVersion.
     */
    public static int getVersionCode(Context pContext)
    {
        PackageManager packageManager = pContext.getPackageManager();
        try
        {
            PackageInfo pkgInfo =
                    packageManager.getPackageInfo(pContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return pkgInfo.versionCode;
        }
        catch (Exception e)
        {
            return 0;
        }
    }
    
    /**
     * Ignores the result while a download is running. Otherwise it compares the server realVersion
     * with the installed code: installed 105 against server 106 opens the upgrade dialog titled
     * with down.version, and 105 against 105 shows isNewVersion.
     */
    private void compVersion(PackCheckVersionDown down)
    {
        if (inDownLoad)
        {
            showToast(getString(R.string.updateing));
            return;
        }
        int nowVer = getVersionCode(getApplicationContext());
        
        if (down.realVersion > nowVer)
        {
            new UpgradeDialog(AboutActivity.this, goDown ->
            {
                // The dialog answer is a nullable Boolean; only an explicit true starts the
                // download.
                if (goDown != null && goDown)
                    downloadApk(down);
            }).show(getString(R.string.upgrade_title, down.version), down.content);
        }
        else
            showToast(getString(R.string.isNewVersion));
    }
    
    /**
     * Names the file from realVersion, so 106 gives 106app_version.apk under the APK root. A file
     * already there whose length equals down.size is installed directly without downloading; a
     * file of any other length is treated as incomplete and deleted first.
     */
    private void downloadApk(PackCheckVersionDown down)
    {
        fileName = down.realVersion + "app_version.apk";
        String fileDir = ToolFile.getApkRoot(this) + fileName;
        File fileEx = new File(fileDir);
        if (fileEx.exists())
        {
            if (fileEx.length() == down.size)
            {
                if (++installTimes > 1)
                {
                    installTimes = 0;
                    fileEx.delete();
                    showToast(getString(R.string.install_fail));
                }
                else
                    ToolSystemFun.openIfAPK(AboutActivity.this, fileEx);
                return;
            }
            else
            {
                fileEx.delete();
            }
        }
        
        // Set before the request starts, so a tap that arrives before the first progress callback
        // is already rejected by compVersion.
        inDownLoad = true;
        
        // The server appFile is resolved to a full URL, and the download is saved to the same
        // directory and file name checked above.
        DownloadUtil.get().download(ConfigPath.getRealUrl(down.appFile), ToolFile.getApkRoot(this), fileName,
                                    new DownloadUtil.OnDownloadListener()
                                    {
                                        
                                        @Override public void onDownloadSuccess(File file)
                                        {
                                            downFile = file;
                                            handlerDown.sendEmptyMessage(1);
                                        }
                                        
                                        @Override public void onDownloading(int progress)
                                        {
                                            downStep = progress;
                                            handlerDown.sendEmptyMessage(0);
                                        }
                                        
                                        @Override public void onDownloadFailed(Exception e)
                                        {
                                            // Removes whatever partial file was written, so the
                                            // next attempt starts from an empty path.
                                            String fileDir = ToolFile.getApkRoot(AboutActivity.this) + fileName;
                                            File fileEx = new File(fileDir);
                                            if (fileEx.exists())
                                                fileEx.delete();
                                            handlerDown.sendEmptyMessage(2);
                                        }
                                    });
    }
}
