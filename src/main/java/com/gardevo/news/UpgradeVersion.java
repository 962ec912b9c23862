/*
 * Checks for a newer app version, asks the user whether to upgrade, then downloads and opens the
 * update package. start schedules the check five seconds later on the main looper; a reply with
 * code 0 is compared with the installed version code to show a dialog that either opens
 * UpgradeActivity or records the version as ignored. startDownload reuses a cached package of the
 * right size or downloads a new one, and handlerDown turns the download events into progress
 * updates, installation and error toasts.
 */
package com.gardevo.news;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.gardevo.R;
import com.gardevo.activity.set_pack.UpgradeDialog;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.SystemUtils;
import com.gardevo.util_ysy.ToolSystemFun;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.check_version.PackCheckVersionDown;
import com.gardevo.util_ysy.http.check_version.PackCheckVersionUp;
import com.gardevo.util_ysy.http.down_file.DownloadUtil;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.io.File;
import java.io.Serializable;

public class UpgradeVersion implements Serializable {
    /**
     * Set only in start(), which must therefore run before the check, the toasts or a download use
     * it.
     */
    Context context;
    Handler handler = new Handler(Looper.getMainLooper());
    private OnDownloadProgress onDownloadProgress;
    /**
     * Last server reply; null until the first check returns.
     */
    private PackCheckVersionDown dosnVersion;

    public void start() {
        context = YsyApplication.application;
        handler.postDelayed(this::upgrade, 5000);
    }

    public void setOnDownloadProgress(OnDownloadProgress onDownloadProgress) {
        this.onDownloadProgress = onDownloadProgress;
    }


    public PackCheckVersionDown getDosnVersion() {
        return dosnVersion;
    }

    private void upgrade() {
        int version = SystemUtils.getAppVersion(context);
        PackCheckVersionUp packUp = new PackCheckVersionUp(version);
        packUp.start(new PackCheckVersionDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                dosnVersion = (PackCheckVersionDown) packHttpDown;
                // Only a reply with code 0 leads on to the version comparison; any other reply is
                // just stored.
                if (dosnVersion.code == 0) {
                    compVersion();
                }
            }
        });
    }

    public void startDownload() {
        if (dosnVersion != null) {
            downloadApk(dosnVersion);
        }
    }

    private void compVersion() {
        // While a download is running, a new check only shows a toast instead of the dialog.
        if (inDownLoad) {
            showToast(context.getString(R.string.updateing));
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // The installed versionCode is compared with realVersion; e.g. installed 12 and
            // realVersion 13 goes on to the dialog, while 13 or lower ends without any message.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            int nowVersion = packageInfo.versionCode;
            int newVersion = dosnVersion.realVersion;
            if (newVersion > nowVersion) {

                // The dialog is built on the activity currently tracked by the application; a null
                // answer does nothing, true opens the upgrade screen, and false stores realVersion
                // under neglect_upgrade_v1.
                UpgradeDialog dialog = new UpgradeDialog(YsyApplication.getApplication().getMyActivityLifecycleCallbacks().current(), confirmed -> {
                    if (confirmed != null) {
                        if (confirmed) {
                            UpgradeActivity.start(YsyApplication.getApplication().getMyActivityLifecycleCallbacks().current());
                        } else {
                            PreferencesUtil.setIntAttr("neglect_upgrade_v1", dosnVersion.realVersion);
                        }
                    }
                });
                // A forced update skips the ignored-version check, so it is shown even after the
                // user chose to ignore that version.
                boolean isForce = dosnVersion.isForce.equals("1");
                if (!isForce) {
                    int ignorVersion = PreferencesUtil.getIntAttr("neglect_upgrade_v1", 0);
                    if (dosnVersion.realVersion == ignorVersion) {
                        Logger.i("znh_root", "已忽略此版本");
                        return;
                    }
                }
                dialog.setCancel(isForce, context.getString(R.string.ignor));
                dialog.show(context.getString(R.string.upgrade_title, dosnVersion.version), dosnVersion.content);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }



    /**
     * A single toast is reused, so repeated messages replace its text instead of stacking new
     * toasts.
     */
    private Toast toast;

    private void showToast(String paramStr) {
        Logger.i("znh_root", "@=" + paramStr);
        handler.post(() -> {
            if (toast == null) {
                toast = Toast.makeText(context, paramStr, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast.setText(paramStr);
            }
            toast.show();
        });
    }

    /**
     * While true, new version checks show a toast instead of a dialog; it is set when a download
     * starts and cleared on success or failure.
     */
    private boolean inDownLoad = false;
    /**
     * Counts install attempts: a second attempt in a row deletes the package, shows an
     * install-failure toast and resets the count to 0.
     */
    private int installTimes;
    private String fileName;
    private int downStep = 0;
    /**
     * Message 0 reports progress, 1 means the file is ready and 2 means failure; the download
     * listener sends these so the handling runs on the looper of the thread that created this
     * object.
     */
    private Handler handlerDown = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (onDownloadProgress != null) {
                    onDownloadProgress.value(downStep);
                }
                inDownLoad = true;
            } else if (msg.what == 1) {
                inDownLoad = false;
                installTimes++;
                // E.g. the first success takes installTimes from 0 to 1 and installs; a second
                // success without a reset takes it to 2, so the file is deleted and the count goes
                // back to 0.
                if (installTimes > 1) {
                    installTimes = 0;
                    showToast(context.getString(R.string.install_fail));
                    downFile.delete();
                } else {
                    install();
                }
            } else if (msg.what == 2) { //错误
                inDownLoad = false;
                showToast(context.getString(R.string.download_err));
            }
        }

    };

    private void downloadApk(PackCheckVersionDown version) {
        // The name starts with realVersion, e.g. 13app_version.apk, so each version gets its own
        // cache file.
        fileName = version.realVersion + "app_version.apk";
        String paramService = ToolFile.getApkRoot(context) + fileName;
        File loadFile = new File(paramService);
        if (loadFile.exists()) {
            // A file whose length equals the reported size counts as complete and is opened
            // without downloading; a file of any other length is deleted and downloaded again.
            if (loadFile.length() == version.size) {
                installTimes++;
                if (installTimes > 1) {
                    installTimes = 0;
                    loadFile.delete();
                    showToast(context.getString(R.string.install_fail));
                } else {
                    ToolSystemFun.openIfAPK(YsyApplication.getApplication().getMyActivityLifecycleCallbacks().current(), loadFile);
                }
                return;
            } else {
                loadFile.delete();
            }
        }
        inDownLoad = true;
        DownloadUtil.get().download(ConfigPath.getRealUrl(version.appFile), ToolFile.getApkRoot(context), fileName,
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        downFile = file;
                        handlerDown.sendEmptyMessage(1);
                    }

                    @Override
                    public void onDownloading(int progress) {
                        downStep = progress;
                        handlerDown.sendEmptyMessage(0);
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        // The partial file with the same name is removed so a later attempt does
                        // not find a file of the wrong length.
                        String paramService = ToolFile.getApkRoot(context) + fileName;
                        File loadFile = new File(paramService);
                        if (loadFile.exists()) {
                            loadFile.delete();
                        }
                        handlerDown.sendEmptyMessage(2);
                    }
                });
    }

    private File downFile;

    public void install() {
        // Opens downFile, which is set only after a successful download; the cached-file path in
        // downloadApk opens its own file and leaves downFile unchanged.
        ToolSystemFun.openIfAPK(YsyApplication.getApplication().getMyActivityLifecycleCallbacks().current(), downFile);
    }

    public interface OnDownloadProgress {
        void value(int value);
    }
}
