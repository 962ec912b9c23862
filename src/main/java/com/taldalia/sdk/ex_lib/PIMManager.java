/*
 * Process-wide singleton that loads the native library, starts the SDK and hands out service
 * objects. init builds an SDKOptions from the app version, device brand, server address, a timeout
 * of 6 and an app storage folder, and passes it to MainEntry.Init. Only when that call succeeds
 * does init register a network receiver and call PIMCallBack.appStart. setUpUrlIp must therefore
 * run before init. Listeners share one list that is kept newest first.
 */
package com.taldalia.sdk.ex_lib;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.taldalia.sdk.client.ClientService;
import com.taldalia.sdk.entry.MainEntry;
import com.taldalia.sdk.entry.SDKOptions;
import com.taldalia.sdk.file.FileService;
import com.taldalia.sdk.friend.FriendService;
import com.taldalia.sdk.msg.MessageService;
import com.taldalia.sdk.receivier.NetBroadcastReceiver;
import com.taldalia.sdk.session.SessionService;
import com.taldalia.sdk.tribe.TribeService;
import com.taldalia.sdk.user.UserService;
import com.taldalia.sdk.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PIMManager {

    static {
        // Runs on first use of the class, normally the first getInstance call; the service
        // classes' native methods can only bind once this load has happened.
        System.loadLibrary("pjim");
    }

    /**
     * true sets the WARN level, false turns logging off.
     */
    public void setDebug(boolean mode) {
        if (mode) {
            LogUtil.changeLogLevel(LogUtil.LogLevel.WARN);
        } else {
            LogUtil.changeLogLevel(LogUtil.LogLevel.NOLOG);
        }
    }

    /*
     * 单例对象用于im初始化.
     */
    private static PIMManager instance = null;
    private String app_version = "1.0.0";
    private String serviceIp = "203.0.113.10:9001";
    private List<PIMListener> listenerList = new ArrayList<>();
    /**
     * Becomes true only when MainEntry.Init returns without throwing; init reads it to decide
     * whether to go on.
     */
    private boolean imReady = false;

    private PIMManager() {

    }

    public static synchronized PIMManager getInstance() {
        if (instance == null) {
            instance = new PIMManager();
        }

        return instance;
    }

    public void init(Context context) {
        //初始化sdk信息
        initIm(context);
        if (!imReady) {
            return;
        }
        //加入网络状态监听器
        initNetReceiver(context);
        //初始化回调服务
        PIMCallBack.getInstance().appStart();
    }

    /**
     * Each call registers a new NetBroadcastReceiver for Wi-Fi on/off, Wi-Fi network state and
     * connectivity changes.
     */
    public void initNetReceiver(Context context) {
        IntentFilter mFilter=new IntentFilter();
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION); //监听wifi的打开与关闭，与wifi的连接无关
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //注册广播接收
        NetBroadcastReceiver receiver = new NetBroadcastReceiver();
        context.registerReceiver(receiver, mFilter);
    }

    // setUp url
    public void setUpUrlIp(String url) {
        // Read only while initIm builds the options, so a change made after init does not reach
        // the running SDK.
        this.serviceIp = url;
    }

    /**
     * Any exception, including one from the native Init, is printed and swallowed. init then does
     * not register the receiver or start the callbacks.
     */
    private void initIm(Context context) {
        try {
            SDKOptions op = SDKOptions.CreateSDKOptionsObj();
            //apk的版本信息
            op.setApp_version(app_version);
            //手机的硬件信息
            op.setHardware_info(Build.BRAND);
            //服务器地址
            op.setServer_addr(serviceIp);
            //网络超时时间
            op.setTimeout((short)6);
            //设置文件存储路径
            String user_path = context.getExternalFilesDir("imsdkdata").getPath();
            // If getExternalFilesDir returned null, getPath has already thrown and the catch
            // leaves imReady false.
            File file = new File(user_path);
            //判断有没有这个路径，没有的话创建这个路径
            if (!file.exists()) {
                file.mkdirs();//创建多级目录
            }
            op.setUser_path(user_path);
            //初始化用户数据
            MainEntry entry = new MainEntry();
            entry.Init(op);
            LogUtil.i("znh_init", "init set main entry");
            imReady = true;
        } catch (Exception e) {
            imReady = false;
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when PackageManager reports PERMISSION_GRANTED for WRITE_EXTERNAL_STORAGE
     * in this package; init does not call it.
     */
    public boolean hasWritePre(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName()));
        if (permission) {
            return true;
        }
        return false;
    }

    /**
     * 设置监听.
     *
     * @param listener
     */
    public void setListener(PIMListener listener) {
        // Compares by reference and drops an earlier registration of this object before inserting
        // at index 0, so re-adding a listener moves it to the front.
        for (int i = 0; i < listenerList.size(); i++) {
            if (listener == listenerList.get(i)) {
                listenerList.remove(i);
            }
        }
        listenerList.add(0, listener);
    }

    /**
     * Returns the internal list itself, not a copy, so edits made through it change the registered
     * listeners.
     */
    public List<PIMListener> getListener() {
        return listenerList;
    }

    public void removeListener(PIMListener listener) {
        // List.remove(Object) matches by equals and drops only the first match; an absent listener
        // leaves the list unchanged.
        listenerList.remove(listener);
    }

    /**
     * sdk service
     */
    private ClientService clientService;
    private UserService userService;
    private SessionService sessionService;
    private MessageService messageService;
    private TribeService tribeService;
    private FriendService friendService;
    private FileService fileService;

    /**
     * Each service getter creates its object on the first call and returns that same object
     * afterwards.
     */
    public ClientService getClientService() {
        if (clientService == null) {
            clientService = new ClientService();
        }
        return clientService;
    }

    public UserService getUserService() {
        if (userService == null) {
            userService = new UserService();
        }
        return userService;
    }

    public SessionService getSessionService() {
        if (sessionService == null) {
            sessionService = new SessionService();
        }
        return sessionService;
    }

    public MessageService getMessageService() {
        if (messageService == null) {
            messageService = new MessageService();
        }
        return messageService;
    }

    public TribeService getTribeService() {
        if (tribeService == null) {
            tribeService = new TribeService();
        }
        return tribeService;
    }

    public FriendService getFriendService() {
        if (friendService == null) {
            friendService = new FriendService();
        }
        return friendService;
    }

    public FileService getFileService() {
        if (fileService == null) {
            fileService = new FileService();
        }
        return fileService;
    }
}
