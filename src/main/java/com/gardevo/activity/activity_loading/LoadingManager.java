package com.gardevo.activity.activity_loading;

import com.toolmvplibrary.activity_root.InterCallBack;
import com.toolmvplibrary.activity_root.RootInterUi;
import com.toolmvplibrary.activity_root.RootModel;
import com.gardevo.util_ysy.http.check_version.PackCheckVersionDown;

import java.io.File;

/**
 * Contracts between the loading screen's view, presenter and model layers.
 */
public interface LoadingManager {

    /**
     * loading的交互逻辑类
     *
     */
    interface PresenterLoading {
        //检查软件的配置信息，检查版本更新
        void initAppConfig();
        //下载新的apk，安装新的apk
        void downLoadApp();
        void isFromCheck();
    }

    /**
     * loading的数据逻辑接口类
     *
     */
    interface LoadingModel extends RootModel {
        /**
         * 检查app的配置信息
         *
         * @param checkUpgradeListener : 拿到配置文件后的回调
         */
         void reqAppConfig(InterCallBack<PackCheckVersionDown> checkUpgradeListener);

        /**
         * 自动登录功能，获取登录时保存的用户名与密码
         *
         * @param name          : 用户名
         * @param password      : 密码
         * @param loginListener : 登录成功后的回调
         */
         void autoLogin(String name, String password, InterCallBack<Boolean> loginListener);

        /**
         * 往后台服务器获取用户的信息
         *
         * @param myinfoListener : 申请用户登录后的回调
         */
         void reqMyInfo(InterCallBack<Boolean> myinfoListener);

        /**
         * ModelLoading delegates this to ConfigAppInfo.cleanImListener.
         */
        void cleanImListener();
    }

    /**
     * loading 的ui接口类
     *
     */
    interface LoadingUi extends RootInterUi {
        /**
         * 展示用户登录界面
         *
         */
         void toLogin();

        /**
         * 展示主主页
         *
         */
        void toMain();



        /**
         * 显示文件下载进度
         *
         * @param prog : 更新下载进度
         */
         void downLoadProgress(int prog);

        /**
         * 显示软件更新界面
         *
         * @param versionName : 版本名称
         * @param content     : 更新内容
         * @param isCancel    : 不更新时是否关闭界面
         * @param canCancel   : 是否允许不更新
         */
         void showUpdateVersion(String versionName, String content, boolean isCancel, boolean canCancel);

        /**
         * ActivityLoading keeps the file, closes itself and passes the file to
         * ToolSystemFun.openIfAPK. It also moves downLoadProgress and insertApp onto the UI thread
         * itself.
         */
        void insertApp(File appInsert);
    }
}
