/*
 * Connects an Android WebView to native features of the Activity or Fragment that hosts it. It
 * configures the WebView, attaches a login cookie before loads, and exposes an InterWeb
 * implementation to page scripts under the name "ysapp". Most InterWeb callbacks store their
 * arguments in fields and post a numbered message to handlerAlert, whose handleMessage opens the
 * map, scanner, picker, share, chat or settings screens. Results from those screens come back
 * through onActivityResult, which the host must forward, and reach the page as "javascript:" URLs
 * that call page functions such as scanningResult, selectPicResult or getLocationResult. File
 * inputs are served by a camera, gallery or file chooser that completes a pending ValueCallback,
 * and downloads report progress through handlerDown. One init overload and then initWebView must
 * be called first, because almost every path reads act or fra and webView.
 */
package com.gardevo.activity.activity_web.web_inter;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolSendChat;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.activity.activity_map.ActivitySendLocation;
import com.gardevo.activity.activity_notification.ActivityDetailNotificationNew;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.activity.activity_web.web_inter.ja_result.AdpterItemSelect;
import com.gardevo.activity.activity_web.web_inter.ja_result.ItemWebSelect;
import com.gardevo.activity.activity_web.web_inter.ja_result.LocationResult;
import com.gardevo.activity.activity_web.web_inter.ja_result.PicResult;
import com.gardevo.activity.activity_zcode.ActivityZCode;
import com.gardevo.activity.add_chose.ToolChose;
import com.gardevo.activity.chose_pic.ToolToSelectPic;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.activity.search_friedn.ActivitySearchFriend;
import com.gardevo.activity.z_xing.android.CaptureActivity;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.OfflineMsgRouterUtils;
import com.gardevo.util_ysy.StringUtil;
import com.gardevo.util_ysy.SystemFileUtils;
import com.gardevo.util_ysy.SystemUtils;
import com.gardevo.util_ysy.ToolBitmap;
import com.gardevo.util_ysy.ToolMapGaoDe;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.MyLocationInfo;
import com.gardevo.util_ysy.eventbus.EventFinishMain;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.down_file.DownloadUtil;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.login_out.PackLoginOutDown;
import com.gardevo.util_ysy.http.login_out.PackLoginOutUp;
import com.gardevo.util_ysy.phonesystem.ToolOSUtil;
import com.gardevo.widget.DownloadProgress;
import com.gardevo.widget.SimpleDialog;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolWebview {
    private Activity act;
    private Fragment fra;
    /**
     * Output Uri given to the camera by startCamera; it is returned as the picked file when a
     * REQUEST_CAMERA result comes back OK, and it keeps its value until the next startCamera.
     */
    private Uri cameraUri;
    /**
     * Compared by exact string equality in isGrantDataDir against the app's persisted Uri grants,
     * so a grant on any other tree Uri does not count.
     */
    public final static String DATA_URI = "content://com.android.externalstorage.documents/tree/primary";
    /**
     * 0x66 is 102 in decimal, which is why the literal 102 in onActivityResult sends camera
     * results to the file-upload branch; getPermissionCamera reuses this value as its permission
     * request code.
     */
    public final static int REQUEST_CAMERA = 0x66;//调用系统相机返回码
    public final static int REQUEST_CHOOSE = 202;//调用系统相册返回码
    public final static int REQUEST_FILE = 203;// 文件返回码
    /**
     * Request code for the document-creation screen launched by requestAccessAndroidData.
     */
    public static final int PERMISSION_REQUEST_ANDROIDDATA_CODE = 0x67;
    private WebView webView;
    /**
     * Pending answer for the older openFileChooser path; it must receive exactly one value, null
     * on cancel, and then be cleared, which onActivityResult and onSelectImageCancel both do.
     */
    private ValueCallback mUploadMessage;//5.0以下使用
    /**
     * Pending answer for onShowFileChooser; it is completed with a Uri array, or null on cancel,
     * by onActivityResultAboveL or onSelectImageCancel and then set to null.
     */
    private ValueCallback<Uri[]> mUploadMessagesAboveL;//5.0以上使用
    public final static int reqPremission = 5362;
    /**
     * Chooses the host: true routes launches, contexts and finishing through act, false through
     * fra; each init overload sets it, and it defaults to true.
     */
    private boolean isActivity = true;
    private TextView textViewConfirm;
    private TextView textViewAlert;
    private DialogStyleMy dialogStyleAlert;
    private DialogStyleMy dialogStyleConfrim;
    private DialogStyleMy dialogEmptyPromiss;
    private DialogStyleMy dialogEmptyPromissToPro;
    private AdpterItemSelect adpterItemSelect;
    private ListView listView;
    private SimpleDialog mRequestPermissionDialog;

    /**
     * Set from the "returnContent" flag in toScanning; when false, a camera-scan result that
     * starts with http opens a new web page instead of being handed back to the page script.
     */
    boolean scanningReturnContent = false;
    /**
     * Read from the "mode" key in toScanning; an empty argument string resets only
     * scanningReturnContent, so the previous mode stays in effect.
     */
    int scanMode = 0;//扫码模式，0：正常模式。 1：广播
    /**
     * onPause and onResume read this to decide whether scanReceiver has to be unregistered and
     * registered again around the pause.
     */
    boolean isScanning = false;//是否正在监听广播扫码
    private HashMap<Integer, JsCallback> mCallbackMap = new HashMap<>();
    /**
     * Holds the cookie string captured by onPageFinished on a fully loaded page; it stays empty
     * until the first such load and is read through getFinishCokit.
     */
    private String webLoadfinishCokit = "";

    /**
     * Broadcast action that broadcastSetting asks the scanner service to use and that scanReceiver
     * filters for, so both places must keep the same value.
     */
    private String SCANACTION = "com.android.server.scan";
    /**
     * Receives barcode text from the "scannerdata" extra, the same key that broadcastSetting
     * configures, and passes it to the page function scanningResult.
     */
    BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The registered filter only matches SCANACTION, so this check acts as a second guard
            // on the incoming action.
            if (intent.getAction().equals(SCANACTION)) {
                String scanResult = intent.getStringExtra("scannerdata");
                // escapeJs keeps quotes in the scanned text from ending the single-quoted JS
                // literal; for example, it's is sent as it\'s.
                webView.loadUrl("javascript:scanningResult('" + escapeJs(scanResult) + "')");
            }
        }
    };
    private PopupWindow popupWindow;
    /**
     * The list from selectItem is held here until handler message 2 shows it in the bottom popup.
     */
    private List<ItemWebSelect> selectData;
    //网页加载回调
    private InterWebLoading webLoading;
    /**
     * True while continuous positioning started by getPosition is running, so onDestory knows it
     * must stop the location updates.
     */
    private boolean hasStartLoction = false;
    /**
     * startLocation's int converted to a string; getPosition starts positioning only for "1" and
     * stops it for every other value.
     */
    private String paramater = "";
    /**
     * Raw string from appControlReflush, forwarded unchanged to webLoading.controlReflush by
     * handler message 8.
     */
    private String controlReflush = "";
    /**
     * JSON from showRightBtn; message 7 reads "type" and "icon" to build the button, and
     * clickTopRight reads "value" as the page function to call.
     */
    private String paraTopRight = "";
    private LocationManager lm;
    /**
     * These three values equal the literal request codes used for the map picker (1000), image
     * picker (1001) and scanner (1002) in handlerAlert and onActivityResult.
     */
    private final int toLocaiont = 1000;
    private final int toPic = 1001;
    private final int toScanning = 1002;
    /**
     * Set by toActivity and read later on the handler thread by message 5, which branches on the
     * type and uses the value as an id, URL or route.
     */
    private String toActivityType = "";
    private String toActivityValue = "";

    /**
     * Fragment mode: starting activities and getting the context go through fra; act is not
     * cleared, and getAct still prefers it if it was set earlier.
     */
    public void init(Fragment fra) {
        this.isActivity = false;
        this.fra = fra;
    }

    public void init(Activity activity) {
        this.isActivity = true;
        this.act = activity;
    }

    /**
     * Results land in the host's onActivityResult, so the host must pass them on to this object's
     * onActivityResult for uploads, scans and picks to finish.
     */
    public void startActivtyFromResult(Intent intent, int code) {
        if (isActivity) {
            act.startActivityForResult(intent, code);
        } else {
            fra.startActivityForResult(intent, code);
        }
    }

    /**
     * In Fragment mode this can return null while the fragment is detached, and callers use the
     * result without checking it.
     */
    public Context getContext() {
        if (isActivity)
            return act;
        else {
            return fra.getContext();
        }
    }

    public void setWebLoaingListenr(InterWebLoading webLoaingListenr) {
        this.webLoading = webLoaingListenr;
    }

    /**
     * Must run before loadUrl, setWebInterFace or any result handling, since those all read the
     * webView field stored here.
     */
    public void initWebView(WebView webView) {
        this.webView = webView;
        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        webView.canGoForward();  //是否可以向前
        webView.canGoBack(); //是否可以后退
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                if (null != downloadProgress)
                    return;
                if (url.contains("?"))
                    download(url.substring(0, url.indexOf("?")));//去掉链接参数
                else
                    download(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setJavaScriptEnabled(true);//启用支持javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//打开js支持窗口
        webSettings.setBlockNetworkImage(false);//加载网络图片
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        // Third-party cookies are switched on per WebView, which the CookieManager API offers only
        // from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式

        webSettings.setDomStorageEnabled(true);//h5是否可以存储
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setLoadWithOverviewMode(true);//设置适应屏幕
        webSettings.setDefaultTextEncodingName("UTF-8");//字体解码方式
        webView.setDrawingCacheEnabled(true);

        //支持获取手机位置
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // The app-private "database" directory is used below as the geolocation database path.
        String dir = this.webView.getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);

        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * The page sees this object as window.ysapp; WebView exposes an injected object only after the
     * next page load, so this should be called before loadUrl.
     */
    public void setWebInterFace(InterWeb interWeb) {
        JsInterfaceWeb webInterface = new JsInterfaceWeb(interWeb);
        webView.addJavascriptInterface(webInterface, "ysapp");
    }

    /**
     * The cookie is set first so that the very first request for this URL already carries the
     * login token.
     */
    public void loadUrl(String url) {
        synCookies(getContext(), url);
        webView.loadUrl(url);
    }

    /**
     * Builds the cookie "_iplatform_auth_=<token>;path=/;"; for example, token abc gives
     * _iplatform_auth_=abc;path=/;. flush writes it to persistent storage, and any exception is
     * printed and ignored.
     */
    public void synCookies(Context context, String url) {
        // 保持登录的cookie值
        String loginCookies = String.format("_iplatform_auth_=%s;", ConfigAppInfo.getInstance().getToken());
        // cookie路径
        loginCookies += String.format("path=/;");

        LogUtil.i("cookieManager", "set url" + url);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        try {
            cookieManager.setCookie(url, loginCookies);
            CookieManager.getInstance().flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadWorkHead(String addr) {
        loadUrl(addr);
    }

    //加载网页主页
    public void loadMainWeb(String mainUrl) {
        loadUrl(ConfigPath.wrapBaseUrl(mainUrl));
    }

    /**
     * 暂停时注销扫码广播
     */
    public void onPause() {
        // Stops listening for scanner broadcasts while the host is paused; an exception, such as
        // the receiver not being registered, is swallowed.
        if (isScanning) {
            try {
                getCurrentContext().unregisterReceiver(scanReceiver);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Registers the receiver again after a pause if broadcast scanning is still on; the maximum
     * priority puts it first among receivers for ordered broadcasts.
     */
    public void onResume() {
        if (isScanning) {
            try {
                IntentFilter filter = new IntentFilter(SCANACTION);
                filter.setPriority(Integer.MAX_VALUE);
                getCurrentContext().registerReceiver(scanReceiver, filter);
            } catch (Exception e) {
            }
        }
    }

    public String getFinishCokit() {
        return webLoadfinishCokit;
    }

    /**
     * 调用系统相机和相册
     */
    //调用系统相机
    public void openCarcme() {
        // Needs camera, read and write storage permissions; if any is missing, an explanation
        // dialog is shown first, and its OK button calls startCamera, which itself asks the system
        // for the permissions.
        int applyCode = ContextCompat.checkSelfPermission(getAct(), Manifest.permission.CAMERA);
        int readCode = ContextCompat.checkSelfPermission(getAct(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeCode = ContextCompat.checkSelfPermission(getAct(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (applyCode != PackageManager.PERMISSION_GRANTED || readCode != PackageManager.PERMISSION_GRANTED
                || writeCode != PackageManager.PERMISSION_GRANTED) {
            // The dialog is built once and reused by the camera, picture and file paths; the
            // lambda given to its constructor answers any pending upload with null.
            if (mRequestPermissionDialog == null) {
                mRequestPermissionDialog = new SimpleDialog(getAct(), true, dialog -> {
                    onSelectImageCancel();
                });
            }
            mRequestPermissionDialog.dialogTitle(getAct().getResources().getString(R.string.request_permission_title))
                    .dialogContent(getAct().getString(R.string.request_permission_feedback_content, SystemUtils.getAppName(getAct())))
                    .defaultButton(getAct().getString(R.string.ok), v -> {
                        mRequestPermissionDialog.dismiss();
                        startCamera();
                    })
                    .optionButton(getAct().getString(R.string.cancel), v -> {
                        mRequestPermissionDialog.dismiss();
                        onSelectImageCancel();
                    })
                    .show();
        } else
            startCamera();
    }

    public void startCamera() {
        // The file name comes from the current time in milliseconds, so each capture gets a new
        // name such as 1700000000000.jpg.
        String fileName = System.currentTimeMillis() + ".jpg"; //照片命名
        String path = Environment.getExternalStorageDirectory().getPath() + "/" + fileName; //指定存放拍摄照片的位置
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");//调用android自带的照相机
        if (Build.VERSION.SDK_INT >= 24) {
            /**通过MediaStore创建一个content类型的Uri**/
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.DATA,
                    new File(Environment.getExternalStorageDirectory().getPath() + "/",
                            System.currentTimeMillis() + ".jpg").getAbsolutePath());
            cameraUri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            cameraUri = Uri.fromFile(file);
        }
        try {
            // Gives write access on cameraUri to every activity that can handle the capture
            // intent, so the camera app can store the photo there.
            List<ResolveInfo> resInfoList = getCurrentContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                getCurrentContext().grantUriPermission(packageName, cameraUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } catch (Exception e) {

        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // The camera starts only when getPermissionCamera reports all three permissions granted;
        // otherwise that call requests them with REQUEST_CAMERA and nothing is launched.
        if (getPermissionCamera((Activity) getContext()))
            startActivtyFromResult(intent, REQUEST_CAMERA);
    }


    private void choseFile() {
        int applyCode = ContextCompat.checkSelfPermission(getAct(), Manifest.permission.READ_EXTERNAL_STORAGE);
        // Without read permission a dialog explains why; its OK button requests the permission
        // with code 1000, and that answer goes to permission callbacks rather than
        // onActivityResult.
        if (applyCode != PackageManager.PERMISSION_GRANTED) {
            if (mRequestPermissionDialog == null) {
                mRequestPermissionDialog = new SimpleDialog(getAct(), true, dialog -> {
                    onSelectImageCancel();
                });
            }
            mRequestPermissionDialog.dialogTitle(getAct().getResources().getString(R.string.request_permission_title))
                    .dialogContent(getAct().getString(R.string.request_permission_sdcard_content, SystemUtils.getAppName(getAct())))
                    .defaultButton(getAct().getString(R.string.ok), v -> {
                        mRequestPermissionDialog.dismiss();
                        ActivityCompat.requestPermissions(getAct(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                1000);

                    })
                    .optionButton(getAct().getString(R.string.cancel), v -> {
                        onSelectImageCancel();
                        mRequestPermissionDialog.dismiss();
                    })
                    .show();
        } else {
            // Accepts any MIME type and allows several selections; the result comes back under
            // REQUEST_FILE.
            Intent intent0 = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent0.setType("*/*"); //选择文件
            intent0.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            Intent chooser = Intent.createChooser(intent0, null);
            startActivtyFromResult(intent0, REQUEST_FILE);
        }
    }

    private void chosePicture() {
        int applyCode = ContextCompat.checkSelfPermission(getAct(), Manifest.permission.READ_EXTERNAL_STORAGE);
        // The same permission flow as choseFile, but the picker below allows only images and
        // answers under REQUEST_CHOOSE.
        if (applyCode != PackageManager.PERMISSION_GRANTED) {
            if (mRequestPermissionDialog == null) {
                mRequestPermissionDialog = new SimpleDialog(getAct(), true, dialog -> {
                    onSelectImageCancel();
                });
            }
            mRequestPermissionDialog.dialogTitle(getAct().getResources().getString(R.string.request_permission_title))
                    .dialogContent(getAct().getString(R.string.request_permission_sdcard_content, SystemUtils.getAppName(getAct())))
                    .defaultButton(getAct().getString(R.string.ok), v -> {
                        mRequestPermissionDialog.dismiss();
                        ActivityCompat.requestPermissions(getAct(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                1000);

                    })
                    .optionButton(getAct().getString(R.string.cancel), v -> {
                        onSelectImageCancel();
                        mRequestPermissionDialog.dismiss();
                    })
                    .show();
        } else {
            Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent2.setType("image/*");//选择图片
            intent2.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            Intent chooser = Intent.createChooser(intent2, null);
            startActivtyFromResult(intent2, REQUEST_CHOOSE);
        }
    }

    /**
     * 处理chosePicture回调数据
     *
     * @param data
     */
    private Uri afterChosePic(Intent data) {
        // Serves only the older single-Uri callback: it takes the first clip item, or else
        // getData, and only when the path ends in .png, .PNG, .jpg or .JPG, so /x/a.Jpg is
        // rejected; a non-matching pick shows a toast and returns null.
        if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null && clipData.getItemCount() > 0) {
                String itemUri = clipData.getItemAt(0).getUri().getPath();
                if (itemUri != null && (itemUri.endsWith(".png") || itemUri.endsWith(".PNG") || itemUri.endsWith(".jpg") || itemUri.endsWith(".JPG"))) {
                    return clipData.getItemAt(0).getUri();
                }
            }
            String itemUri = data.getData() != null ? data.getData().getPath() : null;
            if (itemUri != null && (itemUri.endsWith(".png") || itemUri.endsWith(".PNG") || itemUri.endsWith(".jpg") || itemUri.endsWith(".JPG"))) {
                return data.getData();
            }
            Toast.makeText(getContext(), getContext().getString(R.string.updatepicinfo), Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    private void selectImage() {
        // Index 0 opens the camera, 1 the image picker and 2 the file picker; cancelling the
        // dialog answers the pending upload with null so the page's file input is not left
        // waiting.
        String[] items = new String[]{getContext().getString(R.string.take_photo), getContext().getString(R.string.get_picture), "文件"};
        new AlertDialog.Builder(getContext()).setOnCancelListener(dialog -> {
            onSelectImageCancel();
        }).setItems(items, ((dialog, which) -> {
            switch (which) {
                case 0:
                    openCarcme();
                    break;
                case 1:
                    chosePicture();
                    break;
                case 2:
                    choseFile();
                    break;
            }
        })).show();
    }

    /**
     * Each pending callback gets null and is cleared, so the next file input on the page starts
     * from a clean state.
     */
    private void onSelectImageCancel() {
        //点击取消要清除
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (mUploadMessagesAboveL != null) {
            mUploadMessagesAboveL.onReceiveValue(null);
            mUploadMessagesAboveL = null;
        }
    }

    /**
     * Routes by request code: 333 refreshes the location after a settings screen; any code other
     * than 102, 202 and 203 is a page feature (1000 map, 1002 scan, 1001 images); 102, 202 and 203
     * are file-input answers. For example, a camera OK with only the array callback pending sends
     * [cameraUri] through onActivityResultAboveL and then returns because mUploadMessage is null.
     */
    public void onActivityResult(int requesCode, int resultCode, Intent data) {
        //从设置返回后获取高德位置
        if (requesCode == 333)
            ToolMapGaoDe.getInstance().getLocation();
        else if (requesCode != 102 && requesCode != 202 && requesCode != 203) {
            if (requesCode == 1000 && resultCode == Activity.RESULT_OK) {
                //地图选择的位置
                MyLocationInfo locationInfo = ToolChose.getInstance().getChoseLocation();
                LocationResult locationResult = new LocationResult();
                locationResult.lat = locationInfo.getLatitude();
                locationResult.lon = locationInfo.getLongitude();
                locationResult.address = locationInfo.address;
                locationResult.province = locationInfo.province;
                locationResult.city = locationInfo.city;
                locationResult.district = locationInfo.district;
                locationResult.cityCode = locationInfo.cityCode;
                locationResult.adCode = locationInfo.adCode;
                LogUtil.i("getLocationResult===", locationResult.getResult());
                webView.loadUrl("javascript:getLocationResult('" + locationResult.getResult() + "')");
            } else if (requesCode == 1002 && resultCode == Activity.RESULT_OK) {// 扫码 js回调
                // The scanner returns its text in the "context" extra; empty text is ignored, and
                // when the page did not ask for raw content, text starting with http opens in
                // ActivityWebTitle.
                if (data.hasExtra("context")) {
                    String result = data.getStringExtra("context");
                    if (!TextUtils.isEmpty(result)) {
                        if (scanningReturnContent == false && (result.startsWith("http") || result.startsWith("https"))) {
                            ActivityWebTitle.toWeb(getContext(), result);
                        } else {
                            webView.loadUrl("javascript:scanningResult('" + escapeJs(result) + "')");
                        }
                    }
                }
            } else if (requesCode == 1001 && resultCode == Activity.RESULT_OK) {
                // The selection is read from the ToolToSelectPic singleton; an empty list is
                // reported as code 1 with an error message, otherwise code 0 with the images.
                ArrayList<ImageBean> imgSelect = ToolToSelectPic.create().resultSelect();
                if (imgSelect.size() <= 0) {
                    PicResult picResult = new PicResult();
                    picResult.code = 1;
                    picResult.msg = getContext().getString(R.string.get_picture_err);
                    String javascrpt = "javascript:selectPicResult('" + picResult.getResult() + "')";
                    webView.loadUrl(javascrpt);
                    return;
                }
                PicResult picResult = new PicResult();
                picResult.imageBeans.addAll(imgSelect);
                picResult.code = 0;
                String javascrpt = "javascript:selectPicResult('" + picResult.getResult() + "')";
                webView.loadUrl(javascrpt);
            }
        } else {
            // The two callbacks are checked separately, so a pending array callback is answered
            // even when no single-Uri callback is waiting.
            if (null != mUploadMessagesAboveL) {
                onActivityResultAboveL(requesCode, resultCode, data);
            }
            if (mUploadMessage == null) {
                return;
            }
            Uri uri = null;
            // The older path gets one Uri, which stays null when the user cancelled or nothing
            // usable came back.
            if (requesCode == REQUEST_CAMERA) {
                if (resultCode == Activity.RESULT_OK) {
                    uri = cameraUri;
                }
            } else if (requesCode == REQUEST_CHOOSE) {
                if (resultCode == Activity.RESULT_OK) {
                    uri = afterChosePic(data);
                }
            } else if (requesCode == REQUEST_FILE) {
                if (resultCode == Activity.RESULT_OK) {
                    // For files the first clip item wins, and getData is used only when there is
                    // no clip item.
                    ClipData mClipData = data.getClipData();
                    if (mClipData != null && mClipData.getItemCount() > 0) {
                        uri = mClipData.getItemAt(0).getUri();
                    }
                    if (uri == null) {
                        uri = data.getData();
                    }
                }
            }
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
    }

    /**
     * Called only when mUploadMessagesAboveL is set. A cancelled or empty result sends null;
     * several picked items are all returned, e.g. three images give a Uri array of length three;
     * the callback is always cleared afterwards.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                results = new Uri[]{cameraUri};
            }
        } else if (requestCode == REQUEST_CHOOSE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                } else {
                    ClipData clipData = data.getClipData();
                    if (clipData == null) {
                        String dataString = data.getDataString();
                        if (dataString == null) {

                        } else {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    } else {
                        int itemCount = clipData.getItemCount();
                        Uri[] uris = new Uri[itemCount];
                        for (int i = 0; i < itemCount; i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            uris[i] = item.getUri();
                        }
                        results = uris;
                    }
                }
            }
        } else if (requestCode == REQUEST_FILE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                } else {
                    ClipData clipData = data.getClipData();
                    if (clipData == null) {
                        String dataString = data.getDataString();
                        if (dataString == null) {
                        } else {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    } else {
                        int itemCount = clipData.getItemCount();
                        Uri[] uris = new Uri[itemCount];
                        for (int i = 0; i < itemCount; i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            uris[i] = item.getUri();
                        }
                        results = uris;
                    }
                }
            }
        }
        mUploadMessagesAboveL.onReceiveValue(results);
        mUploadMessagesAboveL = null;
    }

    private class MyWebChromeClient extends WebChromeClient {

        /**
         * The dialog shows the requesting origin; retain is false, so the choice is not remembered
         * and the origin asks again next time.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            new AlertDialog.Builder(getContext()).setMessage(origin)
                    .setPositiveButton(R.string.sure, (dialog, which) -> callback.invoke(origin, true, false))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                    .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }


        // 处理 confirm 弹出框
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Returning true tells WebView the app shows the dialog; confirm or cancel is chosen
            // by comparing the clicked label with the sure string, and each call builds a new
            // dialog.
            textViewConfirm = new TextView(getContext());
            textViewConfirm.setText(message);
            dialogStyleConfrim = new DialogStyleMy(getContext(), textViewConfirm, getContext().getString(R.string.sure),
                    getContext().getString(R.string.cancel), new DialogListener() {
                @Override
                public void click(String label) {
                    if (label.equals(getContext().getString(R.string.sure))) {
                        result.confirm();
                    } else {
                        result.cancel();
                    }
                    dialogStyleConfrim.dismiss();

                }
            });
            textViewConfirm.setText(message);
            if (!dialogStyleConfrim.isShowing()) {
                dialogStyleConfrim.show();
            }
            return true;
        }

        // 处理 alert 弹出框
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The result is confirmed at once, so page script continues without waiting; the
            // native dialog that follows only shows the message.
            result.confirm();
            try {
                textViewAlert = new TextView(getContext());
                textViewAlert.setText(message);
                dialogStyleAlert = new DialogStyleMy(getContext(), textViewAlert, "确定", new DialogListener() {
                    @Override
                    public void click(String label) {
                        dialogStyleAlert.dismiss();
                    }
                });
                textViewAlert.setText(message);
                if (!dialogStyleAlert.isShowing()) {
                    dialogStyleAlert.show();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        // 加载进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress from 0 to 100 is passed to the listener, if one is set.
            super.onProgressChanged(view, newProgress);
            if (webLoading != null)
                webLoading.onProgressChanged(view, newProgress);
        }

        /**
         * The older chooser path ignores a new request while one is pending; the one-argument and
         * three-argument versions both forward here.
         */
        public void openFileChooser(ValueCallback valueCallback, String accepType) {
            if (null != mUploadMessage) {
                return;
            }
            mUploadMessage = valueCallback;
            selectImage();
        }

        public void openFileChooser(ValueCallback valueCallback) {
            this.openFileChooser(valueCallback, "");
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
            this.openFileChooser(valueCallback, acceptType);
        }

        /**
         * A new request first answers any pending one with null and then replaces it; returning
         * true tells WebView the app will call the callback, and the same three-choice dialog
         * appears whatever fileChooserParams asks for.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, FileChooserParams fileChooserParams) {
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
            }
            mUploadMessagesAboveL = valueCallback;
            selectImage();
            return true;
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            if (url != null && url.contains("token")
                    && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(view.getUrl())).getHost())) {
                synCookies(getContext(), url);
            }
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links open the dialer with the number filled in; NEW_TASK lets the start work
            // from a non-Activity context.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                return true;
            } else {
                // Every other URL is reported to the listener and loaded in this same WebView;
                // returning true means WebView itself does not handle the navigation.
                if (webLoading != null) {
                    webLoading.shouldOverrideUrlLoading(view, url);
                    webLoading.loadStart();
                }
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.i("znh_onPageFinished", "progtess" + view.getProgress() + ":" + url);
            // onPageFinished can fire before loading is complete, so the listener call and cookie
            // capture happen only at progress 100.
            if (view.getProgress() == 100) {
                if (webLoading != null) {
                    webLoading.onPageFinished(view, url);
                }
                //保存cookit
                String cookit = CookieManager.getInstance().getCookie(url);
                webLoadfinishCokit = cookit;
                LogUtil.i("znh_onPageFinished", "cookie=" + cookit + "\n" + url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Passes the request to the String overload of the superclass, which returns null by
            // default, so WebView loads the resource normally.
            Uri uri = request.getUrl();
            return super.shouldInterceptRequest(view, uri.toString());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时不继续加载
            handler.cancel();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0以上按兼容模式处理https和http混合内容
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
    }


    /**
     * Registers the InterWeb callbacks. Message numbers posted to handlerAlert: 1 map pick, 2
     * bottom list, 3 image pick, 4 scan, 5 navigation, 6 share, 7 top-right button, 8 refresh
     * control, 10 continuous positioning.
     */
    public void setWebJsListener() {
        setWebInterFace(new InterWeb() {
            @Override
            public void getLocation() {
                handlerAlert.sendEmptyMessage(1);
            }


            @Override
            public void toScanning(String arguments) {
                // Invalid JSON is ignored and leaves the earlier flag and mode unchanged; an empty
                // argument resets only returnContent.
                if (!TextUtils.isEmpty(arguments)) {
                    try {
                        JSONObject jsonObject = new JSONObject(arguments);
                        scanningReturnContent = jsonObject.optBoolean("returnContent", false);
                        scanMode = jsonObject.optInt("mode", 0);
                    } catch (Exception e) {

                    }
                } else {
                    scanningReturnContent = false;
                }
                handlerAlert.sendEmptyMessage(4);
            }

            @Override
            public void stopScanning(String arguments) {
                // isScanning is cleared at once so that onPause and onResume stop touching the
                // receiver; the unregister runs on the handler, and unregisterReceiver throws
                // IllegalArgumentException when the receiver is not registered.
                isScanning = false;
                handlerAlert.post(() -> {
                    try {
                        getCurrentContext().unregisterReceiver(scanReceiver);
                    } catch (IllegalArgumentException e) {
                    }
                });
            }

            @Override
            public void toActivity(String type, String value) {
                // Both values are stored in fields before posting, because message 5 reads them
                // later on the handler thread.
                LogUtil.i("znh_toAct", "type=" + type + "     value=" + value);
                toActivityType = type;
                toActivityValue = value;
                handlerAlert.sendEmptyMessage(5);
            }

            @Override
            public void toShare() {
                handlerAlert.sendEmptyMessage(6);
            }

            //选择图片
            @Override
            public void toSelectImg(int border) {
                // The picture limit is sent as msg.obj, autoboxed to Integer, and unboxed in
                // handler case 3.
                Message message = Message.obtain(handlerAlert, 3, border);
                handlerAlert.sendMessage(message);
            }

            //关闭界面
            @Override
            public void actFinish() {
                // Finishes the host directly in this callback with RESULT_OK, without going
                // through handlerAlert.
                LogUtil.i("znh_web_finish", "@@@@@@");
                if (isActivity) {
                    act.setResult(Activity.RESULT_OK);
                    act.finish();
                } else {
                    fra.getActivity().setResult(Activity.RESULT_OK);
                    fra.getActivity().finish();
                }
            }

            @Override
            public void selectItem(List<ItemWebSelect> list) {
                //展示底层选择
                selectData = list;
                handlerAlert.sendEmptyMessage(2);
            }

            @Override
            public void showRightBtn(String shareStr) {
                paraTopRight = shareStr;
                handlerAlert.sendEmptyMessage(7);
            }

            @Override
            public void startLocation(int type) {
                // Converted to a string so getPosition can compare it with "1".
                paramater = type + "";
                handlerAlert.sendEmptyMessage(10);
            }

            @Override
            public void appControlReflush(String shareStr) {
                controlReflush = shareStr;
                handlerAlert.sendEmptyMessage(8);
            }

            @Override
            public void sendMsgTo(String title, String introduction, String msgIcon, String toUrl, String msgType, int chatType, String flagId) {
                // A message is sent only when msgType is "1" or empty; any other type does
                // nothing.
                Activity act = isActivity ? ToolWebview.this.act : fra.getActivity();
                if ("1".equals(msgType) || TextUtils.isEmpty(msgType)) {
                    ToolSendChat.getInstance().sendMsgWebInfo(act, title, introduction, msgIcon, toUrl, chatType, flagId);
                }
            }

            @Override
            public void sendCutUserTo(String title, String introduction, String msgIcon, String toUrl, String msgType, int chatType, String flagId) {
                Activity act = isActivity ? ToolWebview.this.act : fra.getActivity();
                // Here an empty msgType takes the else branch, unlike sendMsgTo. It returns
                // {"type":"35","content":{title, introduction, toUrl, msgIcon}} in the "share"
                // extra and finishes the host with RESULT_OK.
                if ("1".equals(msgType)) {
                    ToolSendChat.getInstance().sendMsgWebInfo(act, title, introduction, msgIcon, toUrl, chatType, flagId);
                } else {
                    JSONObject jsonObject = new JSONObject();

                    try {
                        jsonObject.put("type", "35");
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("title", title);
                        jsonObject1.put("introduction", introduction);
                        jsonObject1.put("toUrl", toUrl);
                        jsonObject1.put("msgIcon", msgIcon);
                        jsonObject.put("content", jsonObject1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("share", jsonObject.toString());
                    if (isActivity) {
                        ToolWebview.this.act.setResult(Activity.RESULT_OK, intent);
                        ToolWebview.this.act.finish();
                    } else {
                        fra.getActivity().setResult(Activity.RESULT_OK, intent);
                        fra.getActivity().finish();
                    }
                }
            }

            @Override
            public void sendImageTo(String path, int width, int height, String msgType, int chatType, String flagId) {
                Activity act = isActivity ? ToolWebview.this.act : fra.getActivity();
                // Image sharing uses the same msgType rule as sendMsgTo: "1" or empty sends,
                // anything else is ignored.
                if ("1".equals(msgType) || TextUtils.isEmpty(msgType)) {
                    ToolSendChat.getInstance().sendMsgWebImgInfo(act, path, width, height, chatType, flagId);
                }
            }

            @Override
            public void sendTextTo(String text, String msgType, int chatType, String flagId) {
                Activity act = isActivity ? ToolWebview.this.act : fra.getActivity();
                // Text sharing follows the same msgType rule as sendMsgTo: only "1" or an empty
                // type sends the text.
                if ("1".equals(msgType) || TextUtils.isEmpty(msgType)) {
                    ToolSendChat.getInstance().sendMsgWebTextInfo(act, text, chatType, flagId);
                }
            }

            @Override
            public void downloadFile(String downLoadUrl) {
                try {
                    // Uses the same one-download-at-a-time check as the WebView download listener.
                    if (null != downloadProgress)
                        return;
                    download(downLoadUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void logout() {
                // The host Activity must be an ActivitySubBase, or this cast throws.
                loginOut((ActivitySubBase) getAct());
            }


            @Override
            public void changeTitle(String title) {
                // The title changes only when act is an ActivityWebTitle; the update is posted so
                // the view changes on the handler's thread.
                if (act != null && act instanceof ActivityWebTitle) {
                    handlerAlert.post(() -> {
                        ((ActivityWebTitle) act).getTitleTextView().setText(title);
                    });
                }
            }

            @Override
            public void showHomeButton(boolean isShow) {
                // Like changeTitle, this only acts when act is an ActivityWebTitle and posts the
                // view change to the handler.
                if (act != null && act instanceof ActivityWebTitle) {
                    handlerAlert.post(() -> {
                        ((ActivityWebTitle) act).showHomeButton(isShow);
                    });
                }
            }

            @Override
            public void getDeviceID() {
                // Skipped when no context is available, for example a detached fragment.
                if (getCurrentContext() != null)
                    handlerAlert.post(() -> {
                        ToolWebview.this.getDeviceID();
                    });
            }
        });

    }

    /**
     * In Fragment mode this is the fragment's Activity, which can be null after detaching.
     */
    private Context getCurrentContext() {
        return isActivity ? act : fra.getActivity();
    }

    private void getDeviceID() {
        // Sends an empty string when no context is available, so the page's onGetDeviceID is still
        // called.
        String deviceId = "";
        Context context = getCurrentContext();
        if (context != null) {
            deviceId = SystemUtils.getDeviceID(context);
        }
        webView.loadUrl("javascript:onGetDeviceID('" + deviceId + "')");
    }

    private void loginOut(ActivitySubBase act) {
        // Shows a progress dialog, then on code 0 logs out of PIMManager, clears the local login,
        // removes push registration, posts EventFinishMain, opens the login screen and finishes
        // the host; any other code shows errStr as a toast.
        act.showProgressDialog("");
        new PackLoginOutUp().start(new PackLoginOutDown(),
                new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown packDown) {
                        if (packDown.code == 0) {
                            // 退出登录
                            PIMManager.getInstance().getClientService().Logout();

                            ConfigAppInfo.getInstance().loginOut();
                            // Push clean-up errors are printed and ignored, so the logout
                            // continues to the login screen either way.
                            try {
                                if (ToolOSUtil.isEMUI()) {
                                    // When ToolOSUtil.isEMUI is true, the app id is read from
                                    // AGConnect config, and the current HmsInstanceId token is
                                    // fetched and deleted; otherwise the MiPush alias for the user
                                    // id is removed.
                                    String AppId = AGConnectServicesConfig.fromContext(act).getString("client/app_id");
                                    String token = HmsInstanceId.getInstance(act).getToken(AppId, "HCM");
                                    HmsInstanceId.getInstance(act).deleteToken(AppId, token);
                                } else {
                                    MiPushClient.unsetAlias(act, "" + ConfigAppInfo.getInstance().getUserInfo().userId, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post(new EventFinishMain());
                            Intent intent = new Intent(act, ActivityYSYLogin.class);
                            act.startActivity(intent);
                            act.finish();
                        } else {
                            act.showToast(packDown.errStr);
                        }
                    }
                });
    }


    /**
     * A no-argument Handler binds to the Looper of the thread that creates this object;
     * handleMessage dispatches on msg.what using values the InterWeb callbacks stored in fields.
     */
    private Handler handlerAlert = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                webView.loadUrl("javascript:setUpBench()");//展开底部栏
            } else if (msg.what == 1) {
                // The map picker opens only after GPS and permission checks pass, and its result
                // comes back as request 1000 in onActivityResult.
                if (LocationPos()) {
                    if (isActivity) {
                        //位置的选择
                        ActivitySendLocation.toGaoDeMep(act, 1000);
                    } else {
                        ActivitySendLocation.toGaoDeMep(fra, 1000, false);
                    }
                }

            } else if (msg.what == 4) {
                // Mode 1 configures the device scanner service to broadcast results and registers
                // scanReceiver; every other mode opens CaptureActivity, whose result returns as
                // request code 1002.
                if (scanMode == 1) { //广播扫码
                    isScanning = true;
                    broadcastSetting();
                    IntentFilter filter = new IntentFilter(SCANACTION);
                    filter.setPriority(Integer.MAX_VALUE);
                    getCurrentContext().registerReceiver(scanReceiver, filter);

                } else {
                    if (isActivity) {
                        CaptureActivity.ToCapture(act, "black", 1002);
                    } else {
                        CaptureActivity.ToCapture(fra, "black", 1002);
                    }
                }
            } else if (msg.what == 3) { //选择图片
                // The border value is the largest number of pictures allowed; the selection
                // returns as request 1001 and is read from the ToolToSelectPic singleton.
                int border = (int) msg.obj;
                if (isActivity) {
                    ToolToSelectPic.create()
                            .setRequestCode(1001)
                            .setLitmitPic(border)
                            .showVideo(false)
                            .start(act);
                } else {
                    ToolToSelectPic
                            .create()
                            .setLitmitPic(border)
                            .setRequestCode(1001)
                            .showVideo(false)
                            .start(fra);
                }
            } else if (msg.what == 5) {// 跳转到对应的界面
                if (toActivityType.equals("1")) {// 无操作
                } else if (toActivityType.equals("2")) {// 聊天

                    // A non-numeric chat id, such as abc, throws NumberFormatException, which is
                    // caught and printed, so nothing opens.
                    try {
                        ActivityChatNew.startChat(getContext(), Integer.parseInt(toActivityValue), 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (toActivityType.equals("3")) {// 我的二维码
                    if (isActivity) {
                        ActivityZCode.toCodeAct(act, ConfigAppInfo.getInstance().getUserInfo().userId);
                    } else {
                        ActivityZCode.toCodeAct(fra, ConfigAppInfo.getInstance().getUserInfo().userId);
                    }
                } else if (toActivityType.equals("4")) {// 跳转到网页，value为网址
                    LogUtil.i("znh_toact_web", "跳转到网页");
                    ActivityWebTitle.toSubWebTitle(getAct(), webView.getUrl(), toActivityValue, "");
                } else if (toActivityType.equals("5")) {// 搜索好友
                    ActivitySearchFriend.toActivity(getContext());
                } else if (toActivityType.equals("6")) {// 消息页面
                    ActivityDetailNotificationNew.toNotification(getContext(), getContext().getResources().getString(R.string.remindermessage), 0, 0);
                } else if (toActivityType.equals("7")) {// 按value路由跳转
                    // The route string is handed to OfflineMsgRouterUtils only when a context
                    // exists; unknown type values fall through all branches and do nothing.
                    Context currentContext = getContext();
                    if (null != currentContext) {
                        OfflineMsgRouterUtils.route(currentContext, toActivityValue);
                    }
                }
            } else if (msg.what == 7) { //显示顶栏右键
                // Nothing happens without a listener; a missing "type" becomes 0 through optInt,
                // and invalid JSON shows a toast with the raw string.
                if (webLoading != null)
                    try {
                        JSONObject jsonObject = new JSONObject(paraTopRight);
                        int type = jsonObject.optInt("type");
                        String iconName = jsonObject.optString("icon");
                        webLoading.initTopRightBtn(type, iconName);
                    } catch (JSONException e) {
                        Toast.makeText(YsyApplication.application, "JSON 解析失败：" + paraTopRight, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
            } else if (msg.what == 10) {
                // Positioning starts or stops only when the GPS and permission checks pass.
                if (LocationPos()) {
                    getPosition();
                }
            } else if (msg.what == 8) {
                if (webLoading != null)
                    webLoading.controlReflush(controlReflush);
            } else if (msg.what == 6) {
                sharePic();
            } else if (msg.what == 2) { //选择底部弹窗
                // selectData must be set by selectItem before message 2 is posted, or showSelect
                // receives null.
                showSelect(selectData);
            }

        }
    };

    public void getPosition() {
        // "1" resets the fix counter and starts updates; any other value marks positioning stopped
        // and ends updates.
        if (paramater.equals("1")) {
            count = 0;
            hasStartLoction = true;
            positioning();
        } else {
            hasStartLoction = false;
            stopPosition();
        }
    }

    /**
     * 检查定位服务和定位权限
     */
    public boolean LocationPos() {
        // Checks run in order: GPS provider enabled, both location permissions, then
        // ToolMapGaoDe.hasPromiss; the first failure shows a dialog and returns false, so the
        // requested action is dropped and the page must ask again.
        if (isActivity)
            lm = (LocationManager) act.getSystemService(Context.LOCATION_SERVICE);
        else
            lm = (LocationManager) fra.getActivity().getSystemService(Context.LOCATION_SERVICE); //地理位置服务管理类
        //判断Gps是否可用
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showDialogToSet();
            return false;
        }
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showDialogToSetToPro();
            return false;
        }
        if (!ToolMapGaoDe.getInstance().hasPromiss()) {
            showDialogToSetToPro();
            return false;
        }
        return true;
    }

    /**
     * 提示打开定位服务
     */
    public void showDialogToSet() {
        // The second button opens the location source settings with code 333, and returning from
        // there makes onActivityResult ask ToolMapGaoDe for a new location; clicks are matched by
        // comparing label strings, so they must equal the constructor arguments.
        TextView textView = new TextView(getContext());
        textView.setText("系统检测到未开启GPS定位服务!");
        textView.setTextSize(14);
        textView.setTextColor(Color.BLACK);
        dialogEmptyPromiss = new DialogStyleMy(getContext(), textView, "取消", "去打开", new DialogListener() {
            @Override
            public void click(String label) {
                dialogEmptyPromiss.dismiss();
                if (label.equals("去打开")) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    if (isActivity) {
                        act.startActivityForResult(intent, 333);
                    } else {
                        fra.startActivityForResult(intent, 333);
                    }
                }
            }
        });
        dialogEmptyPromiss.show();
    }

    public void showDialogToSetToPro() {
        // The message names the app through SystemUtils.getAppName; the settings button opens this
        // app's details page, also with code 333.
        TextView textView = new TextView(getContext());
        textView.setText("设备已关闭位置权限，请在\"设置-应用管理-" + SystemUtils.getAppName(getContext()) + "-应用权限\"开启定位权限!");
        textView.setTextSize(14);
        textView.setTextColor(Color.BLACK);
        dialogEmptyPromissToPro = new DialogStyleMy(getContext(), textView, "取消", "去设置", new DialogListener() {
            @Override
            public void click(String label) {
                dialogEmptyPromissToPro.dismiss();
                if (label.equals("去设置")) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails"));
                    intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                    if (isActivity) {
                        act.startActivityForResult(intent, 333);
                    } else {
                        fra.startActivityForResult(intent, 333);
                    }
                }
            }
        });
        dialogEmptyPromissToPro.show();
    }

    /**
     * 配置扫码广播
     */

    private void broadcastSetting() {
        // Asks the scanner service to send results as broadcasts with action SCANACTION and the
        // text under "scannerdata", matching what scanReceiver reads, with sound and vibration on.
        Intent intent = new Intent("com.android.scanner.service_settings");
        intent.putExtra("action_barcode_broadcast", SCANACTION);
        intent.putExtra("barcode_send_mode", "BROADCAST");
        intent.putExtra("key_barcode_broadcast", "scannerdata");
        intent.putExtra("sound_play", true);
        intent.putExtra("viberate", true);
        getCurrentContext().sendBroadcast(intent);
    }


    /**
     * Without top-right configuration it calls setUpBench; otherwise it calls the page function
     * named by "value", e.g. {"value":"onShare"} runs javascript:onShare().
     */
    public void clickTopRight() {
        try {
            if (TextUtils.isEmpty(paraTopRight)) {
                webView.loadUrl("javascript:setUpBench()");
            } else {
                JSONObject jsonObject = new JSONObject(paraTopRight);
                webView.loadUrl("javascript:" + jsonObject.optString("value") + "()");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses a showing popup and returns true so the caller can treat the event as handled;
     * returns false when nothing was showing.
     */
    public boolean isShowPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * The list backing the popup's adapter; showSelect refills it in place so the adapter, created
     * once, always sees the current items.
     */
    List<ItemWebSelect> popDataList = new ArrayList<>();

    /**
     * The popup is built on the first call only, and later calls just refresh the adapter. An item
     * tap sends the item's getResult(0, ""), the cancel view sends code -1, and a tap on the root
     * dismisses without telling the page.
     */
    private void showSelect(List<ItemWebSelect> selectData2) {
        popDataList.clear();
        popDataList.addAll(selectData2);
        if (null == popupWindow) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.web_pop_window, null);
            View canclePop = (TextView) view.findViewById(R.id.canclePop);
            RelativeLayout popRootView = (RelativeLayout) view.findViewById(R.id.popRootView);
            //内容
            adpterItemSelect = new AdpterItemSelect(getContext(), popDataList);
            listView = (ListView) view.findViewById(R.id.listView);
            listView.setAdapter(adpterItemSelect);

            popupWindow = new PopupWindow(getContext());
            popupWindow.setContentView(view);
            popupWindow.setClippingEnabled(false);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.bleak_33)));
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupWindow.dismiss();
                    webView.loadUrl("javascript:selectCriteriaResult('" +
                            popDataList.get(position).getResult(0, "") + "')");//选择项
                }
            });
            popRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            canclePop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("code", -1);
                        jsonObject.put("msg", getContext().getString(R.string.cancel));
                        jsonObject.put("result", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    webView.loadUrl("javascript:selectCriteriaResult('" + jsonObject.toString() + "')");
                }
            });
        } else {
            adpterItemSelect.notifyDataSetChanged();
        }
        // More than five items caps the list at 220dp, e.g. six items scroll in 220dp while five
        // wrap their content.
        if (popDataList.size() > 5) {
            listView.getLayoutParams().height = ToolScreenDensity.dp2px(getContext(), 220);
        } else {
            listView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        //底部显示
        View viewRootView = isActivity ? act.getWindow().getDecorView().findViewById(android.R.id.content) :
                fra.getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        popupWindow.showAtLocation(viewRootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 网页分享截图
     */
    public void sharePic() {

        // Captures the content view as a JPEG at quality 100 into a fixed file that each share
        // overwrites; if writing fails, the method returns without sharing.
        View root = isActivity ? act.getWindow().getDecorView().findViewById(android.R.id.content) :
                fra.getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        File shareFile = new File(ToolFile.getVoiceRoot(getContext()) + "_temp_code.jpg");
        try {
            if (!shareFile.exists()) {
                shareFile.createNewFile();
            }
            try (FileOutputStream out = new FileOutputStream(shareFile)) {
                Bitmap bitmap = ToolBitmap.getViewBitmap(root);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // From API 24 the file is shared through the "<package>.fileprovider" FileProvider
            // with a read grant; older versions pass a file Uri.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", shareFile));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));
            }

            intent.setType("image/*");
            Intent shareIntent = Intent.createChooser(intent, getContext().getString(R.string.share_to));
            // The chooser starts only when some activity can handle the send intent.
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(shareIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onDestory() {
        // Location updates stop only if they were started; the receiver is unregistered every
        // time, and an error when it was not registered is ignored.
        if (hasStartLoction) {
            stopPosition();
        }
        try {
            isScanning = false;
            getCurrentContext().unregisterReceiver(scanReceiver);
        } catch (Exception e) {
        }
    }

    private void stopPosition() {
        ToolMapGaoDe.getInstance().postionIng(false, null);
    }

    /**
     * Counts fixes delivered since getPosition; the fifth fix stops updates but is still sent to
     * the page, e.g. fixes 1 to 4 keep updating and fix 5 ends them.
     */
    private int count = 0;

    public void positioning() {
        // Each fix goes to the page function positioning as the LocationResult string.
        ToolMapGaoDe.getInstance().postionIng(true, new InterLocation() {
            @Override
            public void location(LocationResult locationResult) {
                count++;
                if (count >= 5) {
                    ToolMapGaoDe.getInstance().postionIng(false, null);
                }
                LogUtil.i("znh_select_location", locationResult.getResult());
                webView.loadUrl("javascript:positioning('" + locationResult.getResult() + "')");//返回经纬度
            }
        });
    }

    /**
     * 获取权限，相机
     *
     * @param activity
     * @return
     */
    public static boolean getPermissionCamera(Activity activity) {
        // Returns true only when camera, read and write storage permissions are all granted;
        // otherwise it requests all three with REQUEST_CAMERA and returns false, so callers should
        // retry after the permission answer.
        int applyCode = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int azimuthCode = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeCode = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (applyCode == PackageManager.PERMISSION_GRANTED &&
                azimuthCode == PackageManager.PERMISSION_GRANTED &&
                writeCode == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // 请求获取拍照权限。
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA);
            return false;
        }
    }

    /**
     * 请求创建文档，用于访问安卓data目录
     *
     * @param activity
     * @param url
     */
    public void requestAccessAndroidData(Activity activity, String url) {
        // Opens the system create-document screen with MIME type "application/<ext>" and a name of
        // the current millis plus the extension, e.g. 1700000000000.pdf when the extension is pdf;
        // the answer comes back under PERMISSION_REQUEST_ANDROIDDATA_CODE.
        String fileType = StringUtil.getFileExtension(url);
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/" + fileType);

        String fileName = System.currentTimeMillis() + "";
        intent.putExtra(Intent.EXTRA_TITLE, fileName + "." + fileType);
        act.startActivityForResult(intent, PERMISSION_REQUEST_ANDROIDDATA_CODE);
    }

    /**
     * True only if a persisted grant with read access matches DATA_URI exactly; with no persisted
     * grants the loop is skipped and it returns false.
     */
    public static boolean isGrantDataDir(Context context) {
        for (UriPermission persistedUriPermission : context.getContentResolver().getPersistedUriPermissions()) {
            if (persistedUriPermission.isReadPermission() && persistedUriPermission.getUri().toString().equals(DATA_URI)) {
                return true;
            }
        }
        return false;
    }

    private void doDataOutput(String url) {
    }

    private void download(String url) throws Exception {
        // A JSON argument carries the real address in "downloadUrl"; the name is taken from the
        // URL-decoded last path part, keeping the text after the last "=". E.g.
        // file?id=7&name=a.pdf splits into file?id, 7&name, a.pdf and gives a.pdf, while a= splits
        // into just a.
        if (url.startsWith("{")) {
            // json参数，取出下载地址
            JSONObject jsonObject = new JSONObject(url);
            url = jsonObject.optString("downloadUrl");
        }
        String lastPath = StringUtil.getFileNameAndExtension(URLDecoder.decode(url, "UTF-8"));
        if (lastPath.contains("=")) {
            String[] split = lastPath.split("=");
            if (split != null) {
                if (split.length >= 2)
                    fileName = split[split.length - 1];
                else
                    fileName = split[0];
            }
        } else {
            fileName = lastPath;
        }

        File file = new File(ToolFile.getFileRoot(YsyApplication.application) + fileName);
        // An existing file with the same name skips the network: success is reported at once and
        // no progress dialog is shown.
        if (file.exists()) {
            handlerDown.obtainMessage(1, file).sendToTarget();
            return;
        }
        // Callbacks post to handlerDown, so progress, success and failure are handled on that
        // handler's thread in the order they arrive.
        DownloadUtil.get().download(ConfigPath.wrapBaseUrl(url), ToolFile.getFileRoot(YsyApplication.application), fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                handlerDown.obtainMessage(1, file).sendToTarget();
            }

            @Override
            public void onDownloading(int progress) {
                handlerDown.obtainMessage(0, progress, 0).sendToTarget();
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // On failure the partial file is deleted; the name is read from the shared field
                // at this moment.
                String fullPath = ToolFile.getFileRoot(YsyApplication.application) + fileName;
                File file = new File(fullPath);
                if (file.exists()) {
                    file.delete();
                }
                handlerDown.sendEmptyMessage(2);
            }
        });
        // The dialog is requested after the download has started, and it is created asynchronously
        // on the UI thread.
        showProgress();
    }

    /**
     * Shared by download and its failure callback; each new download overwrites it.
     */
    private String fileName;
    /**
     * Non-null while a download dialog exists; the download entry points refuse new downloads
     * until handlerDown sets it back to null.
     */
    private DownloadProgress downloadProgress;
    /**
     * what 0 updates progress from arg1; 1 marks success, clears the dialog, offers to open the
     * file and adds images to the system gallery; 2 marks failure and clears the dialog.
     */
    private Handler handlerDown = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (null != downloadProgress)
                    downloadProgress.setProgress(msg.arg1);
            } else if (msg.what == 1) {
                if (null != downloadProgress)
                    downloadProgress.setSuccess();
                // Clearing the dialog reference lets the next download start.
                downloadProgress = null;
                showOpenFileDialog((File) msg.obj);

                File file = (File) msg.obj;
                if (SystemFileUtils.isImageFile(file)) {
                    try {
                        SystemFileUtils.insertImageToSystem(file, YsyApplication.getApplication());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (msg.what == 2) {
                if (null != downloadProgress)
                    downloadProgress.setFail();
                downloadProgress = null;
            }

        }
    };

    private File uri2File(Uri uri) {
        return null;
    }

    /**
     * Prefers act, then the fragment's Activity, and only then falls back to casting getContext().
     */
    private Activity getAct() {
        if (act != null) {
            return act;
        } else if (fra != null) {
            return fra.getActivity();
        } else
            return (Activity) getContext();
    }

    private void showOpenFileDialog(File result) {
        // Shows an OpenFileDialog so the user can open the downloaded or already existing file.
        OpenFileDialog dialog = new OpenFileDialog(getAct(), result);
        dialog.show();
    }

    private void showProgress() {
        // The null check runs on the calling thread, while the dialog is created later on the UI
        // thread.
        if (downloadProgress == null) {
            getAct().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadProgress = new DownloadProgress(getAct());
                }
            });
        }
    }

    /**
     * Opens the URL with a VIEW intent through a chooser; when nothing can handle it, a toast asks
     * the user to install a browser.
     */
    public static void openBrowser(Context context, String url) {
        final Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    // 转义后放入js单引号字符串
    private static String escapeJs(String value) {
        // Null passes through, and string concatenation then writes it as null, e.g.
        // scanningResult('null').
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped; the other order would double the
        // backslash just added and end the literal. E.g. C:\x becomes C:\\x, and it's becomes
        // it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }
}
